/*
 * Shows translation records as chat bubbles, using the left or right layout of each row depending
 * on the record's isLeft flag. Each bubble shows the source content and its translation. A tap on
 * a bubble reports the view and the row's current layout position to the RecordListCallback. The
 * text size of all four text views comes from fontSize, which is loaded from shared preferences on
 * a bind while unset and replaced through setFontSize.
 */
package com.solreto.zx.wastrans.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TransLateModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.swipemenu.RecordListCallback;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class TranslateHelperAdapter extends BaseQuickAdapter<TransLateModel, BaseViewHolder> implements LoadMoreModule {
    private RecordListCallback listener;
    /**
     * A value of 0 or below means unset and triggers a reload from preferences on the next bind.
     */
    public int fontSize;

    public TranslateHelperAdapter(List<TransLateModel> data, RecordListCallback listener) {
        super(R.layout.item_translate_new, data);
        this.listener = listener;
    }

    /**
     * Leaves the listener null, so bubble taps are ignored.
     */
    public TranslateHelperAdapter() {
        super(R.layout.item_translate_new);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, TransLateModel transEntity) {

        // Both sides get a visibility on every bind, so a recycled holder never shows both
        // bubbles.
        if (transEntity.isLeft()) {
            holder.getView(R.id.layRight).setVisibility(View.GONE);
            holder.getView(R.id.layLeft).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_chatTrans,transEntity.getTransContent());
            holder.setText(R.id.tv_chatcontent,transEntity.getContent());
            holder.getView(R.id.llLeft).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition is read at tap time, so the reported index follows the
                        // row's current place in the list.
                        listener.onItemClick(v,holder.getLayoutPosition());
                    }
                }
            });

        } else {
            holder.getView(R.id.layRight).setVisibility(View.VISIBLE);
            holder.getView(R.id.layLeft).setVisibility(View.GONE);
            holder.setText(R.id.tv_chatTransRight,transEntity.getTransContent());
            holder.setText(R.id.tv_chatcontentRight,transEntity.getContent());
            holder.getView(R.id.llRight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v,holder.getLayoutPosition());
                    }
                }
            });
        }
        // With no stored value, the default 18 minus 2 gives 16. TextView.setTextSize with a plain
        // number uses sp units.
        if (fontSize<=0)
            fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18)-2;

        TextView tv_chatTrans = (TextView) holder.getView(R.id.tv_chatTrans);
        TextView tv_chatcontent = (TextView) holder.getView(R.id.tv_chatcontent);
        TextView tv_chatTransRight = (TextView) holder.getView(R.id.tv_chatTransRight);
        TextView tv_chatcontentRight = (TextView) holder.getView(R.id.tv_chatcontentRight);
        // The hidden side is sized too, so a recycled row that switches sides already has the
        // right size.
        tv_chatTrans.setTextSize(fontSize);
        tv_chatcontent.setTextSize(fontSize);
        tv_chatTransRight.setTextSize(fontSize);
        tv_chatcontentRight.setTextSize(fontSize);
    }

    public void setFontSize(int progress) {
        // Passing 0 or less makes the next bind reload the stored preference. notifyDataSetChanged
        // applies the new size to the bound rows.
        this.fontSize=progress;
        notifyDataSetChanged();
    }

}
