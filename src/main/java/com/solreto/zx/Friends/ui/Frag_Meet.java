/*
 * Shows a paged list of meet entries through MeetPersenter.loadMeetList, in one of three query
 * modes. The language filter sends languageCode, the advanced filter sends a space-joined string
 * built from the screening fields, and with no filter only the page is sent. A "screening"
 * broadcast sets the filter fields and mode and starts a refresh, "refreshMeetList" reloads page
 * 1, and resetWithMode clears both filters. Refresh and load-more build the same query and differ
 * only in pageNumber, which the posted result and failure handlers read to replace, append or step
 * back. Tapping an entry opens Ac_MyMeetDetails when its user id equals the stored login uid, and
 * otherwise opens Ac_MeetDetails.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.region.SwipeRefreshHelper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.Friends.ui.adapter.MeetAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.login.model.LoginModel;

import contract.MeetView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class Frag_Meet extends BaseFragmentList implements MeetView, SwipeRefreshLayout.OnRefreshListener {
    public MeetAdapter adapter;
    public SwipeRefreshHelper refreshHelper;
    public MeetPersenter presenter;

    public ArrayList dataList;

    /**
     * initViews seeds this with the stored default language. A screening broadcast overwrites it
     * with its "lang" extra, which may be null or empty.
     */
    public String languageCode;

    /**
     * The advanced-filter fields are set together by one screening broadcast and cleared together
     * by resetWithMode.
     */
    public String nationality;
    public String languageName;
    public String home;
    public String keyword;

    public int pageNumber = 1;
    public int filterMode = 0;

    // 高级筛选
    public boolean advancedFilter = false;
    /**
     * Each path that sets languageFilter and advancedFilter sets both, so at most one of them is
     * true. When building a query, languageFilter is checked first.
     */
    public boolean languageFilter = false;

    public int viewType = 1;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            switch (action) {
                // 高级筛选 or 语言筛选
                case "screening":
                    // 高级筛选--参数
                    nationality = intent.getStringExtra("nationality");
                    languageName = intent.getStringExtra("language");
                    languageCode = intent.getStringExtra("lang");
                    home = intent.getStringExtra("home");
                    keyword = intent.getStringExtra("keyword");
                    // A non-empty "lang" extra selects the language filter. Otherwise the advanced
                    // filter is used even when every field is empty, and the query string sent is
                    // then empty.
                    if (!TextUtils.isEmpty(languageCode)) {
                        languageFilter = true;
                        advancedFilter = false;
                    } else {
                        languageFilter = false;
                        advancedFilter = true;
                    }

                    // All filter fields and mode flags are assigned before the refresh is started.
                    refreshHelper.autoRefresh();

                    // 修改key的值
                    if (!TextUtils.isEmpty(languageCode)) {
                        // An empty "lang" extra leaves the adapter's keyword at its previous
                        // value, although languageCode itself has been overwritten.
                        adapter.setKeyword(languageCode);
                    }

                    break;
                // 刷新列表
                case "refreshMeetList":
                    onRefresh();
                    break;
            }

        }
    };



    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.common_list;
    }

    public LoginModel getLoginModel() {
        // Reads the stored login object and casts it to LoginModel. The item click handler
        // compares its uid with the entry's user id.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
    }

    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public void loadData() {

    }

    /**
     * Clears both filters and the advanced fields, then starts a refresh. languageCode is kept,
     * but because languageFilter is now false, onRefresh does not send it.
     */
    public void resetWithMode(int mode) {
        nationality = null;
        languageName = null;
        home = null;
        keyword = null;
        advancedFilter = false;
        languageFilter = false;

        filterMode = mode;
        refreshHelper.autoRefresh();
    }

    /**
     * Returns true only when the host is MainActivity and its needsLogin() returns true. The item
     * click handler then ignores the tap.
     */
    public boolean isHomeTabActive() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            return mainActivity.needsLogin();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered. The catch lets onDestroy finish.
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onError(int code) {
        super.onError(code);
        // On page 1 the spinner stops. A failed later page steps pageNumber back so the next
        // load-more asks for it again.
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
        // The language filter sends languageCode as the query together with both mode flags.
        if (languageFilter) {
            presenter.loadMeetList(1101, "" + pageNumber, languageCode, languageFilter, advancedFilter);
        } else if (advancedFilter){
            // 高级筛选
            String param = "";
            // Example: nationality "A", languageName empty, home "B" and keyword null give "A B ",
            // which trim turns into "A B".
            if (!TextUtils.isEmpty(nationality))
                param = param + nationality + " ";
            if (!TextUtils.isEmpty(languageName))
                param = param + languageName + " ";
            if (!TextUtils.isEmpty(home))
                param = param + home + " ";
            if (!TextUtils.isEmpty(keyword))
                param = param + keyword + " ";
            param = param.trim();
            presenter.loadMeetList(1101, "" + pageNumber, param, languageFilter, advancedFilter);
        }
        else {
            // With no filter active, only the page number is sent.
            presenter.loadMeetList(1101, "" + pageNumber);
        }

    }

    @Override
    public void initListeners() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("screening");
        filter.addAction("refreshMeetList");
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app. The receiver is
        // removed only in onDestroy.
        mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // dataList is null until page 1 has loaded, so the first load happens here. This relies on
        // initViews having created refreshHelper.
        if (dataList == null) {
            refreshHelper.autoRefresh();
        }
    }

    @Override
    public void initViews() {
        presenter = new MeetPersenter(this);
        // The stored default language both seeds languageCode and becomes the adapter's keyword.
        languageCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        adapter = new MeetAdapter(dataList);
        refreshHelper = new SwipeRefreshHelper(this.swipeRefreshLayout, adapter);
        refreshHelper.setOnSwipeRefreshListener(this);
        refreshHelper.setRefreshEnabled(true);
        refreshHelper.setLoadMoreEnabled(true);
        // LinearLayoutManager
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.VERTICAL, false));

        adapter.setKeyword(languageCode);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The query mode is read from the fields at the moment load-more fires, so a
                // screening broadcast that arrives between pages changes the query of the next
                // page.
                pageNumber++;
                if (languageFilter) {
                    presenter.loadMeetList(1101, "" + pageNumber, languageCode, languageFilter, advancedFilter);
                } else if (advancedFilter){
                    // 高级筛选
                    String param = "";
                    if (!TextUtils.isEmpty(nationality))
                        param = param + nationality + " ";
                    if (!TextUtils.isEmpty(languageName))
                        param = param + languageName + " ";
                    if (!TextUtils.isEmpty(home))
                        param = param + home + " ";
                    if (!TextUtils.isEmpty(keyword))
                        param = param + keyword + " ";
                    param = param.trim();
                    presenter.loadMeetList(1101, "" + pageNumber, param, languageFilter, advancedFilter);
                }
                else {
                    presenter.loadMeetList(1101, "" + pageNumber);
                }

            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setOnItemOnClickListener(new MeetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeetModel whoNearbyModel) {
                // The tap is ignored while isHomeTabActive returns true.
                if (isHomeTabActive()) {
                    return;
                }
                Intent intent = new Intent(mContext, Ac_MeetDetails.class);

                // An entry whose user id equals the logged-in uid opens the own-entry detail
                // screen instead.
                if (whoNearbyModel.getUserId() == getLoginModel().getUid()) {
                    intent = new Intent(mContext, Ac_MyMeetDetails.class);
                }
                // The dateId is passed as a string extra built from the entry's id.
                intent.putExtra("dateId", "" + whoNearbyModel.getDateId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public void onListSuccess(final int requestCode, final BaseListModel data) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Page 1 replaces the adapter data and keeps it in dataList, so initListeners
                // skips the automatic refresh later.
                if (pageNumber == 1) {
                    refreshHelper.finishRefresh();
                    dataList = data.getData();
                    adapter.setNewData(dataList);
                } else {
                    refreshHelper.finishRefresh();
                    ArrayList temp = data.getData();
                    // An empty later page ends load-more with the end footer left visible. A
                    // non-empty page is appended and load-more is re-armed.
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
                // On page 1 the spinner stops. On a later page pageNumber goes back by one, for
                // example from 3 to 2, so the next load-more requests page 3 again.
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
