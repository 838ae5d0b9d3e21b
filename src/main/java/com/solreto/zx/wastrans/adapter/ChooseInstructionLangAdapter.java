/*
 * Shows each InstructionMode.LangListBean's language name in a tvContent text view, and on a tap
 * hands the bean and its layout position to the HistoryItemClickListener through onItemChanged.
 */
package com.solreto.zx.wastrans.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.InstructionMode;

import app.translate2.HistoryItemClickListener;

public class ChooseInstructionLangAdapter extends BaseQuickAdapter<InstructionMode.LangListBean,BaseViewHolder> {

    public HistoryItemClickListener listener;

    /**
     * The only constructor passes layout id 0 and no list, and listener stays null until the
     * public field is assigned.
     */
    protected ChooseInstructionLangAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, InstructionMode.LangListBean bean) {
        TextView textView = holder.getView(R.id.tvContent);
        textView.setText(bean.getLangName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so it has to be assigned before any row
                // can be tapped.
                listener.onItemChanged(bean,holder.getLayoutPosition());
            }
        });
    }
}
