/*
 * Lists languages for offline translation in item_offline_choose_lang rows. The label is the show
 * name, or the model's name when it equals the literal "中文", followed by the LangNameHelper name
 * for the flag code in parentheses. isOfflineCanUse picks dark text with a hidden tvPurchase
 * label, or grey text with that label visible, and row taps go to the RecordListCallback with the
 * adapter position whatever that flag is.
 */
package com.solreto.zx.wastrans.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class OfflineLangSelectAdapter extends BaseQuickAdapter<TranslateLanModel,BaseViewHolder> {

  public final RecordListCallback listener;

  public OfflineLangSelectAdapter(List<TranslateLanModel> list, RecordListCallback listener){
      super(R.layout.item_offline_choose_lang,list);
      this.listener = listener;
  }

    @Override
    public void convert(BaseViewHolder holder, TranslateLanModel bean) {
        TextView textView =  holder.getView(R.id.tvContent);
        Context context = textView.getContext();
       TextView textPurchase = holder.getView(R.id.tvPurchase);
        String selectShowName = bean.getShowName();
        String selectFlagCode = bean.getFlagCode();
        String selectName = LangNameHelper.getLangName(AskApplication.getInstance(), selectFlagCode);
        // TextUtils.equals treats a null name as unequal to the literal, so a null name falls to
        // the show-name branch.
        if (TextUtils.equals(bean.getName(),"中文")) {
            textView.setText(bean.getName() + "(" + selectName + ")");
        }else {
            textView.setText(selectShowName + "(" + selectName + ")");
        }
        if (bean.isOfflineCanUse()) {
            //离线可用
            textView.setTextColor(context.getResources().getColor(R.color.color_3333333));
            // INVISIBLE rather than GONE keeps the label's space, so the row layout is the same
            // whether or not the label shows.
            textPurchase.setVisibility(View.INVISIBLE);
        }else {
            //离线不可用
            textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            textPurchase.setVisibility(View.VISIBLE);
        }
            // Rows that are not usable offline are still clickable; the callback has to read the
            // model to tell them apart.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
    }
}
