/*
 * Binds blocked users to rows with the AttentionAdapter.UserRows helpers, so avatar loading and
 * tap reporting work just as in the followed list. Null names and nationalities show as empty
 * text, which also clears a recycled row.
 */
package com.solreto.zx.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.user.model.BlackListModel;

import java.util.List;

import app.ui.common.widget.listener.EasyOnViewItemClickListener;

/**
 * Rows of the users the current user blocked (Ac_BlackList): avatar, name, nationality and an
 * unblock button (item_doSee). Taps on the avatar and the button go to the listener; later pages
 * come in through the load-more module.
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackListModel, BaseViewHolder> implements LoadMoreModule {
    private final EasyOnViewItemClickListener listener;

    public BlackListAdapter(List<BlackListModel> data, EasyOnViewItemClickListener listener) {
        super(R.layout.item_blacklist, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlackListModel item) {
        holder.setText(R.id.tv_name, item.getUsername() == null ? "" : item.getUsername());
        holder.setText(R.id.tv_nationality, item.getNationality() == null ? "" : item.getNationality());
        // The blocked user's id, getBlackId, picks the avatar folder, and the image comes from
        // getPhoto, not from an avatar field.
        AttentionAdapter.UserRows.showAvatar(holder.getView(R.id.item_header), item.getBlackId(), item.getPhoto());
        // Both taps reach one listener, so it tells them apart by the view it receives with the
        // position.
        AttentionAdapter.UserRows.report(holder, listener, R.id.item_header, R.id.item_doSee);
    }
}
