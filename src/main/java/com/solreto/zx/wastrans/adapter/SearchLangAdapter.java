/*
 * Shows language search results and labels each row with the language name followed by its display
 * name in parentheses. Taps on a row's root view are reported to the supplied listener with that
 * row's language model.
 */
package com.solreto.zx.wastrans.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import listener.SearchItemClickListener;
import app.translate.LangNameHelper;

public class SearchLangAdapter extends BaseQuickAdapter<TranslateLanModel, BaseViewHolder> {


    private final SearchItemClickListener itemClickListener;

    public SearchLangAdapter(List<TranslateLanModel> baiduLanModels, SearchItemClickListener itemClickListener) {
        super(R.layout.item_choose_lang_common, baiduLanModels);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, final TranslateLanModel model) {

        final TextView langText = (TextView) holder.findView(R.id.tvContent);

        // Both labels come from LangNameHelper, keyed by the model's flag code and using the
        // application context rather than the row's.
        String baiduish = LangNameHelper.getShowName(AskApplication.getAppContext(), model.getFlagCode());

        langText.setText(LangNameHelper.getLangName(AskApplication.getAppContext(), model.getFlagCode()) +"("+baiduish+")");

        holder.findView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is accepted at construction and simply makes taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, model);
                }
            }
        });
    }
}
