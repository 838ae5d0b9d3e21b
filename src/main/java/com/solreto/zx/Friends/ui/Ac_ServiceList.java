/*
 * Paged list of services for the id passed in the intent extra "taId". A refresh resets to page 1,
 * and a load-more advances pageIndex first; both ask the presenter with request code 901.
 * onListSuccess then replaces the list on page 1 or appends later pages, ending load-more when a
 * later page comes back empty.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solreto.zx.Friends.presenter.ITaServicePersenter;
import com.solreto.zx.Friends.presenter.impl.TaServicePersenter;
import com.solreto.zx.Friends.ui.adapter.ServiceAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;

import app.region.SwipeRefreshHelper;

import friendview.RefreshListener;

import java.util.ArrayList;

import toolbar.ToolbarConfig;

public class Ac_ServiceList extends BaseActivityList implements RefreshListener {

    public String taId;
    public ServiceAdapter serviceAdapter;
    public ArrayList serviceList;
    public int pageIndex = 1;
    public ITaServicePersenter servicePresenter;

    @Override
    public void onListSuccess(int refreshType, BaseListModel data) {
        super.onListSuccess(refreshType, data);
        // Posted to the list view so adapter changes run on its UI thread; e.g. page 3 returning
        // null or no items calls loadMoreEnd and stops further loading.
        recyclerView.post(() -> {
            if (pageIndex == 1) {
                refreshController.finishRefresh();
                serviceList = (ArrayList) data.getData();
                serviceAdapter.setNewData(serviceList);

            } else if (data.getData() == null || ((ArrayList) data.getData()).isEmpty()) {
                serviceAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                serviceAdapter.getLoadMoreModule().loadMoreComplete();
                serviceAdapter.addData(data.getData());
            }
        });
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_service_list;
    }

    @Override
    public void initData() {
        // Starts the first refresh only when no list is held yet.
        if (serviceList == null) refreshController.autoRefresh();
    }

    @Override
    public void initView() {
        ToolbarConfig config = new ToolbarConfig(getResources().getString(R.string.serviceta));
        setToolBar(config);

        taId = getIntent().getStringExtra("taId");
        servicePresenter = new TaServicePersenter(this);
        // serviceList is still null here; the adapter gets data from the first page result.
        serviceAdapter = new ServiceAdapter(serviceList);
        recyclerView = findViewById(R.id.rlData);
        refreshLayout = findViewById(R.id.layRefresh);
        refreshController = new SwipeRefreshHelper(refreshLayout, serviceAdapter);
        refreshController.setOnSwipeRefreshListener(this);
        refreshController.setRefreshEnabled(true);
        refreshController.setLoadMoreEnabled(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        serviceAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request, so its reply is handled as a later page and
            // appended.
            pageIndex++;
            servicePresenter.loadServiceList(901, "" + pageIndex, taId);
        });

        recyclerView.setAdapter(serviceAdapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next result replace the list and finish the refresh.
        pageIndex = 1;
        servicePresenter.loadServiceList(901, "" + pageIndex, taId);
    }
}
