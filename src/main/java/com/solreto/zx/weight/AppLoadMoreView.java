/*
 * Supplies the load-more footer for a list adapter built on the chad BaseLoadMoreView class:
 * getRootView inflates the view_load_more layout, and each state getter finds one child of that
 * same layout by id through the holder, so all four state views must exist in that layout.
 */
package com.solreto.zx.weight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;

public final class AppLoadMoreView extends com.chad.library.adapter.base.loadmore.BaseLoadMoreView {

    @Override
    public View getLoadComplete(final BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(final BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(final BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(final BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(final ViewGroup parent) {
        // attachToRoot is false because the adapter's holder, not this method, adds the footer;
        // the parent is passed only so layout params resolve.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
    }
}
