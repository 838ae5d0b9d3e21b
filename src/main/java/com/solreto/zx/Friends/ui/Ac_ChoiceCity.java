/*
 * Shows a two-column list of cities fetched for the current language code, with pull-to-refresh
 * only. initView wires the presenter, adapter and refresh helper and starts a refresh. onRefresh
 * asks for page 1, and the list callbacks post back to the RecyclerView to fill the adapter and
 * stop the spinner. A receiver registered in initData and removed in onDestroy lets broadcasts
 * change the filter or force a reload.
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
import com.solreto.zx.Friends.presenter.impl.ChoiceCityPresenter;
import com.solreto.zx.Friends.ui.adapter.ChoiceCityAdapter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.ui.Ac_ChooseLang;

import java.util.ArrayList;
import java.util.List;

import dataview.ListDataView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 找人
 */
public class Ac_ChoiceCity extends BaseActivityList implements ListDataView, View.OnClickListener {

	/**
	 * 控件
	 */
	private TextView titleView;

	/**
	 * Model
	 */

	private String keyword, nationality, language, locCode, home;
	/**
	 * Only onRefresh writes this; the callbacks use page == 1 to choose between replacing the list
	 * and appending to it.
	 */
	private int page = 1;
	private List cityList = new ArrayList();
	private final int requestCode = 100;
	private boolean unfiltered = false;

	/**
	 * Presenter
	 */
	public ChoiceCityPresenter choicePresenter;

	/**
	 * Adapter
	 */
	public ChoiceCityAdapter cityAdapter;

	private boolean filtered = false;

	@Override
	public int getContentViewId(Bundle savedInstanceState) {
		return R.layout.ac_choice_exhibition;
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.tv_title);

		titleView.setText(getString(R.string.cityAppointment));
		choicePresenter = new ChoiceCityPresenter(this);
		// Starts from the stored language preference; a screening broadcast can replace it.
		locCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
		cityAdapter = new ChoiceCityAdapter(cityList, this);
		refreshController = new SwipeRefreshHelper(refreshLayout, cityAdapter);

		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		recyclerView.addItemDecoration(new SpaceItemDecoration());
		refreshController.setOnSwipeRefreshListener(this);
		cityAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Load more does nothing here
			}
		});

		refreshController.setRefreshEnabled(true);
		// With load-more off, each fetch is a page-1 refresh that replaces the whole list.
		refreshController.setLoadMoreEnabled(false);
		refreshController.autoRefresh();
		recyclerView.setAdapter(cityAdapter);

		(findViewById(R.id.lay_translation)).setOnClickListener(this);
		(findViewById(R.id.lay_mine)).setOnClickListener(this);


	}

	@Override
	public void initData() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("screening");
		intentFilter.addAction("refreshMeetList");
		// Not exported, so only broadcasts from this app reach the receiver; onDestroy unregisters
		// it.
		mContext.registerReceiver(filterReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	private BroadcastReceiver filterReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("screening".equals(action)) {
				nationality = intent.getStringExtra("nationality");
				language = intent.getStringExtra("language");
				locCode = intent.getStringExtra("lang");
				home = intent.getStringExtra("home");
				keyword = intent.getStringExtra("keyword");
				// An empty or null lang marks the list as unfiltered, but locCode is still
				// overwritten, so the next request sends that empty value.
				if (!TextUtils.isEmpty(locCode)) {
					filtered = true;
					unfiltered = false;
				} else {
					filtered = false;
					unfiltered = true;
				}
				refreshController.autoRefresh();
			} else if ("refreshMeetList".equals(action)) {
				onRefresh();
			}
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.lay_translation) {
			// If a broadcast cleared locCode, it is reset from the stored preference before the
			// language picker opens, so the picker starts from the saved language.
			if(!TextUtils.isEmpty(locCode)) {
				startActivityForResult(new Intent(mContext, Ac_ChooseLang.class)
						.putExtra("isBroadcast", true).putExtra("des", getResString(R.string.select_friend_language)).putExtra("locCode", locCode), requestCode);
			}else{
				locCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
				startActivityForResult(new Intent(mContext, Ac_ChooseLang.class)
						.putExtra("isBroadcast", true).putExtra("des", getResString(R.string.select_friend_language)).putExtra("locCode", locCode), requestCode);
			}
		} else if (id == R.id.lay_mine) {
			finish();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		// Clears any pending load-more state before page 1 is requested; 11011 is the request code
		// echoed back in the callbacks.
		cityAdapter.getLoadMoreModule().loadMoreComplete();
		choicePresenter.loadData(11011, page + "", locCode);
	}

	@Override
	public void onItemClick(View v, int position, Object obj) {
		// No action on item click
	}

	@Override
	public void onListSuccess(int requestCode, BaseListModel model) {
		super.onListSuccess(requestCode, model);
		// Adapter changes are posted to the RecyclerView so they run on the UI thread that owns
		// it.
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				if (page == 1) {
					refreshController.finishRefresh();
					ArrayList enrollModels = model.getData();
					cityAdapter.setNewData(enrollModels);
					cityAdapter.getLoadMoreModule().loadMoreEnd(true);
				} else {
					// A later page is appended when it is not empty, and paging is ended either
					// way.
					if (model.getData().size() == 0) {
						cityAdapter.getLoadMoreModule().loadMoreEnd(true);
					} else {
						cityAdapter.getLoadMoreModule().loadMoreComplete();
						cityAdapter.addData(model.getData());
						cityAdapter.getLoadMoreModule().loadMoreEnd(true);
					}
				}
			}
		});

	}

	@Override
	public void onListFailed(int requestCode) {
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				// Only the spinner or the load-more state is reset; the items already shown stay
				// on screen.
				if (page == 1) {
					refreshController.finishRefresh();
				} else {
					cityAdapter.getLoadMoreModule().loadMoreComplete();
				}
			}
		});
	}

	@Override
	public void onError(int requestCode) {
		super.onError(requestCode);
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				if (page == 1) {
					refreshController.finishRefresh();
				} else {
					cityAdapter.getLoadMoreModule().loadMoreComplete();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// unregisterReceiver throws if the receiver was never registered, for example when
		// initData did not run, so the exception is caught and super.onDestroy still runs.
		try {
			mContext.unregisterReceiver(filterReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.top = (DisplayUtil.dip2px(Ac_ChoiceCity.this, 40));
			// With two columns, position parity gives the column. Position 4 (even, left) gets
			// 20dp on the left, position 3 (odd, right) gets 20dp on the right, and every item
			// gets 40dp on top.
			if (parent.getChildLayoutPosition(view) % 2 == 0) {
				outRect.left = (DisplayUtil.dip2px(Ac_ChoiceCity.this, 20));
			}
			if (parent.getChildLayoutPosition(view) % 2 == 1) {
				outRect.right = (DisplayUtil.dip2px(Ac_ChoiceCity.this, 20));
			}
		}
	}
}
