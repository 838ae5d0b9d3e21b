/*
 * Binds followed users to rows with a check box that writes straight into each model's selected
 * flag. UserRows handles the avatar and its tap, and only the avatar reports to the listener.
 */
package com.solreto.zx.user.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.user.model.AttentionModel;

import java.util.List;

import app.ui.common.widget.listener.EasyOnViewItemClickListener;

/**
 * Rows of the contact picker (Ac_GroupContact): the followed users with a check box each; ticking
 * a box marks the row's model selected, which the screen reads when the user confirms. A tap on the
 * avatar goes to the listener.
 */
public class GroupContactAdapter extends BaseQuickAdapter<AttentionModel, BaseViewHolder> implements LoadMoreModule {
    private final EasyOnViewItemClickListener listener;

    public GroupContactAdapter(List<AttentionModel> data, EasyOnViewItemClickListener listener) {
        super(R.layout.item_group_contact, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttentionModel item) {
        holder.setText(R.id.tv_name, item.getUsername() == null ? "" : item.getUsername());
        holder.setText(R.id.tv_nationality, item.getNationality() == null ? "" : item.getNationality());
        AttentionAdapter.UserRows.showAvatar(holder.getView(R.id.item_header), item.getMylikeId(), item.getAvatar());
        AttentionAdapter.UserRows.report(holder, listener, R.id.item_header);
        CheckBox box = holder.getView(R.id.checkbox);
        // The old listener is removed first. Otherwise setChecked on a recycled row would fire it
        // and write this item's state into the previous item.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isSelected());
        // The listener is set after setChecked, so only user taps change the model.
        box.setOnCheckedChangeListener((b, checked) -> item.setSelected(checked));
    }
}
