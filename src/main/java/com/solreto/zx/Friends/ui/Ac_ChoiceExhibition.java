/*
 * Shows a two-column grid of exhibition entries, loaded by the presenter under request code 11012
 * with the current language code. Loads start from the swipe-refresh helper, which is given this
 * activity as its refresh listener. Results come back through onListSuccess, onListFailed and
 * onError, and each one posts its UI work to the list view. A not-exported receiver, registered in
 * initData and removed in onDestroy, lets other screens change the language filter or force a
 * reload.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.region.SwipeRefreshHelper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.Friends.presenter.impl.ChoiceExhibitionPresenter;
import com.solreto.zx.Friends.ui.adapter.ChoiceExhibitionAdapter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.ui.Ac_ChooseLang;

import java.util.ArrayList;
import java.util.List;

import dataview.ListDataView;

public class Ac_ChoiceExhibition extends BaseActivityList implements ListDataView, View.OnClickListener {
    private ChoiceExhibitionAdapter adapter;
    private ChoiceExhibitionPresenter presenter;
    private String language;
    private String nationality;
    private String home;
    private String keyword;
    private String languageCode;
    private TextView tv_title;
    /**
     * Page number sent with each load; onRefresh resets it to 1, and the result callbacks treat 1
     * as a full reload rather than an appended page.
     */
    private int pageIndex = 1;   //接口加载数据第几页
    private List items = new ArrayList();   //列表数据
    private final int requestCode = 100;
    /**
     * Set by the screening broadcast: languageSet when it carried a non-empty language code,
     * languageUnset when it did not, so exactly one is true after such a broadcast.
     */
    private boolean languageUnset = false;
    private boolean languageSet = false;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_choice_exhibition;
    }

    @Override
    public void initData() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // screening carries new filter values, and refreshMeetList only asks for a reload.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        filter.addAction("screening");
        filter.addAction("refreshMeetList");
        mContext.registerReceiver(screeningReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(this.getString(R.string.exhibitionAppointment));
        presenter = new ChoiceExhibitionPresenter(this);
        // The starting filter is the stored default language; a screening broadcast can replace it
        // later.
        languageCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        adapter = new ChoiceExhibitionAdapter(items, this);
        refreshController = new SwipeRefreshHelper(refreshLayout, adapter);
        refreshController.setOnSwipeRefreshListener(this);
        // Two spans per row; SpaceItemDecoration relies on this to choose left or right padding by
        // position parity.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        refreshController.setRefreshEnabled(true);
        refreshController.setLoadMoreEnabled(false);
        refreshController.autoRefresh();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.lay_translation).setOnClickListener(this );
        findViewById(R.id.lay_mine).setOnClickListener(this );
    }

    @Override
    public void onItemClick(View view, int position, Object object) {

    }

    @Override
    public void onRefresh() {
        // Goes back to the first page and clears pending load-more state before requesting, so the
        // success callback replaces the list instead of appending to it.
        pageIndex = 1;
        adapter.getLoadMoreModule().loadMoreComplete();
        presenter.loadData(11012, pageIndex + "", languageCode);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // When no language code is held, the stored default is read again before the chooser
        // opens; both branches otherwise send the same extras and request code.
        if (i == R.id.lay_translation) {
            if (!TextUtils.isEmpty(languageCode)) {
                startActivityForResult(new Intent(mContext, Ac_ChooseLang.class)
                        .putExtra("isBroadcast", true)
                        .putExtra("des", getResString(R.string.select_friend_language))
                        .putExtra("locCode", languageCode), requestCode);

            } else {
                languageCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
                startActivityForResult(new Intent(mContext, Ac_ChooseLang.class)
                        .putExtra("isBroadcast", true)
                        .putExtra("des", getResString(R.string.select_friend_language))
                        .putExtra("locCode", languageCode), requestCode);
            }
        } else if (i == R.id.lay_mine) {
            finish();

        }
    }

    /**
     * 广播接收者, 用于筛选条件更新和列表刷新
     */
    private BroadcastReceiver screeningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A screening broadcast overwrites all five filter fields, languageCode included, with
            // null for any absent extra; both branches then reload through autoRefresh.
            if ("screening".equals(action)) {
                nationality = intent.getStringExtra("nationality");
                language = intent.getStringExtra("language");
                languageCode = intent.getStringExtra("lang");
                home = intent.getStringExtra("home");
                keyword = intent.getStringExtra("keyword");
                if (!TextUtils.isEmpty(languageCode)){
                    languageSet = true;
                    languageUnset = false;
                    refreshController.autoRefresh();
                }else {
                    languageSet = false;
                    languageUnset = true;
                    refreshController.autoRefresh();
                }
            }else if ("refreshMeetList".equals(action))
                onRefresh();
        }
    };
    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the call is guarded and any failure is only logged before the base
            // class tears down.
            mContext.unregisterReceiver(screeningReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every cell gets 40dp of top space; even positions (left column) get 20dp on the left
            // and odd ones (right column) 20dp on the right. Position 3 gives 3 % 2 = 1, so it
            // gets right padding only.
            outRect.top= DisplayUtil.dip2px(Ac_ChoiceExhibition.this,40);
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = DisplayUtil.dip2px(Ac_ChoiceExhibition.this, 20);
            }
            if (parent.getChildLayoutPosition(view) % 2 == 1) {
                outRect.right = DisplayUtil.dip2px(Ac_ChoiceExhibition.this, 20);
            }
        }
    }
    @Override
    public void onListSuccess(final int reqNoCode, final BaseListModel model) {
        super.onListSuccess(reqNoCode, model);
        // Posted to the list view so that the adapter and refresh changes run on the UI thread.
        // Page 1 replaces the data; a later non-empty page is appended. Every path ends with
        // loadMoreEnd(true), in line with paging being disabled.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex == 1) {
                    refreshController.finishRefresh();
                    List data = model.getData();
                    adapter.setNewData(data);
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    if (model.getData().size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        adapter.addData(model.getData());
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                }
            }
        });
    }

    @Override
    public void onListFailed(int reqNoCode) {
        // Stops only the indicator that matches the page: the refresh spinner for page 1, the
        // load-more state otherwise. The current list is kept.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex == 1) {
                    refreshController.finishRefresh();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onError(int reqNoCode) {
        // Same page-dependent cleanup as onListFailed, run after the base class has handled the
        // error.
        super.onError(reqNoCode);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex == 1) {
                    refreshController.finishRefresh();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

    }
}
