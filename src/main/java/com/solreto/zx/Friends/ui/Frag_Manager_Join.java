/*
 * Shows a paged list from MeetPersenter whose source is chosen by the type argument: type 1 calls
 * myjoin_bechosen, type 2 calls myjoin, and any other type sends no request. A pull-to-refresh
 * resets pageNumber to 1, and load-more increments it before the request goes out. Each result,
 * failure or error callback posts its work to the RecyclerView, so the adapter is changed on the
 * UI thread. pageNumber is shared by the request path and the result path: page 1 replaces the
 * list, later pages append, and a failed later page steps the number back. initViews creates
 * presenter, adapter and refreshHelper, which initListeners and every callback then rely on.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.region.SwipeRefreshHelper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.Friends.ui.adapter.ManagerJoinAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;

import contract.MeetView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Frag_Manager_Join extends BaseFragmentList implements MeetView, SwipeRefreshLayout.OnRefreshListener {

    public int type;

    public ManagerJoinAdapter adapter;
    public SwipeRefreshHelper refreshHelper;
    public MeetPersenter presenter;

    public ArrayList dataList;

    public int pageNumber = 1;
    public int pageOffset = 0;

    public String language;

    public boolean loading = false;
    public boolean refreshing = false;

    /** For the fragment manager, which recreates the fragment with its arguments. */
    public Frag_Manager_Join() {
    }

    /**
     * The type is also stored in the arguments because the fragment manager recreates fragments
     * through the no-argument constructor, and initViews reads the value back from there.
     */
    public Frag_Manager_Join(int t) {
        type = t;
        Bundle args = new Bundle();
        args.putInt("type", t);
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
    }


    @Override
    public void onError(int code) {
        super.onError(code);
        // On page 1 only the refresh spinner is stopped. On a later page pageNumber goes back by
        // one, so after a failed page 3 the next load-more asks for page 3 again.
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
        pageNumber = 1;
        if (type == 1) {
            // The page is sent as a decimal string, so page 1 goes out as "1".
            presenter.myjoin_bechosen(1101, "" + pageNumber);
        } else if (type == 2) {
            presenter.myjoin(1101, "" + pageNumber);
        }
    }

    @Override
    public void onSuccess(BaseModel data, final int requestCode) {

        // A success reported with request code 1 or 2 reloads the list from page 1. Any other code
        // is ignored here.
        switch (requestCode) {
            case 1:
                onRefresh();
                break;
            case 2:
                onRefresh();
                break;
        }

    }

    @Override
    public void initListeners() {
        // dataList stays null until page 1 has loaded, so the automatic first refresh runs only
        // while no data is held. This relies on initViews having run first, since refreshHelper is
        // created there.
        if (dataList == null) {
            refreshHelper.autoRefresh();
        }
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        presenter = new MeetPersenter(this);
        language = SharedPreferencesUtil.getString(
                "askSpName", "defaultLanguage");
        // dataList is null on a first start. Once page 1 has loaded, the list is kept in the
        // field.
        adapter = new ManagerJoinAdapter(dataList, presenter);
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
                // pageNumber moves ahead before the request is sent. onListFailed and onError step
                // it back if that page fails.
                pageNumber++;
                if (type == 1) {
                    presenter.myjoin_bechosen(1101, "" + pageNumber);
                } else if (type == 2) {
                    presenter.myjoin(1101, "" + pageNumber);
                }
            }
        });

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public void onListSuccess(final int requestCode, final BaseListModel data) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // pageNumber is read when the posted callback runs, not when the request was sent;
                // SwipeRefreshHelper drops a pull while a later page is loading, so the two agree.
                if (pageNumber == 1) {
                    refreshHelper.finishRefresh();
                    dataList = data.getData();
                    // The fetched list is kept in dataList, so initListeners skips the automatic
                    // refresh when it runs again while data is held.
                    adapter.setNewData(dataList);
                } else {
                    refreshHelper.finishRefresh();
                    ArrayList temp = data.getData();
                    if (temp.size() == 0) {
                        // An empty later page ends load-more. With false, the end footer stays
                        // visible instead of being hidden.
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
