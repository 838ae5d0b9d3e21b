/*
 * Makes the whole row clickable and forwards each click, with its adapter position, to two
 * optional callbacks. The toggle callback the adapter installs runs first, then the one for the
 * app. expand() and collapse() are empty hooks the adapter calls during binding.
 */
package com.solreto.zx.weight.expandrecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import expand.OnGroupClickListener;

/**
 * Row holder of a group in an ExpandableRecyclerViewAdapter. A click on the row first lets the
 * adapter toggle the group (which calls expand() or collapse() here), then tells the item listener
 * the screen set.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public OnGroupClickListener toggleListener;
    public OnGroupClickListener itemClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /** Set by the adapter: expands or collapses the group at the clicked flat position. */
    public void setOnGroupClickListener(OnGroupClickListener listener) {
        toggleListener = listener;
    }

    public void setOnGroupItemClickListener(OnGroupClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The adapter position is the flat position, so it also counts the child rows of open
        // groups above.
        int position = getAdapterPosition();
        // A holder not bound to a row in the current layout has no position, and the click is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The toggle runs first, so the app callback sees the group already expanded or collapsed.
        if (toggleListener != null) {
            toggleListener.onGroupClick(position);
        }
        if (itemClickListener != null) {
            itemClickListener.onGroupClick(position);
        }
    }

    /** Called when the group opens; subclasses show it (e.g. turn an arrow). */
    public void expand() {
    }

    /** Called when the group closes. */
    public void collapse() {
    }
}
