/*
 * View holder that looks up child views by id once and caches them for later binds.
 */
package com.solreto.solreto_chat.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RvViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views;

    public RvViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public View getView(int resId) {
        View v = views.get(resId);
        if (v == null) {
            // A miss is stored too, but because the stored value is null, the next call searches
            // again.
            v = itemView.findViewById(resId);
            views.put(resId, v);
        }

        return v;
    }
}
