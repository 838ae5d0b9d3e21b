/*
 * Shows a paged, pull-to-refresh list of people, with pages loaded through the presenter and shown
 * in PeopleAdapter. Refresh and load-more build the same query from shared filter state. With
 * langFiltered they send lang; with filtered they send a space-joined key; otherwise they send
 * filterType, and listType always comes from the "typeId" argument. The "screening" broadcast and
 * resetFilters change that state and then start a refresh. page is shared by every callback:
 * refresh sets it to 1, load-more increments it, and a failed load-more decrements it.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IPeoplePersenter;
import com.solreto.zx.Friends.presenter.impl.PeoplePersenter;
import com.solreto.zx.Friends.ui.adapter.PeopleAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.home.ui.MainActivity;

import app.region.SwipeRefreshHelper;

import friendview.PeopleView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Frag_People extends BaseFragmentList implements PeopleView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page of the request in flight: 1 means the result replaces the rows, and any higher page is
     * appended.
     */
    public int page = 1;
    /**
     * Read from the "typeId" argument in onAttach, defaulting to 1 when the key is absent, and
     * sent with every list request.
     */
    public int listType = 1;
    public SwipeRefreshHelper swipeHelper;
    public PeopleAdapter adapter;
    public IPeoplePersenter presenter;
    public ArrayList<PeopleModel> peopleList;
    /**
     * Sent only when neither filtered nor langFiltered is set; resetFilters is the only method
     * here that changes it.
     */
    public int filterType = 0;
    public String nationality;//国籍
    public String language;//语言
    public String home;
    public String keyword;//关键字
    /**
     * The screening receiver sets exactly one of filtered and langFiltered, and resetFilters
     * clears both, so langFiltered wins only if both were ever set.
     */
    public boolean filtered = false;//是否进行筛选
    public boolean langFiltered = false;//是否按语言筛选
    /**
     * Starts as the stored "defaultLanguage" preference and is overwritten by each broadcast's
     * "lang" extra, which may be null or empty.
     */
    public String lang;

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

    public String getLang() {
        return lang;
    }

    //恢复默认筛选条件
    public void resetFilters(int filterType) {
        // lang is not cleared here, but with langFiltered false it no longer shapes the query
        // until the next broadcast sets it again.
        nationality = null;
        language = null;
        home = null;
        keyword = null;
        filtered = false;
        langFiltered = false;
        this.filterType = filterType;
        // Needs swipeHelper from initViews, so calling this before the views exist throws a
        // NullPointerException.
        swipeHelper.autoRefresh();
    }

    /**
     * True only when the host is a MainActivity whose needsLogin() returns true; item clicks are
     * ignored while it holds.
     */
    public boolean isMainTabShowing(){
        if(getActivity()!=null && getActivity() instanceof MainActivity){
            return ((MainActivity) getActivity()).needsLogin();
        }
        return false;
    }

    @Override
    public void onListLoaded(ArrayList data) {

    }

    @Override
    public void onListSuccess(final int apiType, final BaseListModel model) {
        // View.post runs the update on the main thread whichever thread delivered the result, and
        // it reads page at run time, not at call time.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    swipeHelper.finishRefresh();
                    // The page-1 result replaces the adapter data, and its list is kept in
                    // peopleList.
                    peopleList = (ArrayList<PeopleModel>) model.getData();
                    adapter.setNewData(peopleList);
                } else {
                    swipeHelper.finishRefresh();
                    // An empty later page ends load-more, and page is left at the empty page's
                    // number.
                    if (model.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);//没有数据了
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData((ArrayList<PeopleModel>) model.getData());
                    }
                }

            }
        });
    }

    /**
     * The "typeId" value stored here is read back in onAttach as listType.
     */
    public static Frag_People newInstance(int typeId) {
        Frag_People frag_me = new Frag_People();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        frag_me.setArguments(bundle);
        return frag_me;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("typeId", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, as when the fragment is
        // destroyed before initListeners ran, so the exception is caught and printed.
        try {
            mContext.unregisterReceiver(screeningReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int apiType) {
        super.onError(apiType);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Only the spinner for the failed request is stopped. A failed load-more steps page
                // back, so the next load-more asks for the same page again.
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
        // Same rollback as onError, but without calling the base class's error handling.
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
        // The request code 1101 and the three query branches must match the load-more listener in
        // initViews, or refreshed and appended pages would come from different queries.
        page = 1;
        if (langFiltered) {
            presenter.loadPeopleList(1101, page + "", lang, langFiltered, filtered, listType);
        } else if (filtered) {
            // Blank parts are skipped and the rest are joined by spaces. For example, nationality
            // "A", empty language, home "B" and null keyword give "A B " and then "A B" after
            // trim; with all four blank, the key is the empty string.
            String key = "";
            if (!TextUtils.isEmpty(nationality)) {
                key += nationality + " ";
            }
            if (!TextUtils.isEmpty(language)) {
                key += language + " ";
            }
            if (!TextUtils.isEmpty(home)) {
                key += home + " ";
            }
            if (!TextUtils.isEmpty(keyword)) {
                key += keyword + " ";
            }
            presenter.loadPeopleList(1101, page + "", key.trim(), langFiltered, filtered, listType);
        } else {
            // The unfiltered overload is used, so it sends filterType rather than a key or
            // language.
            presenter.loadPeopleList(1101, page + "", filterType, listType);
        }
    }


    /**
     * Registers for the "screening" broadcast and starts the first refresh if no list has arrived
     * yet; both steps use swipeHelper created in initViews.
     */
    @Override
    public void initListeners() {
        //筛选信息广播接收器
        IntentFilter it = new IntentFilter();
        it.addAction("screening");
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within this app.
        mContext.registerReceiver(screeningReceiver, it, Context.RECEIVER_NOT_EXPORTED);
        //首次进入没有数据时刷新
        if (peopleList == null) swipeHelper.autoRefresh();


    }

    @Override
    public void initViews() {
        // Created before any refresh can run, because onRefresh and load-more call it directly.
        presenter = new PeoplePersenter(this);

        // The adapter gets this same value below, so rows and language-filtered queries start from
        // the stored default.
        lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");

        adapter = new PeopleAdapter(peopleList);
        swipeHelper = new SwipeRefreshHelper(swipeRefreshLayout, adapter);
        swipeHelper.setOnSwipeRefreshListener(this);
        swipeHelper.setRefreshEnabled(true);
        swipeHelper.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        adapter.setLanguage(lang);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onError and onListFailed step it back if the
                // page fails.
                page++;
                if (langFiltered) {
                    // These branches repeat onRefresh's query, and a change to one must be made in
                    // the other.
                    presenter.loadPeopleList(1101, page + "", lang, langFiltered, filtered, listType);
                } else if (filtered) {
                    String key = "";
                    if (!TextUtils.isEmpty(nationality)) {
                        key += nationality + " ";

                    }
                    if (!TextUtils.isEmpty(language)) {
                        key += language + " ";
                    }
                    if (!TextUtils.isEmpty(home)) {
                        key += home + " ";
                    }
                    if (!TextUtils.isEmpty(keyword)) {
                        key += keyword + " ";
                    }
                    presenter.loadPeopleList(1101, page + "", key.trim(), langFiltered, filtered, listType);
                } else {
                    presenter.loadPeopleList(1101, page + "", filterType, listType);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemOnClickListener(new PeopleAdapter.PeopleItemClickListener() {
            @Override
            public void onItemClick(PeopleModel data, String lang) {
                // While isMainTabShowing is true, a tap does not open the profile screen.
                if (isMainTabShowing()) {
                    return;
                }
                // The uid is sent as a string under "taId", together with the language the adapter
                // supplies for the row.
                Intent intent = new Intent(mContext, Ac_MineInformation.class);
                intent.putExtra("taId", data.getUid() + "");
                intent.putExtra("lang", lang);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Registered only for "screening", so the switch handles that single action.
     */
    public BroadcastReceiver screeningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "screening":
                    nationality = intent.getStringExtra("nationality");
                    language = intent.getStringExtra("language");
                    lang = intent.getStringExtra("lang");
                    home = intent.getStringExtra("home");
                    keyword = intent.getStringExtra("keyword");
                    // A non-empty lang such as "en" switches to language filtering. Null or empty
                    // lang switches to key filtering even when every other extra is null, and that
                    // query then sends an empty key.
                    if (!TextUtils.isEmpty(lang)) {
                        langFiltered = true;
                        filtered = false;
                    } else {
                        langFiltered = false;
                        filtered = true;
                    }
                    // The refresh starts before the adapter language changes, and the adapter
                    // language is changed only for a non-empty lang.
                    swipeHelper.autoRefresh();
                    if (!TextUtils.isEmpty(lang)) {
                        adapter.setLanguage(lang);
                    }
                    break;
            }
        }
    };
}
