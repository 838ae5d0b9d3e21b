/*
 * Lists languages and ticks every row whose model is flagged selected, so the tick state lives in
 * the data, not in the adapter. A tap reports the position minus the header count, an index into
 * the data.
 */
package com.solreto.zx.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.user.model.LanguageModel;

import java.util.List;

import app.swipemenu.RecordListCallback;

/** The languages of Ac_Translator_Instructions: one row each, the selected one ticked. */
public class TranslatorInstructionAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> implements LoadMoreModule {
    private final RecordListCallback listener;

    public TranslatorInstructionAdapter(List<LanguageModel> data, RecordListCallback listener) {
        super(R.layout.item_translator_instructions, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, LanguageModel item) {
        holder.setText(R.id.tv_lang, item.getLang());
        // Several rows can be ticked at once, since each row reads its own flag.
        holder.getView(R.id.ivSelected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at binding, so it stays right after rows
                // move.
                if (listener != null) listener.onItemClick(v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }
}
