/*
 * Base RecyclerView adapter over a list the caller supplies. It inflates one fixed layout per row
 * and hands each row's item to the subclass's bindItem. Subclasses can override createItemView to
 * choose layouts and onItemBound to run code after each bind.
 */
package com.solreto.solreto_chat.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RvSimpleAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {

    public Context context;

    public List<T> data;

    // number of rows before the first data item
    public int headerCount = 0;

    public abstract static class ItemClickListener {
    }

    public int layoutId;

    public LayoutInflater inflater;

    public RvSimpleAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show here once a notify
        // call is made.
        this.data = data;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    public void addData(T t) {
        // Inserting at size() appends to the end.
        data.add(data.size(), t);
        // The new item sits at index size()-1, shifted by the header rows.
        notifyItemInserted(data.size() - 1 + headerCount);
    }

    public abstract void bindItem(RvViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(final RvViewHolder holder, final int pos) {
        // The item index comes from the holder's layout position minus the header rows, while pos
        // is passed on unchanged.
        bindItem(holder, data.get(holder.getLayoutPosition() - headerCount), pos);
        onItemBound(holder);
    }

    public void onItemBound(RvViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data == null ? 0 : data.size();
    }

    public RvViewHolder createItemView(ViewGroup parent, int viewType) {
        return new RvViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
