/*
 * Lists meet results for the search text taken from the hosting Ac_Search screen, paging through
 * presenter.loadFilterMeetList with request code 1101. A refresh resets pageIndex to 1 and a
 * load-more raises it. The presenter answers through onListSuccess, onListFailed or onError, and
 * each of them reads pageIndex to decide between replacing and appending. A broadcast receiver
 * registered in initListeners and removed in onDestroy lets other screens store screening values
 * or force a refresh. initListeners uses the swipeHelper and adapter made in initViews, so it
 * depends on initViews having run first.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.Friends.ui.adapter.MeetAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.login.model.LoginModel;

import app.region.SwipeRefreshHelper;

import contract.MeetView;

import java.util.ArrayList;

public class Frag_Search_Meet extends BaseFragmentList implements MeetView, SwipeRefreshLayout.OnRefreshListener {

    public MeetAdapter adapter;
    public MeetPersenter presenter;
    /**
     * Stays null until a first page arrives, which is how initListeners decides whether to start a
     * refresh.
     */
    public ArrayList<MeetModel> meetList;
    public String nationality;
    public String language;
    public String lang;
    public String home;
    public String keywordFilter;
    public String searchText;
    public SwipeRefreshHelper swipeHelper;
    /**
     * Always the opposite of hasLangFilter once a screening broadcast has set them; both start
     * false.
     */
    public boolean noLangFilter = false;
    public boolean hasLangFilter = false;
    public int startPage = 1;

    /**
     * Page being requested; 1 means a refresh, so results replace the list instead of being
     * appended.
     */
    public int pageIndex=1;


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in a try because unregistering a receiver that is not registered throws
            // IllegalArgumentException, for example when the fragment is destroyed before
            // initListeners ran.
            mContext.unregisterReceiver(screeningReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.common_list;
    }

    public LoginModel getLoginModel(){
        // Reads the stored login object under the askSpName store and askLoginModel key and casts
        // it; the item click uses its uid to recognise the user's own meets.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(),"askSpName","askLoginModel");
    }

    @Override
    public void initListeners() {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // searchText is only set when the host is Ac_Search; under any other activity it stays
            // null and onRefresh sends no request.
            if (activity instanceof  Ac_Search) {
                searchText  = ((Ac_Search)activity).getSearchText();
            }
        }
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("screening");
        filter.addAction("refreshMeetList");
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting these actions from other apps.
        mContext.registerReceiver(screeningReceiver, filter,Context.RECEIVER_NOT_EXPORTED);
        if (meetList==null){
            swipeHelper.autoRefresh();
        }
    }

    public BroadcastReceiver screeningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "screening":
                    nationality = intent.getStringExtra("nationality");
                    language = intent.getStringExtra("language");
                    lang = intent.getStringExtra("lang");
                    home = intent.getStringExtra("home");
                    keywordFilter = intent.getStringExtra("keyword");
                    // An empty or missing lang extra sets noLangFilter, any other value sets
                    // hasLangFilter.
                    if (!TextUtils.isEmpty(lang)){
                        hasLangFilter = true;
                        noLangFilter = false;
                    }else {
                        hasLangFilter = false;
                        noLangFilter = true;
                    }

                    swipeHelper.autoRefresh();
                    // The adapter keyword changes only for a non-empty lang, so an empty one keeps
                    // the keyword from the previous broadcast or the defaultLanguage set in
                    // initViews.
                    if (!TextUtils.isEmpty(lang)) {
                        adapter.setKeyword(lang);
                    }

                    break;
                case "refreshMeetList":
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    public void initViews() {

        presenter =  new MeetPersenter(this);
        // Starts from the stored defaultLanguage so the adapter has a keyword before any screening
        // broadcast.
        lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        adapter = new MeetAdapter(meetList);
        swipeHelper = new SwipeRefreshHelper(swipeRefreshLayout, adapter);
        swipeHelper.setOnSwipeRefreshListener(this);
        swipeHelper.setRefreshEnabled(true);
        swipeHelper.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.setKeyword(lang);

        // Each load-more raises pageIndex before the request, so the first load-more asks for page
        // "2". A failed page is rolled back, so the next load-more asks for it again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(
                () -> {
                    pageIndex++;
                    presenter.loadFilterMeetList(1101,""+pageIndex,searchText);
                }
        );

        recyclerView.setAdapter(adapter);
        adapter.setOnItemOnClickListener(meetModel -> {
            Intent intent = new Intent(mContext, Ac_MeetDetails.class);
            // A meet whose userId equals the logged-in uid opens Ac_MyMeetDetails, any other opens
            // Ac_MeetDetails; both get dateId as a string extra.
            if (meetModel.getUserId() == getLoginModel().getUid()) {
                intent = new Intent(mContext, Ac_MyMeetDetails.class);

            }
            intent.putExtra("dateId", "" + meetModel.getDateId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public void onListLoaded(ArrayList list) {

    }

    @Override
    public void onListSuccess(int code, BaseListModel listmodel) {
        // Posting to recyclerView runs the adapter change from the view's UI-thread queue rather
        // than from the calling thread.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex==1){
                    swipeHelper.finishRefresh();
                    meetList =listmodel.getData();
                    adapter.setNewData(meetList);
                }else {
                    swipeHelper.finishRefresh();
                    // An empty later page ends load-more; a non-empty one re-arms it and appends,
                    // so paging stops only after a page comes back with no items.
                    if (listmodel.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(listmodel.getData());
                    }
                }
            }
        });
    }

    /**
     * A failure on page 1 ends the refresh spinner, and on later pages it ends the load-more
     * state and steps pageIndex back.
     */
    @Override
    public void onListFailed(int code) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex==1){
                    swipeHelper.finishRefresh();
                }else {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onError(int code) {
        super.onError(code);
        // Same rollback as onListFailed, run after the base class's own error handling.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex==1){
                    swipeHelper.finishRefresh();
                }else {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        pageIndex=1;
        // With no search text the spinner is stopped straight away and nothing is requested, so
        // the list keeps its current rows.
        if (!TextUtils.isEmpty(searchText)){
            pageIndex=1;
            presenter.loadFilterMeetList(1101,""+pageIndex,searchText);
        }else {
            swipeHelper.finishRefresh();
        }
    }
}
