// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.listener.OnLoadMoreListener).
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    /** The list reached its end: load the next page, then call loadMoreComplete/End/Fail. */
    void onLoadMore();
}
