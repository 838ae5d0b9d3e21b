// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.module.BaseLoadMoreModule):
// the load-more row of a BaseQuickAdapter and its states (Complete, Loading, Fail, End); the
// listener is asked for the next page when the last row binds.
package com.chad.library.adapter.base.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private BaseLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean enableLoadMore = true;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    private boolean loadEndMoreGone = false;
    /** False once a first page that does not fill the screen showed there is nothing more. */
    private boolean nextLoadEnable = true;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(enableLoadMore);
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isLoading() {
        return loadMoreStatus == LoadMoreStatus.Loading;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** Shows or removes the load-more row. */
    public void setEnableLoadMore(boolean value) {
        boolean had = hasLoadMoreView();
        enableLoadMore = value;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            loadMoreStatus = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    /** When false the next page loads only when the user taps the load-more row. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isEnableLoadMoreIfNotFullPage() {
        return enableLoadMoreIfNotFullPage;
    }

    /** When false, a first page that does not fill the list stops further loading. */
    public void setEnableLoadMoreIfNotFullPage(boolean value) {
        this.enableLoadMoreIfNotFullPage = value;
    }

    /** The page arrived; more may follow. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    /** No more data; the row says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more data; gone removes the load-more row instead of showing the end text. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        loadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page failed; tapping the row asks again. */
    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Whether the adapter shows the load-more row now. */
    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore) return false;
        if (loadMoreStatus == LoadMoreStatus.End && loadEndMoreGone) return false;
        return !adapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        if (adapter.hasEmptyView()) return -1;
        return adapter.getHeaderLayoutCount() + adapter.getData().size() + adapter.getFooterLayoutCount();
    }

    /** Called by the adapter for each bound row: the last row asks the listener for more. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView()) return;
        // Only the last row starts a load here. The library compares the position with itemCount
        // minus its settable preloadNumber, which defaults to 1, so a larger setting there starts
        // the load earlier.
        if (position < adapter.getItemCount() - 1) return;
        if (loadMoreStatus != LoadMoreStatus.Complete || !nextLoadEnable) return;
        invokeLoadMoreListener();
    }

    /** Binds the load-more row and makes a tap retry after a failure (or load, without auto load). */
    public void setupViewHolder(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreStatus == LoadMoreStatus.Fail
                        || (loadMoreStatus == LoadMoreStatus.Complete && !autoLoadMore)) {
                    loadMoreToLoading();
                }
            }
        });
    }

    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return;
        loadMoreStatus = LoadMoreStatus.Loading;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    /** A new data set: loading may go on again. */
    public void reset() {
        nextLoadEnable = true;
        loadEndMoreGone = false;
        loadMoreStatus = LoadMoreStatus.Complete;
    }

    private void invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            // Not inside the bind pass: the listener may change the adapter.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onLoadMore();
                }
            });
        } else if (listener != null) {
            listener.onLoadMore();
        }
    }

    /** With enableLoadMoreIfNotFullPage off, a list that does not fill its view loads no more. */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (enableLoadMoreIfNotFullPage) return;
        nextLoadEnable = false;
        final RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        if (recyclerView == null) return;
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager, which includes GridLayoutManager, is checked here. The
        // library also checks a StaggeredGridLayoutManager, but with one in this stub
        // nextLoadEnable stays false.
        if (!(manager instanceof LinearLayoutManager)) return;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager lm = (LinearLayoutManager) manager;
                int last = lm.findLastCompletelyVisibleItemPosition();
                if (last + 1 != adapter.getItemCount() || lm.findFirstCompletelyVisibleItemPosition() != 0) {
                    nextLoadEnable = true;
                }
            }
        }, 50);
    }
}
