/*
 * Shows a paged list from MeetPersenter whose source depends on listType: 1 calls noyetdate and 2
 * calls mypostall. A refresh loads page 1 with request code 1101. Load-more increments pageNumber
 * and sends code 1102, and the result handler uses that code to tell a stale later page from a
 * reload. Results and failures are posted to the RecyclerView so the adapter is changed on the UI
 * thread. A "refreshMeetDel" broadcast reloads page 1; its receiver is registered in initViews and
 * removed in onDestroy.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.region.SwipeRefreshHelper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.Friends.ui.adapter.ManagerMeetAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;

import contract.MeetView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Frag_Manager_Meet extends BaseFragmentList implements MeetView,SwipeRefreshLayout.OnRefreshListener  {

    public ManagerMeetAdapter adapter;
    public SwipeRefreshHelper refreshHelper;
    public MeetPersenter presenter;

    public ArrayList dataList;

    public int pageNumber = 1;
    public int pageOffset = 0;

    public String language;

    public boolean loading = false;
    public boolean refreshing = false;

    /**
     * Only the "refreshMeetDel" action is handled. Any other action reaching this receiver does
     * nothing.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // 刷新列表
                case "refreshMeetDel":
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * Defaults to 1, which selects the noyetdate source when no argument is given.
     */
    public int listType = 1;

    /** For the fragment manager, which recreates the fragment with its arguments. */
    public Frag_Manager_Meet() {
    }

    /**
     * listType is stored in the arguments so initViews can restore it after the fragment manager
     * recreates the fragment with the no-argument constructor.
     */
    public Frag_Manager_Meet(int t) {
        listType = t;
        Bundle args = new Bundle();
        args.putInt("listType", t);
        setArguments(args);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.common_list;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example when initViews did not run. The catch lets onDestroy finish.
        try {
            mContext.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onError(int code) {
        super.onError(code);
        // On page 1 only the spinner stops. On a later page pageNumber steps back one, so the next
        // load-more retries the same page.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageNumber == 1) {
                    refreshHelper.finishRefresh();
                } else {
                    pageNumber--;
                    adapter.getLoadMoreModule().loadMoreComplete();

                }
            }
        });
    }

    @Override
    public void onRefresh() {

        // refresh data based on listType
        pageNumber = 1;
        // Page 1 always goes out with request code 1101, which onListSuccess treats as a full
        // reload. A listType other than 1 or 2 sends no request.
        if (listType == 1) {
            presenter.noyetdate(1101, "" + pageNumber);
        } else if (listType == 2){
            presenter.mypostall(1101, "" + pageNumber);
        }

    }

    @Override
    public void initListeners() {
        if (dataList == null) {
            refreshHelper.autoRefresh();
        }
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            listType = getArguments().getInt("listType");
        }
        presenter = new MeetPersenter(this);
        language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // dataList is null on a first start and is later set from the page 1 result.
        adapter = new ManagerMeetAdapter(dataList);
        refreshHelper = new SwipeRefreshHelper(this.swipeRefreshLayout, adapter);
        refreshHelper.setOnSwipeRefreshListener(this);
        refreshHelper.setRefreshEnabled(true);
        refreshHelper.setLoadMoreEnabled(true);
        //LinearLayoutManager
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.VERTICAL, false));

        adapter.setKeyword(language);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNumber is incremented before the request is sent. A failed load-more steps
                // it back, so the next attempt asks for the same page.
                pageNumber++;
                if (listType == 1) {
                    presenter.noyetdate(1102, "" + pageNumber);
                } else if (listType == 2){
                    presenter.mypostall(1102, "" + pageNumber);
                }

            }
        });

        recyclerView.setAdapter(adapter);



        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshMeetDel");
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver. It is
        // registered on each initViews run and removed only in onDestroy.
        mContext.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public void onListSuccess(final int requestCode, final BaseListModel data) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Page 1 replaces the whole list. Later pages (request 1102) append, and an empty
                // later page turns load-more off. A later page that answers after a reload has
                // started is dropped.
                if (requestCode == 1102 && pageNumber == 1) {
                    // Example: load-more sends page 2 as 1102, then the user pulls down and
                    // pageNumber becomes 1. When page 2 arrives, this branch only clears the
                    // load-more state, so the reloaded list is left untouched.
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else if (pageNumber == 1) {
                    // A 1101 result replaces the adapter data, and the new list is kept in
                    // dataList so initListeners does not auto-refresh again.
                    refreshHelper.finishRefresh();
                    dataList = data.getData();
                    adapter.setNewData(dataList);
                } else {
                    refreshHelper.finishRefresh();
                    ArrayList temp = data.getData();
                    if (temp.size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(data.getData());
                    }
                }
            }
        });

    }

    @Override
    public void onListFailed(final int requestCode) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // On page 1 the spinner stops. When a later page fails, pageNumber goes back by
                // one, for example from 4 to 3, so it again matches the last page shown.
                if (pageNumber == 1) {
                    refreshHelper.finishRefresh();
                } else {
                    pageNumber--;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

    }
}
