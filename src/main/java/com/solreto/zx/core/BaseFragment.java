/*
 * Base fragment that receives RequestView results, shows loading and message feedback, and turns
 * Android's visibility signals into four abstract hooks. Progress is tracked in three dialog
 * fields that dismissProgress closes together. The onSuccess, onError and onCodeError callbacks
 * each dismiss progress before showing any toast. The first showing is routed through initPrepare,
 * which waits for both onActivityCreated and the first visible signal before calling
 * onFirstUserVisible. Later showings and resumes call onUserVisible, and hiding or pausing calls
 * the invisible hooks.
 */
package com.solreto.zx.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.display.SnackbarManager;
import app.region.ForcedLoginDialogUtil;
import app.region.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nispok.snackbar.Snackbar;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;

import dialog.LoadDialog;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import swipe.SnackbarCallback;

/**
 * Fragment 基类，实现了统一的 showToast、showProgress、dismissProgress、getResString 方法
 * 
 */
public abstract class BaseFragment extends Fragment implements RequestView {
	
	public String mTag = getClass().getSimpleName().toString();
	/** Context对象 */
	public BaseActivity mContext;


	public View rootView;
	
	/** 等待框 */
	private MaterialDialog materialDialog;

	private MaterialDialog horizontalMaterialDialog;

	protected LoadDialog loadDialog;

	protected InputMethodManager inputMethodManager;


	protected ForcedLoginDialogUtil forcedLoginOrRechargeDialogUtil;

	
	/**
	 * 返回当前 Fragment，作为接收请求结果的 View
	 * 
	 * @return RequestView
	 */
	public RequestView getBaseView() {
		return this;
	}
	
	/** 显示进度条 */
	@Override
	public void showProgress() {
		// Built once with the loading text; after dismissProgress nulls the field, the next call
		// builds a new dialog.
		if (materialDialog == null)
			materialDialog = new MaterialDialog.Builder(mContext)
					.content(getResString(R.string.loading))
					.progress(true, 0)
					.show();
		else
			materialDialog.show();
	}

	/** 显示土司 */
	@Override
	public void showToast(final String message) {
		showToast(message, 0);
	}

	/** 显示土司 */
	public void showToast(final String message, int color) {
		// Skipped when detached, so a late network callback on a removed fragment shows nothing;
		// otherwise the toast is posted to the UI thread with the application context.
		if (getActivity() != null && isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.getInstance().showShortToast(AskApplication.getInstance(), message);
				}
			});
		}
	}
	
	/** 显示进度条 */
	public void showProgress(String message) {
		// The message is used only when the dialog is built; if the field still holds a dialog,
		// that dialog is reshown with its earlier text.
		if (materialDialog == null)
			materialDialog = new MaterialDialog.Builder(mContext)
					.content(message)
					.progress(true, 0)
					.show();
		else
			materialDialog.show();
	}

	/** 隐藏进度条 */
	public void dismissProgress() {
		if(materialDialog != null){
			// Only materialDialog is nulled, so showProgress builds it afresh next time; the
			// horizontal and load dialogs are kept for reuse.
			materialDialog.dismiss();
			materialDialog = null;
		}

		if(horizontalMaterialDialog != null){
			horizontalMaterialDialog.dismiss();
		}

		if(loadDialog != null){
			loadDialog.dismiss();
		}
	}

	@Override
	public void onCodeError(int code, String message,int type) {
		dismissProgress();
		showToast(message);
	}

	@Override
	public void onError(int type) {
		dismissProgress();
		showToast(getResString(R.string.smssdk_network_error));
	}

	/** 返回String */
	@Override
	public String getResString(int resId) {
		// Returns an empty string while detached instead of calling getString, which needs an
		// attached context.
		String text = "";
		if(isAdded()){
			text = getString(resId);
		}
		return text;
	}
	
	/** 设置布局 */
	public abstract int getContentViewId(Bundle savedInstanceState);
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Casts the host activity, so this fragment may only be attached to a BaseActivity.
		mContext = (BaseActivity) getActivity();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(getContentViewId(savedInstanceState), null);
		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forcedLoginOrRechargeDialogUtil = new ForcedLoginDialogUtil();
	}

	public LoginModel getLoginModel(){
		return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel");
	}

	public void hideSoftKeyboard(){
		if (isAdded()) {
			UIUtil.hideKeyboard(requireActivity());
		}
	}

	/**
	 * isPrepared records that the first of the two events initPrepare waits for has happened; the
	 * isFirst flags send the first resume, first show and first hide down separate paths.
	 */
	private boolean isPrepared;
	private boolean isFirstResume = true;
	private boolean isFirstVisible = true;
	private boolean isFirstInvisible = true;

	public synchronized void initPrepare() {
		// The first call only sets the flag and the second fires onFirstUserVisible. For example,
		// setUserVisibleHint(true) before the activity is created sets isPrepared, and
		// onActivityCreated then fires the hook; in the other order onActivityCreated sets it and
		// the hint fires it.
		if (isPrepared) {
			onFirstUserVisible();
		} else {
			isPrepared = true;
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initPrepare();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (isFirstVisible) {
				isFirstVisible = false;
				initPrepare();
			} else {
				onUserVisible();
			}
		} else {
			if (isFirstInvisible) {
				isFirstInvisible = false;
				onFirstUserInvisible();
			} else {
				onUserInvisible();
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if (isFirstVisible) {
				isFirstVisible = false;
				initPrepare();
			} else {
				onUserVisible();
			}
		} else {
			if (isFirstInvisible) {
				isFirstInvisible = false;
				onFirstUserInvisible();
			} else {
				onUserInvisible();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume is skipped because first visibility is handled by initPrepare; later
		// resumes call onUserVisible only while the hint is true.
		if (isFirstResume) {
			isFirstResume = false;
			return;
		}
		if (getUserVisibleHint()) {
			onUserVisible();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Mirrors onResume: only a fragment whose hint is true reports becoming invisible on
		// pause.
		if (getUserVisibleHint()) {
			onUserInvisible();
		}
	}


	/**
	 * 第一次对用户可见
	 */
	public abstract void onFirstUserVisible();

	/**
	 * 对用户可见
	 */
	public abstract void onUserVisible();

	/**
	 * 第一次对用户不可见
	 */
	public abstract void onFirstUserInvisible();

	/**
	 * 对用户不可见
	 */
	public abstract void onUserInvisible();

	@Override
	public void onSuccess(BaseModel data,int type) {
		// Subclasses that override onSuccess need to call super for the progress dialog to be
		// dismissed.
		dismissProgress();
	}

	public void showProgressHorizontal() {
		if(horizontalMaterialDialog == null) {
            // Built only while the activity is not finishing; an existing dialog is dismissed and
            // shown again.
            if (!getActivity().isFinishing()){
                horizontalMaterialDialog = new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .progress(true, 0)
                        .progressIndeterminateStyle(true)
                        .show();
            }
		}else if (!getActivity().isFinishing()) {
			horizontalMaterialDialog.dismiss();
			horizontalMaterialDialog.show();
		}
	}


	public void showProgressNoCancel() {
		if(materialDialog == null) {
            if (!getActivity().isFinishing()){
                materialDialog = new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .content(getResString(R.string.loading))
                        .autoDismiss(true)
                        .progress(true, 0)
                        .show();
            }
		}else if (!getActivity().isFinishing()) {
			materialDialog.dismiss();
			// Reapplies non-cancelable because the same field may hold a dialog built by
			// showProgress, which leaves it cancelable.
			materialDialog.setCancelable(false);
			materialDialog.show();
		}
	}

	public void showLoadProgress(boolean setCanCanceled) {
		// Created once and reused, while cancelability is set again on every call before showing.
		if (null == loadDialog) {
			loadDialog = new LoadDialog(requireContext());
		}
		if (!getActivity().isFinishing() && isAdded()) {
			loadDialog.setCancelable(setCanCanceled);
			loadDialog.show();
		}
	}

	public void showToastWithAction(String toastString, SnackbarCallback actionClickListener) {
		// Shows a Snackbar with a fixed action label that dismisses itself when the action is
		// tapped.
		SnackbarManager.show(
				Snackbar.with(mContext)
						.text(toastString)
						.duration(0L)
                        .actionLabel(("确定"))
						.actionListener(actionClickListener)
                        .dismissOnActionClicked(true)
				,mContext);
	}



}
