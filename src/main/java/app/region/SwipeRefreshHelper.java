package app.region;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Pull-to-refresh of a list: wires a SwipeRefreshLayout to the screen's OnRefreshListener and
 * keeps the adapter's load-more off while a refresh runs and drops a pull while a page loads, so a
 * page load cannot mix with a reload (most screens tell a page's reply from a reload's by the page
 * number only).
 */
public class SwipeRefreshHelper {

    private final SwipeRefreshLayout refreshLayout;
    private final BaseQuickAdapter<?, ?> adapter;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private boolean loadMoreEnabled;

    public SwipeRefreshHelper(SwipeRefreshLayout refreshLayout, BaseQuickAdapter<?, ?> adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
    }

    public void setOnSwipeRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
        init();
    }

    /** Hooks the layout's pull gesture to the listener. */
    public void init() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                startRefreshing(false);
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(enabled);
        }
    }

    /** Shows the spinner and runs the listener's refresh, as a pull would. */
    public void autoRefresh() {
        startRefreshing(true);
    }

    /** Hides the spinner and lets load-more run again if it was on. */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(loadMoreEnabled);
        }
    }

    private void startRefreshing(boolean showSpinner) {
        if (refreshLayout != null && showSpinner) {
            refreshLayout.setRefreshing(true);
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
