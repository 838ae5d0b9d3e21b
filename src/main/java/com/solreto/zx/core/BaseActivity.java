/*
 * Base for the app's activities. onCreate applies the status bar style, drops a duplicate launcher
 * start, sets the subclass layout, calls initView then initData, and registers for the local exit
 * broadcast. It also implements the RequestView callbacks: success, error and code-error results
 * dismiss any loading dialog, and error messages become toasts. Three loading indicators are kept
 * as fields (two MaterialDialogs and a LoadDialog), and dismissProgress closes all of them.
 * onDestroy dismisses them, cancels OkHttp calls tagged with this activity and unregisters the
 * exit receiver.
 */
package com.solreto.zx.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.nispok.snackbar.Snackbar;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.zhy.http.okhttp.OkHttpUtils;

import app.region.ForcedLoginDialogUtil;
import app.region.NetworkStateUtil;
import app.region.PermissionHelper;
import app.region.ToastUtils;

import app.display.SnackbarManager;

import app.translate.NetworkMonitor;

import dialog.LoadDialog;

import lang.ContextWrapperHelper;

import toolbar.ToolbarConfig;

import swipe.SnackbarCallback;

public abstract class BaseActivity extends AppCompatActivity implements RequestView {
    protected String TAG = this.getClass().getSimpleName();
    protected BaseActivity mContext;
    /**
     * Action of the local broadcast that finishes each activity whose ExitReceiver is registered.
     */
    protected static final String EXITACTION = "action.exit";
    /**
     * Static, so it is shared by all activities; inspectNet stores the latest NetworkStateUtil
     * result here.
     */
    private static int netMobile = -1;
    /**
     * Shared by showProgress(String) and showProgressNoCancel, which differ in cancelability; it
     * is set to null by dismissProgress.
     */
    private MaterialDialog materialDialog;
    private MaterialDialog horizontalMaterialDialog;
    private Toolbar toolbar;
    /**
     * Created once and then reused; dismissProgress hides it but keeps the instance, so the
     * cancelable flag from its first creation stays.
     */
    private LoadDialog loadDialog;
    protected InputMethodManager inputMethodManager;
    protected ExitReceiver exitReceiver = new ExitReceiver();

    public abstract int getContentViewId(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData();

    /**
     * Created before the launcher check, so it exists even when onCreate returns early.
     */
    protected ForcedLoginDialogUtil forcedLoginOrRechargeDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        forcedLoginOrRechargeDialogUtil = new ForcedLoginDialogUtil();

        // 已有任务时又从桌面图标启动，直接关闭该 Activity，回到原来的界面
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();

            // Only a MAIN/LAUNCHER start of an activity that is not the task root is dropped;
            // returning here skips the layout, initView, initData and receiver registration.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // A value of 0 means no layout is set here.
        int contentViewId = getContentViewId(savedInstanceState);
        if (contentViewId != 0) {
            setContentView(contentViewId);
        }
        // mContext and inputMethodManager are assigned before initView and initData, so both hooks
        // can use them.
        mContext = this;
        inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initData();
        registerExitReceiver();
    }

    /**
     * Runs before the layout is set; subclasses can override it to change the status bar style.
     */
    public void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Whatever SharedPreferencesUtil returns for the askLoginModel key in the askSpName store is
     * cast to LoginModel.
     */
    public LoginModel getLoginModel() {
        LoginModel loginModel = (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel");
        return loginModel;
    }

    /**
     * Returns null until setToolBar has assigned toolbar.
     */
    public ImageView getImgRight() {
        if (toolbar != null) {
            ImageView img_right = (ImageView) toolbar.findViewById(R.id.img_right);
            return img_right;
        }
        return null;
    }

    public TextView getTextRight() {
        if (toolbar != null) {
            TextView tv_right = (TextView) toolbar.findViewById(R.id.tv_right);
            return tv_right;
        }
        return null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
        // Cancels OkHttp calls whose tag is getBaseView(), that is, this activity.
        OkHttpUtils.getInstance().cancelTag(getBaseView());
        // 注销广播接收器
        unregisterExitReceiver();
    }


    /**
     * Needs a layout with R.id.toolbar containing tv_title, tv_right and img_back. The text title
     * is applied after titleRes, so when both are set the text wins. With showBack false, img_back
     * is hidden and gets no click handler.
     */
    public void setToolBar(ToolbarConfig toolBarConfig) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Clears the Toolbar's built-in title so that only tv_title shows text.
        toolbar.setTitle("");
        if (toolBarConfig.titleRes != 0) {
            TextView tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
            tv_title.setText(toolBarConfig.titleRes);
        }
        if (toolBarConfig.backgroundColorRes != 0) {
            toolbar.setBackgroundColor(getResources().getColor(toolBarConfig.backgroundColorRes));
        }
        if (!TextUtils.isEmpty(toolBarConfig.title)) {
            TextView tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
            tv_title.setText(toolBarConfig.title);
        }
        if (!TextUtils.isEmpty(toolBarConfig.rightText)) {
            TextView tv_right = (TextView) toolbar.findViewById(R.id.tv_right);
            tv_right.setText(toolBarConfig.rightText);
        }

        if (toolBarConfig.logoRes != 0) {
            toolbar.setLogo(toolBarConfig.logoRes);
        }

        if (toolBarConfig.showBack) {
            ImageView img_back = (ImageView) toolbar.findViewById(R.id.img_back);
            img_back.setImageResource(toolBarConfig.backIconRes);
            img_back.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }
            );
        } else {
            ImageView img_back = (ImageView) toolbar.findViewById(R.id.img_back);
            img_back.setVisibility(View.GONE);
        }
        // The toolbar becomes the action bar only after all views on it are configured.
        setSupportActionBar(toolbar);
    }

    /**
     * Hides the keyboard, then shows a snackbar with a confirm action that dismisses it when
     * tapped and calls snackbarCallback.
     */
    public void showToastWithAction(String msg, SnackbarCallback snackbarCallback) {
        hideSoftKeyboard();
        SnackbarManager.show(
                Snackbar.with(this)
                        .text(msg)
                        .duration(0L)
                        .actionLabel(R.string.confirm)
                        .actionListener(snackbarCallback)
                        .dismissOnActionClicked(true), this);
    }

    /**
     * 请求网络前统一显示
     */
    @Override
    public void showProgress() {
        // RequestView's loading hook always uses the non-cancelable dialog.
        showProgressNoCancel();
    }

    /**
     * 显示加载框
     */
    public void showProgress(String text) {
        // If materialDialog already exists, text is ignored: the old dialog is shown again with
        // its old content and made cancelable.
        if (materialDialog == null) {
            if (!BaseActivity.this.isFinishing()) {
                materialDialog =
                        new MaterialDialog.Builder(this)
                                .content(text)
                                .autoDismiss(true)
                                .progress(true, 0)
                                .show();
            }
        } else {
            if (!BaseActivity.this.isFinishing()) {
                materialDialog.dismiss();
                materialDialog.setCancelable(true);
                materialDialog.show();
            }
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadProgress(boolean cancelAble) {
        // cancelAble is only applied when the LoadDialog is first created; later calls ignore it,
        // even after dismissProgress.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCancelable(cancelAble);
        }

        // A dialog is only shown while the activity is not finishing.
        if (!BaseActivity.this.isFinishing()) {
            loadDialog.show();
        }
    }

    /**
     * 显示加载框
     */
    public void showProgressHorizontal() {
        if (horizontalMaterialDialog == null) {
            if (!BaseActivity.this.isFinishing()) {
                horizontalMaterialDialog =
                        new MaterialDialog.Builder(this)
                                .content(getResString(R.string.loading))
                                .autoDismiss(true)
                                .progress(true, 0)
                                .progressIndeterminateStyle(true)
                                .show();
            }

        } else {
            // The existing dialog is dismissed and shown again rather than rebuilt.
            if (!BaseActivity.this.isFinishing()) {
                horizontalMaterialDialog.dismiss();
                horizontalMaterialDialog.show();
            }
        }
    }

    /**
     * 显示无取消按钮的加载框
     */
    public void showProgressNoCancel() {
        if (materialDialog == null) {
            if (!BaseActivity.this.isFinishing()) {
                materialDialog =
                        new MaterialDialog.Builder(this)
                                .cancelable(false)
                                .content(getResString(R.string.loading))
                                .autoDismiss(true)
                                .progress(true, 0)
                                .show();
            }

        } else {
            // The existing dialog is reused with cancelable reset to false, because
            // showProgress(String) may have set it to true.
            if (!BaseActivity.this.isFinishing()) {
                materialDialog.dismiss();
                materialDialog.setCancelable(false);
                materialDialog.show();
            }
        }
    }

    /**
     * 消除加载框
     */
    public void dismissProgress() {
        // Can be called when nothing is showing. The MaterialDialogs are nulled so the next show
        // builds new ones, while loadDialog is kept for reuse.
        if (null != materialDialog) {
            materialDialog.dismiss();
            materialDialog = null;
        }
        if (null != horizontalMaterialDialog) {
            horizontalMaterialDialog.dismiss();
            horizontalMaterialDialog = null;
        }

        if (null != loadDialog) {
            loadDialog.dismiss();
        }
    }

    /**
     * 获取当前语言
     *
     * @return
     */
    public String getCurrentLang() {
        // Reads defaultLanguage from the askSpName store; the value when unset depends on
        // SharedPreferencesUtil.
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        return language;
    }
    /**
     * 判断当前网络是否为联网状态
     */
    public boolean isNetConnect() {
        NetworkMonitor.NetworkType networkType = NetworkMonitor.getNetworkType();
        // Any network type other than NETWORK_NO counts as connected.
        if (NetworkMonitor.NetworkType.NETWORK_NO != networkType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否有网络
     */
    public boolean inspectNet() {
        // Stores the NetworkStateUtil value in the shared static field, but the returned result
        // comes only from isNetConnect.
        netMobile = NetworkStateUtil.getNetworkState(this);
        return isNetConnect();
    }

    /**
     * 文字资源国际化转换
     *
     * @param stringRes
     * @return
     */
    @Override
    public String getResString(int stringRes) {
        return getString(stringRes);
    }

    /**
     * Also serves as the OkHttp cancel tag in onDestroy.
     */
    public RequestView getBaseView() {
        return this;
    }

    /**
     * dp -> px
     *
     * @param px dp
     * @return px
     */
    public int dp2px(float px) {
        //DisplayMetrics: 感受显示设备的方法和信息。
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The argument is in dp, and adding 0.5 rounds to the nearest pixel: 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5px.
        return (int) (px * dm.density + 0.5f);
    }

    // 强制隐藏软键盘
    public void hideSoftKeyboard() {

        // softInputMode is compared as a whole, so a mode that combines STATE_HIDDEN with adjust
        // flags still proceeds. A focused view is needed for its window token.
        if ((getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    // 广播类，用来接收请求退出的消息
    public class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent through
     * LocalBroadcastManager in this process reach it; the global sendBroadcast in
     * sendTransBroadcast does not.
     */
    public void registerExitReceiver() {
        // 定义意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        // 为过滤器添加过滤动作
        intentFilter.addAction(EXITACTION);
        // 注册一个广播接收器
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, intentFilter);
    }

    public void unregisterExitReceiver() {
        // 注销广播接收器
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);
    }

    @Override
    public void showToast(final String error) {
        // Can be called from any thread: the toast, and the dialog dismissal in the two-argument
        // overload, run on the UI thread.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        showToast(error, Toast.LENGTH_SHORT);
                    }
                }
        );
    }

    /**
     * 显示toast
     *
     * @param msg
     */

    public void showToast(String msg, int length) {
        // Loading dialogs are dismissed first, then a short toast is shown through the application
        // context whatever length is.
        dismissProgress();
        ToastUtils.getInstance().showShortToast(AskApplication.getInstance(), msg);
    }

    /**
     * attachBaseContext
     *
     * @param newBase baseContext
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so getString and getResString
        // resolve against the wrapped context.
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    /**
     * 发送广播
     *
     * @param action
     */
    public void sendTransBroadcast(String action) {
        // A global broadcast with no extras.
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }


    /**
     * 没有网络
     *
     * @param tag
     */
    @Override
    public void onError(int tag) {
        // Handles a network failure: dismisses the loading dialogs and shows the network error
        // string.
        dismissProgress();
        showToast(getResString(R.string.smssdk_network_error));
    }


    /**
     * 返回的权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded, with this activity, to the PermissionHelper singleton after the
        // framework has handled them.
        PermissionHelper.getInstance()
                .onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onSuccess(BaseModel response, int tag) {
        // Subclasses that override this should call super so the loading dialog closes.
        dismissProgress();
    }


    @Override
    public void onCodeError(int tag, String msg, int code) {
        dismissProgress();
        // TextUtils.isEmpty covers null, so a null or empty message gives no toast, but the
        // dialogs are still dismissed.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }
}
