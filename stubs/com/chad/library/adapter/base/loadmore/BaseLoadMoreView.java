// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.loadmore.BaseLoadMoreView):
// the row shown after the data while more pages can load; one child view per LoadMoreStatus.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {

    public abstract View getRootView(ViewGroup parent);

    public abstract View getLoadingView(BaseViewHolder holder);

    public abstract View getLoadComplete(BaseViewHolder holder);

    public abstract View getLoadEndView(BaseViewHolder holder);

    public abstract View getLoadFailView(BaseViewHolder holder);

    /** Shows the child view for the status and hides the others. */
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        show(getLoadingView(holder), status == LoadMoreStatus.Loading);
        show(getLoadComplete(holder), status == LoadMoreStatus.Complete);
        show(getLoadFailView(holder), status == LoadMoreStatus.Fail);
        show(getLoadEndView(holder), status == LoadMoreStatus.End);
    }

    private static void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
