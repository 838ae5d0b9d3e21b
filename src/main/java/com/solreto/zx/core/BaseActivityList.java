/*
 * Base for activities that show a pull-to-refresh, load-more list. onContentChanged finds the
 * rlData RecyclerView and the layRefresh SwipeRefreshLayout as soon as a layout is set.
 * setupRecyclerView wires both to a BaseQuickAdapter through SwipeRefreshHelper with this activity
 * as refresh listener, and initList also starts the first refresh. showProgress is emptied, so
 * requests show no loading dialog, and the list callbacks are left for subclasses.
 */
package com.solreto.zx.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.model.BaseListModel;

import app.region.SwipeRefreshHelper;

import java.util.ArrayList;

/**
 * Declares OnRefreshListener without defining onRefresh, so each concrete subclass must provide
 * it.
 */
public abstract class BaseActivityList extends BaseActivity implements ListRequestView, SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshHelper refreshController;

    @Override
    public void showProgress() {
    }

    /** Subclasses that set up the list themselves find it here, once the layout is set. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        recyclerView = (RecyclerView) findViewById(R.id.rlData);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layRefresh);
    }

    public void setupRecyclerView(BaseQuickAdapter adapter) {
        recyclerView = (RecyclerView) findViewById(R.id.rlData);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layRefresh);

        // refreshController stays null until this runs. The listener and refresh flag are set
        // before init() and load-more after it; keep this order when changing the setup.
        refreshController = new SwipeRefreshHelper(refreshLayout, adapter);
        refreshController.setRefreshEnabled(true);
        refreshController.setOnSwipeRefreshListener(this);
        refreshController.init();
        refreshController.setLoadMoreEnabled(true);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // WrapContentLinearLayoutManager gives a vertical list that is not reversed.
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /** Sets the list up (setupRecyclerView) and loads its first page through onRefresh. */
    public void initList(BaseQuickAdapter adapter) {
        setupRecyclerView(adapter);
        refreshController.autoRefresh();
    }

    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public void onListFailed(int tag) {

    }

    @Override
    public void onListSuccess(int tag, BaseListModel response) {
    }
}
