/*
 * Binds each PushMessage to one list row, showing its title, content and push time. It wires two
 * child views in the row so that a tap on either one reports the tapped view and the row's
 * position to the RecordListCallback given at construction. If that callback is null, taps do
 * nothing.
 */
package com.solreto.zx.getui;

import android.text.format.DateFormat;
import android.view.View;

import com.solreto.zx.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.model.PushMessage;

import app.swipemenu.RecordListCallback;

import java.util.List;

public class PushMessageAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {
    public RecordListCallback itemClickListener;

    public PushMessageAdapter(List<PushMessage> messageList, RecordListCallback listener) {
        // The first argument is the row layout resource id that BaseQuickAdapter inflates for
        // every item.
        super(2131493268, messageList);
        this.itemClickListener = listener;
    }

    @Override
    public void convert(final BaseViewHolder holder, PushMessage item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(androidx.transition.R.id.content, item.getContent());
        // The HH pattern uses a 24-hour clock, so an afternoon push shows hour 14 rather than 02.
        holder.setText(R.id.time, DateFormat.format("yyyy-MM-dd HH:mm:ss", item.getPushTime()));
        holder.getView(2131297342).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener !=null){
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects where the holder sits after items are added or removed.
                    itemClickListener.onItemClick(view,holder.getLayoutPosition());
                }
            }
        });
        // This view shares the callback with the one above, so the receiver tells the two apart
        // only by the view it is passed.
        holder.getView(2131297185).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener !=null){
                    itemClickListener.onItemClick(view,holder.getLayoutPosition());
                }
            }
        });
    }
}
