/*
 * Lists the user's collected meets in a refreshable list that loads more pages as the user
 * scrolls. A refresh fetches page 1 and replaces the list, and load-more fetches the next page.
 * The page index is committed only when a reply arrives, after which the reply is either shown as
 * the new list, appended, or used to end load-more.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.Friends.ui.adapter.MyMeetCollectionAdapter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;

import toolbar.ToolbarConfig;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import contract.MeetView;

public class Ac_MyMeetCollection extends BaseActivityList implements MeetView {
    public MeetPersenter presenter;
    /**
     * Last page that came back successfully. It is 0 until the first refresh sets it to 1.
     */
    public int pageIndex;
    /**
     * Page number of the request in flight. onListSuccess copies it into pageIndex.
     */
    private int requestedPage;
    public final int firstPage = 1;

    public MyMeetCollectionAdapter adapter;

    public ArrayList meetList;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_my_meet_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The list keyword comes from the stored "defaultLanguage" preference.
        setToolBar(new ToolbarConfig(getString(R.string.title_meet_details_my_collectioned)));
        presenter=new MeetPersenter(this);

        meetList=new ArrayList<>();

        adapter=new MyMeetCollectionAdapter(meetList);
        // The index is raised only when the reply arrives, so a failed page is retried with the
        // same number.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                  requestedPage = pageIndex + 1;
                  presenter.mylike(1,""+requestedPage);
            }
        });

        adapter.setKeyword(SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        setupRecyclerView(adapter);

    }

    @Override
    public void onRefresh() {
        pageIndex = firstPage;
        requestedPage = firstPage;
        presenter.mylike(1,""+pageIndex);

    }

    @Override
    public void onListSuccess(int type, BaseListModel model) {
        super.onListSuccess(type, model);
        // After a refresh, pageIndex is 1. Load-more then asks for 2, and this line sets pageIndex
        // to 2 when that reply arrives.
        pageIndex = requestedPage;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(pageIndex==firstPage){
                    refreshController.finishRefresh();
                    meetList=model.getData();
                    adapter.setNewData(meetList);
                }else{
                    refreshController.finishRefresh();

                    // An empty page after the first one ends load-more. Any other page is
                    // appended.
                    if (model.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();

                        adapter.addData(model.getData());
                    }

                }
            }
        });
    }
}
