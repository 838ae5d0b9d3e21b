// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.loadmore.LoadMoreStatus).
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    /** Idle: the last page arrived, more may follow. */
    Complete,
    /** The listener was asked for the next page. */
    Loading,
    /** The last request failed; tapping the row retries. */
    Fail,
    /** No more data. */
    End
}
