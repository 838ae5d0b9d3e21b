/*
 * Shows a paged visitor list from getMyVisitor, with pull-to-refresh and load-more. onRefresh and
 * onLoadMore set page before each request. onListSuccess then uses page to decide whether the
 * response replaces the list or is appended to it.
 */
package com.solreto.zx.user.ui;

import android.os.Bundle;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.impl.DynamicPersenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.adapter.VisitorAdapter;

import contract.DynamicView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import toolbar.ToolbarConfig;

public class Ac_MyVisitor extends BaseActivityList implements DynamicView {
    public VisitorAdapter adapter;
    public DynamicPersenter presenter;
    public ArrayList visitorList;
    /**
     * Starts at 0 and becomes 1 on the first refresh. It holds the page last requested, not the
     * last one received.
     */
    public int page;
    public final int firstPage = 1;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_my_visitor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.myVisitors)));
        presenter = new DynamicPersenter(this);
        visitorList = new ArrayList();
        adapter = new VisitorAdapter(visitorList);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, so onListSuccess sees the requested page.
                // Example: after a refresh, page 1 becomes 2 and the response is appended; if no
                // refresh ran first, 0 becomes 1 and the response replaces the list.
                presenter.getMyVisitor(1,++page);
            }
        });
        // The language string is handed to the adapter before the list is attached.
        adapter.setLang(SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        setupRecyclerView(adapter);
    }

    @Override
    public void onRefresh() {
        page = firstPage;
        presenter.getMyVisitor(1,page);
    }

    @Override
    public void onListSuccess(int requestCode, BaseListModel baseListModel) {
        super.onListSuccess(requestCode, baseListModel);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(page == firstPage){
                    refreshController.finishRefresh();
                    visitorList = baseListModel.getData();
                    adapter.setNewData(visitorList);
                }else {
                    // An empty later page marks the end of load-more; otherwise its items are
                    // appended.
                    if(baseListModel.getData().size() == 0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(baseListModel.getData());
                    }
                }
            }
        });

    }
}
