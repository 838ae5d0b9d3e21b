/*
 * Extends the single-layout adapter so that each item chooses its layout by type. Items report
 * their type, and a type-to-layout table filled through addLayoutId supplies the layout to
 * inflate.
 */
package com.solreto.solreto_chat.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import item.MultiTypeItem;

public abstract class RvMultiAdapter<T extends MultiTypeItem> extends RvSimpleAdapter<T> {

    public SparseArray<Integer> layoutIds;

    public RvMultiAdapter(Context context, List<T> data) {
        // Zero is passed as the single layout because createItemView below inflates per type
        // instead.
        super(context, data, 0);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public RvViewHolder createItemView(ViewGroup parent, int viewType) {
         // Each view type must be registered first; for an unregistered type get returns null, and
         // unboxing that null throws.
         return new RvViewHolder(inflater.inflate(layoutIds.get(viewType), parent, false));
    }

    @Override
    public void bindItem(RvViewHolder holder, T item, int position) {

    }

    public void addLayoutId(int layoutType, int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(layoutType, layoutId);
    }
}
