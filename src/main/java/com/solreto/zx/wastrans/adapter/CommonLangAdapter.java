/*
 * Binds TranslateLanModel entries into item_choose_lang_common rows. Each tvContent reads the
 * LangNameHelper name for the flag code followed by the model's own show name in parentheses, and
 * taps anywhere on a row go to the RecordListCallback with the adapter position.
 */
package com.solreto.zx.wastrans.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.List;

import app.translate.LangNameHelper;
import app.swipemenu.RecordListCallback;

public class CommonLangAdapter extends BaseQuickAdapter<TranslateLanModel,BaseViewHolder> {

  /**
   * Final but may be null; clicks are forwarded only when it is set.
   */
  public final RecordListCallback listener;

  public  CommonLangAdapter(List<TranslateLanModel> list, RecordListCallback listener){
      super(R.layout.item_choose_lang_common,list);
      this.listener = listener;
  }

    @Override
    public void convert(BaseViewHolder holder, TranslateLanModel bean) {
        TextView textView =  holder.getView(R.id.tvContent);
        String selectShowName = bean.getShowName();
        String selectFlagCode =  bean.getFlagCode();
        LangNameHelper.getShowName(AskApplication.getInstance(), selectFlagCode);
        String selectName = LangNameHelper.getLangName(AskApplication.getInstance(), selectFlagCode);
        // Example: a flag-code name A and a show name B give "A(B)", with no space before the
        // parenthesis.
        textView.setText(selectName + "(" + selectShowName + ")");
            // getAdapterPosition is read at click time, so it follows inserts and removals made
            // after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
    }
}
