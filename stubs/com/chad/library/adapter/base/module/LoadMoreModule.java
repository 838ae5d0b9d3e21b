// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.module.LoadMoreModule):
// an adapter that implements it gets a BaseLoadMoreModule (adapter.getLoadMoreModule()).
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
