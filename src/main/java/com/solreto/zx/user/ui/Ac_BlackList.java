/*
 * Shows the paged list of blocked users. Tapping a row opens that user's profile, and tapping its
 * item_doSee view unblocks them. List pages arrive through onListSuccess and onListFailed with
 * request code 1. Each unblock instead uses its own increasing request code, so onSuccess can tell
 * which row's request finished. Pending unblocks are tracked in a map from request code to row
 * model, and each successful reply removes that model's row from the adapter.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.adapter.BlackListAdapter;
import com.solreto.zx.user.model.BlackListModel;
import com.solreto.zx.user.presenter.IBlackListPresenter;
import com.solreto.zx.user.presenter.presenterImp.BlackListViewImp;

import friendview.RefreshListener;
import toolbar.ToolbarConfig;
import app.ui.common.widget.listener.EasyOnViewItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Ac_BlackList extends BaseActivityList implements RefreshListener {

    public IBlackListPresenter blackListPresenter;
    /**
     * Holds 0 until onRefresh sets it to 1. Load-more increments it before each request.
     */
    public int page;
    public BlackListAdapter adapter;

    public ArrayList<BlackListModel> blackList;

    public IMineInformationPersenter minePresenter;

    /**
     * Maps each unblock request code to the row model being unblocked. Each entry is removed when
     * its reply reaches onSuccess.
     */
    private final Map<Integer, BlackListModel> pendingUnblocks = new HashMap<>();
    /**
     * The last unblock code issued. The first tap uses 1, the next 2, and so on, so overlapping
     * unblocks never share a map key.
     */
    private int unblockRequest;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return 2131492896;
    }

    @Override
    public void initData() {
        blackList = new ArrayList<>();
        adapter = new BlackListAdapter(blackList, new EasyOnViewItemClickListener() {
            @Override
            public void onItemViewClick(View v, int position) {

                // Unblock passes a request code as the type, so onSuccess(BaseModel,
                // int) removes the matching row from the adapter.
                if (v.getId() == R.id.item_doSee) {
                    // The request code maps to the row's model, so the row can be removed on success
                    int request = ++unblockRequest;
                    pendingUnblocks.put(request, blackList.get(position));
                    // The blocked user's id is sent as a string, together with the request code
                    // that identifies this row.
                    minePresenter.deleteBlack(request, blackList.get(position).getBlackId() + "");
                } else {
                    startActivity(new Intent(Ac_BlackList.this, Ac_MineInformation.class).
                            putExtra("taId", blackList.get(position).getBlackId() + ""));
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                blackListPresenter.getBlackList(1, ++page);
            }
        });
        initList(adapter);
        // recyclerView is inherited, and the adapter is set on it explicitly after initList.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(2131886305)));
        blackListPresenter = new BlackListViewImp(this);
        minePresenter = new MineInformationPersenter(this);
    }

    @Override
    public void onListFailed(int code) {
        super.onListFailed(code);
        // Any list failure stops the refresh and ends load-more. The page counter is not stepped
        // back.
        refreshController.finishRefresh();
        adapter.getLoadMoreModule().loadMoreEnd(false);
    }

    @Override
    public void onRefresh() {
        adapter.getLoadMoreModule().loadMoreComplete();
        page = 1;
        blackList.clear();
        adapter.notifyDataSetChanged();

        blackListPresenter.getBlackList(1, page);
    }

    @Override
    public void onListSuccess(int code, BaseListModel baseListModel) {
        super.onListSuccess(code, baseListModel);
        // The update runs later on the UI thread via the RecyclerView's queue. The reply code is
        // not checked, so every list reply is applied.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    refreshController.finishRefresh();
                    // A first page swaps in the new list. Later pages are appended, and an empty
                    // later page ends load-more.
                    blackList = baseListModel.getData();
                    adapter.setNewData(blackList);
                } else {
                    if (baseListModel.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(baseListModel.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(BaseModel baseModel, int type) {
        super.onSuccess(baseModel, type);
        // Type is the request code given to deleteBlack; the row is found by its model.
        BlackListModel unblocked = pendingUnblocks.remove(type);
        // The row is looked up by model (indexOf uses equals) rather than by stored position, so
        // removal still finds the right row after earlier removals shift positions. An unknown
        // type gets null from the map. After a refresh, the old model may no longer be in
        // blackList. In both cases indexOf usually returns -1 and nothing is removed.
        int index = blackList.indexOf(unblocked);
        if (index >= 0) {
            adapter.remove(index);
        }
    }
}
