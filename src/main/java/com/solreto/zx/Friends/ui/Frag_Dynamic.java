/*
 * Shows a paged, pull-to-refresh list of dynamic posts and lets the user praise or unpraise them.
 * initViews wires up the presenter, adapter, refresh helper and load-more listener and registers a
 * broadcast receiver; initListeners then starts the first refresh. Each refresh or load-more runs
 * one of three queries (keyword search, language filter or plain list), all as request type 1102,
 * and onListSuccess replaces or appends the results. Praise, unpraise and remark responses patch
 * the cached DynamicModel at a remembered position instead of reloading the list. page is shared
 * by these paths and is rolled back when a load-more fails.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.region.SwipeRefreshHelper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.presenter.impl.DynamicPersenter;
import com.solreto.zx.Friends.ui.adapter.DynamicAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;

import contract.DynamicView;

import java.util.ArrayList;
import java.util.List;

import app.swipemenu.RecordListCallback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Frag_Dynamic extends BaseFragmentList implements DynamicView, SwipeRefreshLayout.OnRefreshListener {
    public DynamicPersenter presenter;
    /**
     * Cached list shown by the adapter; it is null until the first page arrives, and initListeners
     * uses that to decide whether to load.
     */
    public ArrayList<DynamicModel> dynamics;
    public DynamicAdapter adapter;
    public SwipeRefreshHelper refreshHelper;
    /**
     * List kind forwarded unchanged to every list request; it stays 1 unless the second
     * constructor sets another value.
     */
    public int listType = 1;
    /**
     * Language used for filtering and passed to the adapter. It starts as the stored default and
     * is replaced by "screening" broadcasts.
     */
    public String language;
    /**
     * Set from the "fromSearch" argument. When true, every refresh and load-more runs the keyword
     * search and ignores the language filter.
     */
    public Boolean fromSearch = false;
    public String searchKeyword;
    /**
     * Current page. At 1 the next result replaces the list; at higher values it is appended.
     */
    public int page = 1;
    /**
     * Index of the post whose praise state was last toggled; onSuccess reads it when the 1103 or
     * 1104 response arrives.
     */
    public int position = -1;

    /**
     * Chooses between the two calls by looking for the logged-in user's id among the post's optin
     * entries. Example: if uid 42 appears there, isPraise is true and dynamicUnOptin is sent as
     * 1104; otherwise dynamicOptin is sent as 1103. With no login or no entries, 1103 is sent. The
     * position is saved first so the response can find the post.
     */
    public RecordListCallback praiseListener = new RecordListCallback() {
        @Override
        public void onItemClick(View view, int position) {
            if (view.getId() == R.id.layPraise) {
                LoginModel loginModel = presenter.getLoginModel();
                boolean isPraise = false;
                if (loginModel != null && dynamics.get(position).getBizPostlogOptins() != null) {
                    int userId = presenter.getLoginModel().getUid();
                    List<DynamicModel.BizPostlogOptinsBean> biz = dynamics.get(position).getBizPostlogOptins();
                    for (DynamicModel.BizPostlogOptinsBean bizPostlogOptinsBean : biz) {
                        if (userId == bizPostlogOptinsBean.getUserId())
                            isPraise = true;
                    }
                }
                Frag_Dynamic.this.position = position;
                if (isPraise) {
                    presenter.dynamicUnOptin(1104, dynamics.get(position).getPostlogId() + "");
                } else {
                    presenter.dynamicOptin(1103, dynamics.get(position).getPostlogId() + "");
                }
            } else {
                view.getId();
            }
        }
    };

    public int remarkPosition = -1;
    /**
     * Position and text of the last submitted remark. onSuccess for type 1105 uses them to append
     * the remark locally, so both must be set before that response arrives.
     */
    public String remarkText = null;
    /**
     * Becomes true once a non-empty language arrives through a "screening" broadcast and then
     * stays true for later refreshes.
     */
    public boolean isFiltering = false;

    /**
     * "refreshDynamic" posts an automatic refresh to the recycler view's queue. "screening" always
     * passes the new language to the adapter, but it switches to filtering and reloads only when
     * that language is non-empty.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refreshDynamic")) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshHelper.autoRefresh();
                    }
                });
            } else if (action.equals("screening")) {
                language = intent.getStringExtra("lang");
                adapter.setLanguage(language);
                if (!TextUtils.isEmpty(language)) {
                    isFiltering = true;
                    refreshHelper.autoRefresh();
                }
            }
        }
    };

    @Override
    public void onListSuccess(int requestCode, BaseListModel modeList) {
        if (requestCode == 1102) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (page == 1) {
                        refreshHelper.finishRefresh();
                        dynamics = (ArrayList<DynamicModel>) modeList.getData();
                        adapter.setNewData(dynamics);
                    } else {
                        refreshHelper.finishRefresh();
                        if (modeList.getData().size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(modeList.getData());
                        }
                    }
                }
            });
        }
    }

    public void onEmpty() {

    }

    public Frag_Dynamic() {
    }

    /**
     * The listType set here applies to every list request this fragment makes.
     */
    public Frag_Dynamic(int listType) {
        this.listType = listType;
    }

    public String getScreeningLanguage() {
        return language;
    }

    /**
     * Ignored until the fragment is added. The new keyword takes effect in the triggered refresh
     * only when fromSearch is true.
     */
    public void setSearchKeyword(String searchKeyword) {
        if (isAdded()) {
            this.searchKeyword = searchKeyword;
            refreshHelper.autoRefresh();
        }
    }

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


    @Override
    public void onCodeError(int status, String msg, int requestType) {
        super.onCodeError(status, msg, requestType);
        refreshHelper.finishRefresh();
    }

    /**
     * Unregistering can throw, for example when the receiver was never registered; the exception
     * is printed and destruction continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mContext.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(int requestType) {
        super.onError(requestType);
        refreshHelper.finishRefresh();
        if (requestType == 1102 && page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        if (fromSearch){
            presenter.getFilterDynamicList(1102,page,searchKeyword,listType);
            return;
        }
        if (isFiltering) {
            presenter.getDynamicList(1102, page, language, listType);
        } else {
            presenter.getDynamicList(1102, page, listType);
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestType) {
        super.onSuccess(model, requestType);
        // These branches index dynamics with the saved positions, so the list must not change
        // between the tap and the response.
        if (requestType == 1103) {
            //模拟本地的 赞加一
            DynamicModel dynamicModel = dynamics.get(position);
            ArrayList<DynamicModel.BizPostlogOptinsBean> listBean = dynamicModel.getBizPostlogOptins();
            if (listBean == null) {
                listBean = new ArrayList<>();
            }
            DynamicModel.BizPostlogOptinsBean optinsBean = new DynamicModel.BizPostlogOptinsBean();
            optinsBean.setUserId(presenter.getLoginModel().getUid());
            listBean.add(optinsBean);
            dynamicModel.setBizPostlogOptins(listBean);
            dynamicModel.setPostlogOptinCount(dynamicModel.getPostlogOptinCount() + 1);
            adapter.setData(position, dynamicModel);
        } else if (requestType == 1104) {
            //模拟本地端 赞减一
            DynamicModel dynamicModel = dynamics.get(position);
            ArrayList<DynamicModel.BizPostlogOptinsBean> listBean = dynamicModel.getBizPostlogOptins();
            // The loop keeps the last entry matching the user's id, and the count is lowered by
            // one in either case.
            int removePosition = -1;
            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getUserId() == presenter.getLoginModel().getUid()) {
                    removePosition = i;
                }
            }
            if (removePosition != -1) {
                listBean.remove(removePosition);
            }
            dynamicModel.setBizPostlogOptins(listBean);
            dynamicModel.setPostlogOptinCount(dynamicModel.getPostlogOptinCount() - 1);
            adapter.setData(position, dynamicModel);
        } else if (requestType == 1105) {
            //模拟本地 留言目前只加一个
            DynamicModel dynamicModel = dynamics.get(remarkPosition);
            ArrayList<ReplyModel> listBean = dynamicModel.getBizPostlogRemarks();
            // A null remark list is created and attached to the model so the new reply is kept.
            if (listBean == null) {
                listBean = new ArrayList<>();
                dynamicModel.setBizPostlogRemarks(listBean);
            }
            ReplyModel replyModel = new ReplyModel();
            replyModel.setRemark(remarkText);
            replyModel.setUsername(presenter.getUserModel().getUsername() + "");
            listBean.add(replyModel);
            adapter.setData(remarkPosition, dynamicModel);
        }
    }

    @Override
    public void initListeners() {
        // Loads only when nothing is cached, so a fragment that already holds data does not
        // reload.
        if (dynamics == null) {
            refreshHelper.autoRefresh();
        }
    }

    @Override
    public void initViews() {
        // The arguments and the host activity set search mode and the initial keyword before the
        // presenter and adapter exist.
        if (getArguments() != null) {
            fromSearch = getArguments().getBoolean("fromSearch", false);
        }

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof Ac_Search) {
            searchKeyword = ((Ac_Search) activity).getSearchText();
        }

        language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        presenter = new DynamicPersenter(this);
        adapter = new DynamicAdapter(dynamics);
        adapter.setShowReplies(false);
        adapter.setAppContext(mContext);
        adapter.setLanguage(language);
        adapter.setPraiseListener(praiseListener);
        adapter.setSession(presenter);

        // The helper ties the swipe layout to the adapter and calls onRefresh on each pull.
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, adapter);
        refreshHelper.setRefreshEnabled(true);
        refreshHelper.setOnSwipeRefreshListener(this);
        refreshHelper.setRefreshEnabled(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.setSelectedIndex(10);
        // Advances page before requesting and uses the same three-way query choice as onRefresh; a
        // failure undoes the increment.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                if (fromSearch){
                    presenter.getFilterDynamicList(1102,page,searchKeyword,listType);
                    return;
                }
                if (isFiltering) {
                    presenter.getDynamicList(1102, page, language, listType);
                } else {
                    presenter.getDynamicList(1102, page, listType);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Both actions go to refreshReceiver, which onDestroy unregisters.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshDynamic");
        intentFilter.addAction("screening");
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within this app.
        mContext.registerReceiver(refreshReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onListFailed(int requestCode) {
        refreshHelper.finishRefresh();
        if (requestCode == 1102 && page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onListLoaded(ArrayList data) {

    }
}
