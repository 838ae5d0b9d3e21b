/*
 * Shows the languages that can be used offline, with each one's server resource info, and
 * downloads and installs a language's package after a login and purchase check. A shared config
 * package is downloaded first unless an earlier unzip of it was recorded. The language resource
 * package follows from onDownloadSuccess. Each finished zip is unzipped on a single-thread
 * executor. Download callbacks, unzip callbacks and the dialog all update the shared progress
 * fields and ready flags, and refreshProgressView draws them on the UI thread. initView must run
 * before initData, because it creates the presenter, the executor and the adapter.
 */
package com.solreto.zx.wastrans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.ui.RedeemOfflineActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.adapter.OfflinePurchaseDownloadAdapter;
import com.solreto.zx.wastrans.bean.PurchaseDownloadMode;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.presenter.imp.OfflinePurchaseDownloadPresenter;

import app.region.RecordFileUtils;
import app.region.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.translate.FileUtils;
import app.translate.LangNameHelper;
import app.translate.ZipUtils;

import network.download.DownloadManager;

import app.dialog.EditRecordDialog;

import app.translate2.HistoryItemClickListener;

import app.swipemenu.RecordListCallback;

/**
 * Receives both the download callbacks for the config and resource packages and the clicks on the
 * back and recharge views.
 */
public class OfflinePurchaseDownloadActivity extends BaseActivity implements DownloadManager.DownloadListener, View.OnClickListener {

    public String tag = OfflinePurchaseDownloadActivity.class.getSimpleName();
    public RecyclerView recyclerView;
    public OfflinePurchaseDownloadAdapter adapter;
    public OfflinePurchaseDownloadPresenter presenter;
    public TextView balanceText;
    public View backButton;
    /**
     * Holds TranslateLanModel items, filled once in applyResourceInfo; the adapter receives this
     * same list through setItems.
     */
    public ArrayList langList = new ArrayList<TranslateLanModel>();
    /**
     * 下载弹窗
     */
    public EditRecordDialog downloadDialog;
    /**
     * Tags the request that loads the offline language list; only responses with this code update
     * latestMode.
     */
    public final int langListRequestCode = 1040;
    /**
     * Tags the download-success report; onError and onCodeError return early for this code, so its
     * failures never reach the BaseActivity handling.
     */
    public final int uploadErrorCode = 1041;
    /**
     * 兑换
     */
    public final int exchangeRequestCode = 183;
    /**
     * 充值
     */
    public final int rechargeRequestCode = 184;
    /**
     * Set when a language's download button is tapped, then read by the dialog, by the chained
     * resource download and by the resource unzip progress.
     */
    public TranslateLanModel selectedLang;
    /**
     * The last mode that applyMode accepted; its config info supplies the config package URL and
     * sizes.
     */
    public PurchaseDownloadMode downloadMode;
    /**
     * The last server response, which may be null; status 1 here allows a download and
     * onDownloadComplete reapplies it.
     */
    public PurchaseDownloadMode latestMode;
    public View rechargeView;
    /**
     * True when one run downloads both config and resource, so download progress is split by
     * configWeight and resourceWeight.
     */
    public boolean splitProgress = false;
    public int totalProgress = 0;
    public int configProgress = 0;
    public int resourceProgress = 0;
    public int unzipProgress = 0;
    public boolean unzipping = false;
    public boolean configReady = false;
    public boolean resourceReady = false;
    /**
     * Each package's share of the combined download size; set in the download click handler and
     * reset to 0.5 by resetProgress.
     */
    public float configWeight = 0.5f;
    public float resourceWeight = 0.5f;
    /**
     * A single thread, so unzips run one at a time in the order their downloads finished.
     */
    public ExecutorService executor;

    private void initAdapter() {
        adapter = new OfflinePurchaseDownloadAdapter();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setItems(langList);
        adapter.setDownloadListener(new HistoryItemClickListener() {
            @Override
            public void onItemChanged(Object obj, int position) {
                handleItemClick((TranslateLanModel) obj, position);
            }

            // A language row can be downloaded only when a user is logged in and the latest server
            // status is 1; otherwise a login or purchase dialog is shown instead.
            private void handleItemClick(TranslateLanModel obj, int position) {
                selectedLang = obj;
                //未登录
                if (null == presenter.getLoginModel()) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(OfflinePurchaseDownloadActivity.this);
                    return;
                }
                //如果余额足够
                if (null != latestMode && latestMode.getStatus() == 1) {
                    showDownloadDialog();
                    return;
                }

                forcedLoginOrRechargeDialogUtil.showNeedPurchaseDialog(OfflinePurchaseDownloadActivity.this, true);
            }
        });

        adapter.setPurchaseListener(new HistoryItemClickListener() {
            @Override
            public void onItemChanged(Object obj, int position) {
                handleItemClick((TranslateLanModel) obj, position);
            }

            // Flips the row's selection flag in place and redraws every row with
            // notifyDataSetChanged.
            private void handleItemClick(TranslateLanModel obj, int position) {
                if (null != langList) {
                    obj.setSelected(!obj.isSelected());
                    langList.set(position, obj);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setItemListener(new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(OfflinePurchaseDownloadActivity.this, OfflineDetailedInstructionsActivity.class));
            }
        });
    }

    @Override
    public void onDownloadSuccess(String filePath, String tag) {
        long fileSize = new File(filePath).length();
        new StringBuilder().append("onDownloadSuccess ").append(tag).append(" ;fileSize ").append(fileSize);
        // The unzip is only queued here, so the callback returns at once and the resource download
        // can start while config is still unzipping.
        executor.execute(() -> unzipResource(filePath, tag));
        //config下载完成后再下载语言资源包
        if (TextUtils.equals(tag, "config")) {
            DownloadManager.getInstance().download(selectedLang.getResourceInfoBean().getUrl(), FileUtils.getDownloadZipPath(selectedLang.getFlagCode()), selectedLang.getFlagCode(), this);
        }
    }

    /**
     * A reserve of 1073741824 bytes (1024^3) that must stay free on top of the download and unzip
     * sizes.
     */
    public long extraStorageSize = 1073741824L;

    /**
     * 存储空间是否足够
     */
    public final boolean hasEnoughStorage(long configDownloadSize, long configZipFileSize) {
        long availableInternalMemorySize = FileUtils.getAvailableStorage(AskApplication.getAppContext());
        // 下载与解压所需空间再加上预留空间
        long requiredMemorySize = configDownloadSize + configZipFileSize + extraStorageSize;
        "availableInternalMemorySize:".concat(String.valueOf(availableInternalMemorySize)).concat("  requiredMemorySize:").concat(String.valueOf(requiredMemorySize)).concat(" moreMemorySize:" + RecordFileUtils.formatFileSize(extraStorageSize));
        // The check is strict, for example 400 MB download + 1200 MB unpacked + the reserve needs
        // strictly more available than that sum; an equal amount fails.
        return availableInternalMemorySize > requiredMemorySize;
    }

    /**
     * Reads the flag that unzipResource writes after config unzips; when it is unset, any config
     * zip left at the download path is deleted and false is returned.
     */
    public final boolean isConfigUnzipped() {
        boolean result = SharedPreferencesUtil.getBoolean("askSpName", "sp_offline_unzip_success_new_1_" + "config", false);
        if (result) {
            return true;
        }
        File file = new File(FileUtils.getDownloadZipPath("config"));
        if (file.exists()) {
            file.delete();
        }
        return false;
    }

    public final void applyResourceInfo(PurchaseDownloadMode mode) {
        // The language list is built from LangNameHelper's JSON only while it is empty; later
        // calls keep the list and only rebind resource info.
        if (null == langList || langList.size() == 0) {
            ArrayList<TranslateLanModel> list = new ArrayList<>();
            if (LangNameHelper.languageJson == null) {
                LangNameHelper.loadLanguageJson(AskApplication.getAppContext());
            }
            Type type = new TypeToken<ArrayList<TranslateLanModel>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(LangNameHelper.languageJson, type);
            for (TranslateLanModel tm : list) {
                // 过滤不支持离线语言
                if (tm.isSupportOffline()) {
                    langList.add(tm);
                }
            }
        }
        List<PurchaseDownloadMode.ResourceInfoBean> resourceInfo = mode.getResourceInfo();
        for (int i = 0; i < langList.size(); i++) {
            TranslateLanModel translateLanModel = (TranslateLanModel) langList.get(i);
            for (int j = 0; j < resourceInfo.size(); j++) {
                PurchaseDownloadMode.ResourceInfoBean resourceInfoBean = resourceInfo.get(j);
                // Language id is matched to resource code, and the first match wins; a language
                // with no match keeps whatever bean it already had.
                if (translateLanModel.getId() == resourceInfoBean.getCode()) {
                    translateLanModel.setResourceInfoBean(resourceInfoBean);
                    break;
                }
            }
        }
        // The adapter gets the server status, which decides how each row is shown, before its
        // items are reset.
        adapter.setMode(mode.getStatus());
        adapter.setItems(langList);
    }

    public TextView downloadProgress;
    public ProgressBar progressBar;

    public final void showDownloadDialog() {

        // A new dialog is built each time, and progressBar and downloadProgress are replaced, so
        // refreshProgressView always draws into the newest dialog.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_offline_lang_download, null);
        downloadDialog = new EditRecordDialog(mContext);
        downloadDialog.setContentView(contentView);
        downloadDialog.setCanceledOnTouchOutside(false);
        View llDownloadView = (View) downloadDialog.findViewById(R.id.llDownload);
        TextView fileSizeView = (TextView) downloadDialog.findViewById(R.id.tvFileSize);
        View rlProgressView = (View) downloadDialog.findViewById(R.id.rlProgress);
        progressBar = (ProgressBar) downloadDialog.findViewById(R.id.downloadProgress);
        View flCancelDownload = (View) downloadDialog.findViewById(R.id.rlCancelDownload);
        View downloadView = (View) downloadDialog.findViewById(R.id.tvDownload);
        View cancelView = (View) downloadDialog.findViewById(R.id.tvCancel);
        TextView langText = (TextView) downloadDialog.findViewById(R.id.tvName);
        downloadProgress = (TextView) downloadDialog.findViewById(R.id.tvProgress);

        boolean unzipped = isConfigUnzipped();
        long configDownloadSize;
        long configZipFileSize;
        // With config already unzipped, only the resource package counts; otherwise both are
        // summed, for example resource 300 MB + config 100 MB gives a 400 MB download.
        if (unzipped) {
            configDownloadSize = selectedLang.getResourceInfoBean().getSize();
            configZipFileSize = selectedLang.getResourceInfoBean().getAfterDecompressionSize();
        } else {
            configDownloadSize = selectedLang.getResourceInfoBean().getSize() + downloadMode.getConfigInfo().getSize();
            configZipFileSize = selectedLang.getResourceInfoBean().getAfterDecompressionSize() + downloadMode.getConfigInfo().getAfterDecompressionSize();
        }
        long finalConfigDownloadSize = configDownloadSize;
        langText.setText(LangNameHelper.getLangName(AskApplication.getAppContext(), selectedLang.getFlagCode()) + "");
        fileSizeView.setText(getString(R.string.text_offline_download_file_size) + RecordFileUtils.formatFileSize(finalConfigDownloadSize));
        // Before a download starts, cancel only closes the dialog; the in-progress cancel view
        // also stops DownloadManager and ZipUtils.
        cancelView.setOnClickListener(view -> downloadDialog.dismiss());
        flCancelDownload.setOnClickListener(view -> {
            downloadDialog.dismiss();
            DownloadManager.getInstance().cancel();
            ZipUtils.cancel();
        });
        downloadView.setOnClickListener(view -> {
            // Storage is checked at tap time against the sizes worked out when the dialog opened.
            if (!hasEnoughStorage(finalConfigDownloadSize, configZipFileSize)) {
                ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getString(R.string.text_insufficient_storage));
                return;
            }
            resetProgress();
            llDownloadView.setVisibility(View.GONE);
            flCancelDownload.setVisibility(View.VISIBLE);
            fileSizeView.setVisibility(View.INVISIBLE);
            rlProgressView.setVisibility(View.VISIBLE);
            String name = LangNameHelper.getLangName(AskApplication.getAppContext(), selectedLang.getFlagCode());
            langText.setText(name + "");
            // Config is marked ready up front, so completion depends only on the resource download
            // and its unzip.
            if (unzipped) {
                splitProgress = false;
                configReady = true;
                DownloadManager.getInstance().download(selectedLang.getResourceInfoBean().getUrl(), FileUtils.getDownloadZipPath(selectedLang.getFlagCode()), selectedLang.getFlagCode(), OfflinePurchaseDownloadActivity.this);
            } else {
                //config和rdb都需要下载
                //计算config和rdb占比
                if (finalConfigDownloadSize > 0) {
                    resourceWeight = selectedLang.getResourceInfoBean().getSize() * 1f / finalConfigDownloadSize;
                    configWeight = downloadMode.getConfigInfo().getSize() * 1f / finalConfigDownloadSize;
                }
                splitProgress = true;
                // Only config is started here; the resource download begins from onDownloadSuccess
                // once config is saved.
                DownloadManager.getInstance().download(downloadMode.getConfigInfo().getUrl(), FileUtils.getDownloadZipPath("config"), "config", OfflinePurchaseDownloadActivity.this);
            }
        });

        SharedPreferencesUtil.putBoolean("askSpName", "sp_offline_unzip_success" + "config", false);

        downloadDialog.show();
    }

    public final void onDownloadComplete() {
        // Runs only while a dialog exists; it closes the dialog and redraws the list and balance
        // from latestMode.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            applyMode(latestMode);
            ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getResString(R.string.text_offline_download_success));
        }
    }

    public final void restartMainService() {
        if (isFinishing()) return;
        // The engine init is posted to balanceText's view queue, so it runs on the main thread
        // even though unzip callbacks run on the executor thread.
        balanceText.post(new Runnable() {
            @Override
            public void run() {
                MainService mainService = MainService.getInstance();
                if (null != mainService) {
                    mainService.initOfflineEngine();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The list request is posted 150 ms later, while showProgress runs at once.
        recyclerView.postDelayed(() -> {
            presenter.loadOfflineLangList(langListRequestCode);
        }, 150);
        showProgress();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rlData);
        balanceText = (TextView) findViewById(R.id.tvCurrentCurrency);
        backButton = (View) findViewById(R.id.img_back);
        rechargeView = (View) findViewById(R.id.rlRecharge);
        backButton.setOnClickListener(this);
        rechargeView.setOnClickListener(this);

        // The executor and presenter must exist before initAdapter and initData, whose listeners
        // and delayed load use the presenter.
        executor = Executors.newSingleThreadExecutor();
        presenter = new OfflinePurchaseDownloadPresenter(this);
        initAdapter();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_offline_purchase_download;
    }


    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        super.onSuccess(baseModel, requestCode);
        if (requestCode == langListRequestCode) {
            latestMode = (PurchaseDownloadMode) baseModel.getData();
            applyMode(latestMode);
        }
    }

    @Override
    public void onError(int requestCode) {
        if (requestCode == uploadErrorCode) {
            return;
        }
        super.onError(requestCode);
    }

    @Override
    public void onCodeError(int code, String message, int requestCode) {
        if (requestCode == uploadErrorCode) {
            return;
        }
        super.onCodeError(code, message, requestCode);
    }

    public final void applyMode(PurchaseDownloadMode mode) {
        // A null mode or a null resource list is ignored, which keeps the previous downloadMode,
        // balance and rows.
        if (null != mode && null != mode.getResourceInfo()) {
            downloadMode = mode;
            balanceText.setText(String.valueOf(mode.getAccountBalance()));
            applyResourceInfo(mode);
        }
    }

    @Override
    public void onFailed(String filePath, String tag) {
        // Once the activity is finishing, the failure is dropped; otherwise the dialog is closed
        // and a toast shown on the UI thread.
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                    ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getString(R.string.text_offline_download_failed));
                }
            }
        });
    }

    @Override
    public void onProgress(int progress, String filePath, String tag) {
        // Both packages report here; the tag tells updateProgress which share to update.
        updateProgress(progress, tag);
    }

    @Override
    public void onCancelled(String filePath, String tag) {

    }

    /**
     * Runs on the executor thread and unpacks into the offline directory; the fields it changes
     * are read by refreshProgressView on the UI thread.
     */
    public final void unzipResource(String filePath, String tag) {
        try {
            ZipUtils.unzip(filePath, FileUtils.getOfflineDir(), new ZipUtils.ProgressListener() {
                @Override
                public void onComplete() {
                    // The flag key ends with the tag, so the config flag is the one
                    // isConfigUnzipped reads and each language gets its own flag.
                    SharedPreferencesUtil.putBoolean("askSpName", "sp_offline_unzip_success_new_1_" + tag, true);
                    //上报离线服务端
                    if (null != presenter)
                        if (!TextUtils.equals(tag, "config")) {
                            //只有资源包解压成功才通知服务端下载成功
                            presenter.uploadDownloadData(uploadErrorCode, tag);
                        }
                    if (TextUtils.equals(tag, "config")) {
                        // Config being ready lets MainService start its offline engine before the
                        // language package finishes.
                        configReady = true;
                        //通知MainService
                        restartMainService();
                    } else {
                        resourceReady = true;
                    }
                    // With both flags set, this refresh forces 100% and triggers
                    // onDownloadComplete.
                    refreshProgressView();
                    unzipping = false;
                    new StringBuilder().append(tag).append("onUnzipSuccess");
                }

                @Override
                public void onProgress(long unzipSize) {

                    unzipping = false;
                    int unzipProgressValue = 0;
                    //rdb文件
                    if (!TextUtils.equals(tag, "config")) {
                        // Resource unzip progress is a percent of the unpacked size, for example
                        // 150 of 600 MB gives 25.
                        unzipProgressValue = Math.round(unzipSize / (selectedLang.getResourceInfoBean().getAfterDecompressionSize() * 1f) * 100f);
                        if (splitProgress) {
                            // 25 becomes (int)(0.04*25) = 1 here or (int)(0.05*25) = 1 below; the
                            // full download shares 95, so the sum reaches at most 99 when split
                            // and 100 when not.
                            unzipProgress = (int) (0.04f * unzipProgressValue);
                        } else {
                            unzipProgress = (int) (0.05f * unzipProgressValue);
                        }
                    } else {
                        if (TextUtils.equals(tag, "config")) {
                            //config文件解压中
                            unzipping = true;
                        }
                    }
                    refreshProgressView();
                    new StringBuilder().append(tag).append("\u5df2\u7ecf\u89e3\u538b\u7684\u8fdb\u5ea6:").append(unzipProgressValue);
                }
            });
        } catch (Exception e) {
            // After an exception no ready flag is set, so the bar stays capped at 99 and the
            // dialog stays open until cancelled.
            e.printStackTrace();
            unzipping = false;
        }
    }

    public final void updateProgress(int progress, String tag) {
        //config和rdb都在下载中
        if (splitProgress) {
            if (TextUtils.equals(tag, "config")) {
                // Example: split, configWeight 0.25 and 50% downloaded gives (int)(0.95*50*0.25) =
                // (int)11.875 = 11.
                configProgress = (int) (0.95f * progress * configWeight);
            } else {
                resourceProgress = (int) (0.95f * progress * resourceWeight);
            }
        } else {
            // Without a split, a single download fills at most 95 points.
            resourceProgress = (int) (0.95f * progress);
        }
        refreshProgressView();
    }

    public final void refreshProgressView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    // The sum is capped at 99 until both packages are unzipped; once both ready
                    // flags are set it becomes 100, whatever the sum.
                    totalProgress = configProgress + resourceProgress + unzipProgress;
                    if (totalProgress >= 100 && (!configReady || !resourceReady)) {
                        totalProgress = 99;
                    }
                    if (configReady && resourceReady) {
                        totalProgress = 100;
                    }
                    progressBar.setProgress(totalProgress);
                    downloadProgress.setText(totalProgress + "%");
                    // Each refresh after both flags are set calls onDownloadComplete again; its
                    // null check on the dialog is its only guard.
                    if (totalProgress >= 100) {
                        onDownloadComplete();
                    }
                }
            }
        });
    }

    /**
     * Clears the progress state before each new download run; splitProgress is set by the caller
     * afterwards.
     */
    public final void resetProgress() {
        totalProgress = 0;
        configProgress = 0;
        resourceProgress = 0;
        unzipProgress = 0;
        unzipping = false;
        configReady = false;
        resourceReady = false;
        configWeight = 0.5f;
        resourceWeight = 0.5f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //兑换成功
        if (requestCode == exchangeRequestCode && resultCode == RESULT_OK) {
            // An exchange result carries the updated mode in the "data" extra and is applied at
            // once.
            PurchaseDownloadMode purchaseDownloadMode = (PurchaseDownloadMode) data.getSerializableExtra("data");
            onExchangeSuccess(purchaseDownloadMode);
        }
        // The list is reloaded after every returned result, whatever the code.
        presenter.loadOfflineLangList(langListRequestCode);
    }

    public final void onExchangeSuccess(PurchaseDownloadMode purchaseDownloadMode) {
        if (null != purchaseDownloadMode) {
            applyMode(purchaseDownloadMode);
            ToastUtils.getInstance().showShortToast(OfflinePurchaseDownloadActivity.this, getResString(R.string.text_exchange_succeeded));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
                finish();
        } else if (id == R.id.rlRecharge) {
                //未登录
                if (null == getLoginModel()) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(OfflinePurchaseDownloadActivity.this);
                    return;
                }
                startActivityForResult(new Intent(this, RedeemOfflineActivity.class), rechargeRequestCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A download is cancelled only if a dialog was ever opened; shutdown lets an unzip that is
        // already queued finish.
        if (downloadDialog != null) {
            DownloadManager.getInstance().cancel();
        }
        if (executor != null) {
            executor.shutdown();
        }
        if (forcedLoginOrRechargeDialogUtil != null) {
            forcedLoginOrRechargeDialogUtil.release();
        }
    }
}
