/*
 * Base list fragment that finds a RecyclerView and SwipeRefreshLayout in the subclass layout, runs
 * the subclass setup hooks, and calls loadData when the view exists and the fragment is visible to
 * the user. As a ListRequestView it shows network and server errors as toasts and ignores
 * single-model successes.
 */
package com.solreto.zx.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.region.ToastUtils;

import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.model.BaseModel;

/**
 * 列表 Fragment 基类，实现了统一的 showToast、getResString 方法
 * 
 */
public abstract class BaseFragmentList extends Fragment implements ListRequestView {

	/**
	 * Mirrors the last visibility hint so onStart can load once the view exists.
	 */
	public boolean isVisibleToUser;
	/** Context对象 */
	public BaseActivity mContext;

	public View rootView;

	public RecyclerView recyclerView;

	public SwipeRefreshLayout swipeRefreshLayout;

	
	/** 显示土司 */
	@Override
	public void showToast(final String message) {
		showToast(message, 0);
	}

	/** 显示土司 */
	public void showToast(final String message, int color) {
		if (getActivity() != null && isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.getInstance().showShortToast(AskApplication.getInstance(), message);
				}
			});
		}
	}

	@Override
	public void onCodeError(int code, String message,int type) {
		// Empty or null messages show no toast, whereas BaseFragment shows any message.
		if(!TextUtils.isEmpty(message)){
			showToast(message);
		}
	}

	@Override
	public void onError(int type) {
		showToast(getResString(R.string.smssdk_network_error));
	}

	/** 返回String */
	@Override
	public String getResString(int resId) {
		String text = "";
		if(isAdded()){
			text = getString(resId);
		}
		return text;
	}
	
	/** 设置布局 */
	public abstract int getContentViewId(Bundle savedInstanceState);

	public abstract void initViews();

	public abstract void initListeners();

	public abstract void loadData();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must be a BaseActivity for this cast.
		mContext = (BaseActivity) getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must contain rlData and layRefresh or these fields stay null; initViews and
		// initListeners run after both lookups so they can use them.
		rootView = inflater.inflate(getContentViewId(savedInstanceState), null);
		recyclerView = rootView.findViewById(R.id.rlData);
		swipeRefreshLayout = rootView.findViewById(R.id.layRefresh);
		initViews();
		initListeners();
		return rootView;
	}

	@Override
	public void onSuccess(BaseModel data,int type) {

	}

	@Override
	public void onStart() {
		super.onStart();
		// loadData can run here as well as in setUserVisibleHint, so it runs once when shown and
		// again on each later start while visible.
		if (getView() != null && isVisibleToUser){
			loadData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads only once the view exists. A hint that arrives before onCreateView is just
		// recorded, and the load then happens in onStart.
		if (getView() != null && getUserVisibleHint()) {
			this.isVisibleToUser = true;
			loadData();
		}else {
			this.isVisibleToUser = getUserVisibleHint();
		}
	}
}
