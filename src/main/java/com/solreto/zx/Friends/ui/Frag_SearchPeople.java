/*
 * Shows paged people search results for a keyword through PeoplSearchPersenter and PeopleAdapter.
 * The keyword is taken from the Ac_Search host when listeners are set up, and later from
 * setKeyword, and each starts a refresh. Refresh asks for page 1 and load-more for the next page.
 * The ListDataView callbacks then run on the main thread to replace or append rows, and they step
 * page back after a failed load-more.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.impl.PeoplSearchPersenter;
import com.solreto.zx.Friends.ui.adapter.PeopleAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;

import app.region.SwipeRefreshHelper;

import dataview.ListDataView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Frag_SearchPeople extends BaseFragmentList implements ListDataView, SwipeRefreshLayout.OnRefreshListener {
    public String keyword;

    /**
     * Shared by refresh, load-more and the result callbacks: 1 means replace, and any higher page
     * means append.
     */
    public int page = 1;
    public SwipeRefreshHelper swipeHelper;
    public PeopleAdapter adapter;
    public PeoplSearchPersenter presenter;
    public ArrayList<PeopleModel> peopleList;
    /**
     * Stored "defaultLanguage" preference, handed to the adapter for its rows.
     */
    public String language;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.common_list;
    }

    @Override
    public void loadData() {

    }

    /** The list's pull-to-refresh spinner is this screen's progress; no dialog on top of it. */
    @Override
    public void showProgress() {
    }


    /**
     * When the fragment is not added, the term is not stored here; initListeners reads the host's
     * search text instead.
     */
    public void setKeyword(String keyword) {
        if (isAdded()) {
            this.keyword = keyword;
            swipeHelper.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(int apiType) {
        super.onError(apiType);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    swipeHelper.finishRefresh();
                } else {
                    page--;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onListFailed(int apiType) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    swipeHelper.finishRefresh();
                } else {
                    page--;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        // With an empty keyword, no request is sent, and only the spinner stops while the current
        // rows stay.
        if (!TextUtils.isEmpty(keyword)) {
            page = 1;
            presenter.search(1101, page + "", keyword);
        } else {
            swipeHelper.finishRefresh();
        }
    }


    @Override
    public void initListeners() {
        // The initial keyword is read only when the host is an Ac_Search, so otherwise it stays
        // null and the first refresh sends nothing.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof Ac_Search) {
            keyword = ((Ac_Search) activity).getSearchText();
        }
        // The presenter is created before the first refresh starts here, because onRefresh calls
        // it.
        presenter = new PeoplSearchPersenter(this);
        if (peopleList == null) swipeHelper.autoRefresh();
    }

    @Override
    public void initViews() {
        language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");

        adapter = new PeopleAdapter(peopleList);
        swipeHelper = new SwipeRefreshHelper(swipeRefreshLayout, adapter);
        swipeHelper.setOnSwipeRefreshListener(this);
        swipeHelper.setRefreshEnabled(true);
        swipeHelper.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        adapter.setLanguage(language);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onError and onListFailed undo it when the page
                // fails.
                page++;
                presenter.search(1101, page + "", keyword);
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemOnClickListener(new PeopleAdapter.PeopleItemClickListener() {
            @Override
            public void onItemClick(PeopleModel data, String lang) {
                Intent intent = new Intent(mContext, Ac_MineInformation.class);
                intent.putExtra("taId", data.getUid() + "");
                intent.putExtra("lang", lang);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public void onListSuccess(final int apiType, final BaseListModel dataList) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The page-1 result replaces the adapter data and is kept in peopleList.
                if (page == 1) {
                    swipeHelper.finishRefresh();
                    peopleList = (ArrayList<PeopleModel>) dataList.getData();
                    adapter.setNewData(peopleList);
                } else {
                    swipeHelper.finishRefresh();
                    // An empty later page ends load-more, and page stays at that page's number.
                    if (dataList.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);//没有数据了
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData((ArrayList<PeopleModel>) dataList.getData());
                    }
                }

            }
        });
    }
}
