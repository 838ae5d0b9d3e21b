/*
 * Plain holder for child rows, kept as its own type so the adapter's CVH bound stays separate from
 * group holders.
 */
package com.solreto.zx.weight.expandrecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a child item in an ExpandableRecyclerViewAdapter.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
