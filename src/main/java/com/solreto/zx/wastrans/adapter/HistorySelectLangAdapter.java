/*
 * Binds a history list of languages into item_choose_lang_history rows, building both the label
 * and the bracketed name from the flag code through LangNameHelper. The row at adapter position 0
 * is styled as the current choice, with a visible tick image and the main colour on its text and
 * divider. Every other row hides the tick and uses grey, and row taps report the adapter position
 * to the RecordListCallback when one is set.
 */
package com.solreto.zx.wastrans.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.List;

import app.translate.LangNameHelper;
import app.swipemenu.RecordListCallback;

public class HistorySelectLangAdapter extends BaseQuickAdapter<TranslateLanModel,BaseViewHolder> {

  public final RecordListCallback listener;

  public  HistorySelectLangAdapter(List<TranslateLanModel> list,RecordListCallback listener){
      super(R.layout.item_choose_lang_history,list);
      this.listener = listener;
  }

    @Override
    public void convert(BaseViewHolder holder, TranslateLanModel bean) {
        TextView textView =holder.itemView.findViewById(R.id.tvName);
        ImageView imageView =holder.itemView.findViewById(R.id.ivSelected);
        View viewLine = holder.itemView.findViewById(R.id.line);
        String selectFlagCode =  bean.getFlagCode();
        // Here the bracketed text comes from LangNameHelper.getShowName, not the model's own show
        // name, so the flag code is the only field of the bean that is used.
        String selectShowName = LangNameHelper.getShowName(AskApplication.getInstance(), selectFlagCode);
        String selectName = LangNameHelper.getLangName(AskApplication.getInstance(), selectFlagCode);
        textView.setText(selectName + "(" + selectShowName + ")");
        // Both branches set visibility and all colours because recycled rows keep the styling of
        // whatever they showed before. The position is read at bind time, so a row that moves to
        // or away from the top keeps its old style until it is rebound.
        if (holder.getAdapterPosition() != 0) {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_999999));
            viewLine.setBackgroundColor(viewLine.getContext().getResources().getColor(R.color.color_999999));
        }else {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_main));
            viewLine.setBackgroundColor(viewLine.getContext().getResources().getColor(R.color.color_main));
        }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
    }
}
