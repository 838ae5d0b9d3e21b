/*
 * Lists the app languages and ticks the row whose code equals selectedCode. setSelectedCode swaps
 * the code and redraws every row, so the old tick goes away. A row tap reports its position minus
 * the header count, which is an index into the data.
 */
package com.solreto.zx.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.user.model.LanguageModel;

import java.util.List;

import app.swipemenu.RecordListCallback;

/** The app languages (Ac_ChooseLang): one row each, the one whose code is selected ticked. */
public class ChooseLangAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> {
    private final RecordListCallback listener;
    private String selectedCode;

    public ChooseLangAdapter(List<LanguageModel> data, RecordListCallback listener) {
        super(R.layout.item_choose_lang, data);
        this.listener = listener;
    }

    public void setSelectedCode(String code) {
        selectedCode = code;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, LanguageModel item) {
        holder.setText(R.id.tv_lang, item.getLang());
        // TextUtils.equals treats two nulls as equal, so while no code is set, any item whose code
        // is null is ticked.
        holder.getView(R.id.ivSelected).setVisibility(TextUtils.equals(selectedCode, item.getCode()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }
}
