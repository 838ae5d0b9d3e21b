/*
 * Shows a list of translation entries and builds new ones from typed text or from voice
 * recognition on either the left or the right side. It also switches between online and offline
 * engines and saves finished entries through TransDao. For a voice entry, startRecognition clears
 * the shared FailureCounter texts, starts a polling task, drops blank entries, and creates
 * currentModel. Later calls copy FailureCounter.asrContent and translatedContent into that entry,
 * saveCurrentModel stores it once per uuid, and onStateChanged stops the polling and restores the
 * idle icons. Typed text follows the same model path, but it goes through sendTranslate, which
 * hands the text to MainService on a new thread.
 */
package com.solreto.zx.wastrans.activity.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragmentList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.HomeActivity;
import com.solreto.zx.wastrans.activity.OfflinePurchaseDownloadActivity;
import com.solreto.zx.wastrans.adapter.TranslateHelperAdapter;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.weight.OnOfflineSwitchView;

import dialog.ConfirmDialog;

import app.region.SwipeRefreshHelper;
import app.region.Logger;
import app.region.ToastUtils;

import app.db.TransDao;

import app.ui.dialog.OfflineIntroDialog;

import app.bluetooth.HandsetBluetoothManager;

import app.swipemenu.RecordListCallback;

import app.config2.FailureCounter;

import app.translate.OfflineModelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * 普通翻译模式界面
 */
public class NormalTranslateFragment extends BaseFragmentList
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Built in setupList. Pull-to-refresh calls onRefresh, and load-more is turned off.
     */
    public SwipeRefreshHelper swipeHelper;

    public String tag = NormalTranslateFragment.class.getSimpleName();
    public View netErrorView;

    public RelativeLayout inputLayout;
    public View bottomLayout;
    public EditText inputEdit;
    public Button cancelButton, transButton;
    /**
     * Tracks whether the typed-input panel is hidden. It starts false, so the first tap on either
     * keyboard icon runs the hide branch in onClick, and only a later tap shows the panel.
     */
    public boolean inputHidden = false;
    public TranslateHelperAdapter adapter;
    /**
     * Backs the adapter. The item-click callback reads this field at click time, so after
     * clearList swaps in a new list, clicks index the new one.
     */
    public ArrayList dataList = new ArrayList();
    public TransDao transDao;
    /**
     * The side the current input belongs to. It is set by the keyboard icons and by
     * startRecognition. createTransModel uses it to pick the source and target languages, and
     * showRecordingHint uses it to pick which icon to animate.
     */
    public boolean fromLeft;

    public OnOfflineSwitchView offlineSwitchView;
    public ImageView leftVoiceImage, rightVoiceImage;
    public TranslateLanModel leftLang, rightLang;
    public TextView mainText;
    public View gifView;
    public ImageView gifImage;
    public DisconnectReceiver disconnectReceiver;
    /**
     * Row offset passed to transDao.queryTransByMode when older records are loaded.
     */
    public int dataOffset = 0;
    public OfflineIntroDialog offlineIntroDialog;

    /**
     * 是否使用离线模式(false 不使用/true 使用)
     */
    public boolean useOffline;
    /**
     * Minimum gap between accepted taps on the offline switch. For example, a tap 300 ms after the
     * last accepted one is ignored, because 300 < 500.
     */
    public final long debounceMs = 500;
    public ConfirmDialog confirmDialog;
    /**
     * Time of the last accepted switch tap. It is written after toggleOfflineMode returns, so the
     * 500 ms window counts from the end of the toggle, not from the tap.
     */
    public volatile long lastClickTime = 0;
    /**
     * Ties the startActivityForResult call in showOfflineDialog to the check in onActivityResult.
     * Both must use the same value.
     */
    public int offlineRequestCode = 55;
    public Handler uiHandler = new Handler();
    public void onShowOfflineIntro() {
        showOfflineIntroIfNeeded();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onListSuccess(int requestCode, BaseListModel data) {

    }

    @Override
    public void onListFailed(int requestCode) {

    }

    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_normal_translate;
    }


    /**
     * Wires pull-to-refresh to this fragment's onRefresh. The helper is initialised before
     * load-more is switched off, and then the list gets its layout manager and adapter.
     */
    public void setupList(BaseQuickAdapter adapter) {
        this.swipeHelper = new SwipeRefreshHelper(this.swipeRefreshLayout, adapter);
        this.swipeHelper.setRefreshEnabled(true);
        this.swipeHelper.setOnSwipeRefreshListener(this);
        this.swipeHelper.init();
        this.swipeHelper.setLoadMoreEnabled(false);
        this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this.mContext, 1, false));
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void loadData() {

    }

    /**
     * readArguments runs first, so useOffline already holds the passed value when the switch view
     * is set at the end. offlineSwitchView and recyclerView must already be bound by initViews
     * when this runs. Tapping an entry hands that row's model to MainService for playback.
     */
    @Override
    public void initListeners() {
        readArguments();
        adapter = new TranslateHelperAdapter(dataList, new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // 试听
                MainService.getInstance().playTranslation((TransLateModel) dataList.get(position), true);
            }
        });

        this.setupList(adapter);
        // Opens the list at its last, newest position.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.setEmptyView(R.layout.empty_view_normal_mode);
        offlineSwitchView.setCurrentMode(useOffline);
    }

    /**
     * getArguments must be non-null. A missing "useOffline" key gives false, and a missing
     * language key leaves that side null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        leftLang = (TranslateLanModel) bundle.getSerializable("leftLangMode");
        rightLang = (TranslateLanModel) bundle.getSerializable("rightLangMode");
        useOffline = bundle.getBoolean("useOffline");
        updateLanguageViews();
        refreshLanguageView();
    }

    private void updateLanguageViews() {

    }

    private void refreshLanguageView() {

    }

    /**
     * The value is always stored, but the views are touched only while the fragment is attached.
     */
    public void setLeftLang(TranslateLanModel langModel) {
        leftLang = langModel;
        if (isAdded()) {
            updateLanguageViews();
        }
    }

    public void setRightLang(TranslateLanModel langModel) {
        rightLang = langModel;
        if (isAdded()) {
            refreshLanguageView();
        }
    }

    /**
     * Reads the saved size, defaulting to 18 here, and rebinds every row so the new size shows at
     * once.
     */
    public void applyFontSize() {
        if (isAdded()) {
            int fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18);
            adapter.setFontSize(fontSize);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the views, routes their clicks to onClick, creates the DAO, and registers the
     * disconnect receiver that onDestroy unregisters. The net-error view stays visible until the
     * handset IMEI has been verified.
     */
    @Override
    public void initViews() {
        leftVoiceImage = rootView.findViewById(R.id.layTranFrom);
        rightVoiceImage = rootView.findViewById(R.id.layTranTo);
        inputEdit = rootView.findViewById(R.id.etTrans);
        cancelButton = rootView.findViewById(R.id.btCancel);
        transButton = rootView.findViewById(R.id.btTrans);
        inputLayout = rootView.findViewById(R.id.layInput);
        bottomLayout = rootView.findViewById(R.id.layBottom);
        gifView = rootView.findViewById(R.id.mainGifView);
        gifImage = rootView.findViewById(R.id.ivMainGif);
        mainText = rootView.findViewById(R.id.tvMain);
        netErrorView = rootView.findViewById(R.id.layoutNeterror);
        offlineSwitchView = rootView.findViewById(R.id.onOfflineSwitchView);
        rootView.findViewById(R.id.imgKeyboardFrom).setOnClickListener(this);
        rootView.findViewById(R.id.imgKeyboardTo).setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        transButton.setOnClickListener(this);
        leftVoiceImage.setOnClickListener(this);
        rightVoiceImage.setOnClickListener(this);
        netErrorView.setOnClickListener(this);
        offlineSwitchView.setOnClickListener(this);
        transDao = new TransDao(AskApplication.getAppContext());
        disconnectReceiver = new DisconnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_bluetooth_disconnected");
        // Registered as exported, so the action can be delivered from outside this app as well.
        getActivity().registerReceiver(disconnectReceiver, filter, Context.RECEIVER_EXPORTED);
        netErrorView.setVisibility(HandsetBluetoothManager.isImeiVerified() ? View.GONE : View.VISIBLE);

    }

    /**
     * Restores the idle voice icons whenever the disconnect action arrives.
     */
    public class DisconnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_bluetooth_disconnected".equals(intent.getAction())) {
                resetVoiceImages();
            }
        }
    }

    /**
     * Posts to the UI thread because callers may run on other threads. The static icons replace
     * any recording GIF that showRecordingHint loaded, and the recording banner is hidden. Nothing
     * happens while detached, since getActivity could be null.
     */
    private void resetVoiceImages() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(AskApplication.getAppContext()).load(R.mipmap.ic_voice_left).into(leftVoiceImage);
                    Glide.with(AskApplication.getAppContext()).load(R.mipmap.ic_voice_right).into(rightVoiceImage);
                    gifView.setVisibility(View.GONE);
                }
            });
        }
    }

    public synchronized void resetVoiceImagesIfAdded() {
        if (isAdded()) {
            resetVoiceImages();
        }
    }

    @Override
    public void onRefresh() {
        // Fetches older records starting at dataOffset, which is reset to the list size after each
        // page and advanced for each entry saved, so every pull loads the page just above the
        // oldest row shown.
        List list = transDao.queryTransByMode("", dataOffset, 1);
        this.swipeHelper.finishRefresh();
        // A page shorter than 15 rows means nothing older remains, so pull-to-refresh is disabled,
        // and nothing in this class turns it back on. For example, 15 rows leave it enabled, while
        // 7 rows disable it.
        if (list != null && list.size() < 15) {
            this.swipeRefreshLayout.setEnabled(false);
        }

        // Inserted at position 0 so older records appear above the ones already shown.
        this.adapter.addData(0, list);

        this.dataOffset = this.dataList.size();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on the two voice icons fail this check and do nothing here.
        if (id != R.id.layTranFrom && id != R.id.layTranTo) {
            if (id == R.id.btCancel) {
                this.inputLayout.setVisibility(View.GONE);
                this.hideSoftKeyboard();
                // The bottom bar reappears 100 ms later, after the input panel is gone and the
                // keyboard has been asked to close.
                this.bottomLayout.postDelayed(new Runnable() {
                    public void run() {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                }, 100L);
                this.inputHidden = true;
            } else if (id == R.id.btTrans) {
                sendTranslate();

            } else if (id == R.id.imgKeyboardFrom) {
                // On an unverified device the tap is consumed and the host switches to its first
                // page.
                if (redirectIfNotVerified()) return;
                // Typed text from this icon is treated as left-side input. The next branch does
                // the same for the right side.
                fromLeft = true;
                if (this.inputHidden) {
                    showInputPanel();
                    inputHidden = false;
                } else {
                    inputHidden = true;
                    this.bottomLayout.setVisibility(View.VISIBLE);
                    this.inputLayout.setVisibility(View.GONE);
                }
            } else if (id == R.id.imgKeyboardTo) {
                if (redirectIfNotVerified()) return;
                fromLeft = false;
                if (inputHidden) {
                    showInputPanel();
                    inputHidden = false;
                } else {
                    inputHidden = true;
                    this.bottomLayout.setVisibility(View.VISIBLE);
                    this.inputLayout.setVisibility(View.GONE);
                }
            } else if (id == R.id.layoutNeterror) {
                redirectIfNotVerified();
            } else if (id == R.id.onOfflineSwitchView) {
                // Debounce for the offline switch. A tap within debounceMs of the last accepted
                // toggle is dropped.
                long now = System.currentTimeMillis();
                if (now - lastClickTime < debounceMs) return;
                toggleOfflineMode();
                lastClickTime = System.currentTimeMillis();
            }

        }
    }

    /**
     * Turning offline mode on requires two offline models. Otherwise the download dialog opens and
     * the mode stays unchanged. Turning it off is always allowed. On success the choice is saved
     * to preferences, announced with a toast, and passed to OfflineModelManager, and default
     * models are ensured only when switching on.
     */
    private synchronized void toggleOfflineMode() {
        if (!useOffline && !OfflineModelManager.getInstance().hasTwoOfflineModels()) {
            showOfflineDialog();
            return;
        }
        useOffline = !useOffline;
        offlineSwitchView.setCurrentMode(useOffline);
        SharedPreferencesUtil.putBoolean("askSpName", "sp_use_offline_engine", useOffline);
        ToastUtils.getInstance().showShortToast(getActivity(), getString(useOffline ? R.string.text_switch_offline_mode : R.string.text_switch_online_mode));
        if (useOffline) {
            OfflineModelManager.getInstance().ensureDefaultModels();
        }
        OfflineModelManager.getInstance().setOfflineService(useOffline);
    }

    /**
     * The hint depends on the downloaded count. Exactly 1 selects the second text, and any other
     * count, such as 0, keeps the first. Confirm opens the download screen but leaves the dialog
     * open, so onOfflineDownloadResult can update it or close it.
     */
    private void showOfflineDialog() {
        confirmDialog = new ConfirmDialog(mContext);

        confirmDialog.getTitleView().setText(getString(R.string.text_dialog_hint));
        int downloadedCount = OfflineModelManager.getInstance().getOfflineModelCount();
        String tips = getString(R.string.text_use_offline_download_hint_one);
        if (downloadedCount == 1) {
            tips = getString(R.string.text_use_offline_download_hint_two);
        }
        confirmDialog.getContentView().setText(tips);
        confirmDialog.getCancelView().setText(getString(R.string.text_exit_cancel));
        confirmDialog.getCancelView().setTextColor(getResources().getColor(R.color.black));

        confirmDialog.getConfirmView().setText(getString(R.string.text_offline_download));
        confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.cancel();
            }
        });
        confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), OfflinePurchaseDownloadActivity.class), offlineRequestCode );
            }
        });
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == offlineRequestCode) {
            onOfflineDownloadResult();
        }
    }

    /**
     * Two or more models: toggleOfflineMode now passes its model check, flips the mode, and the
     * dialog is closed. Exactly one: the dialog text changes to the second hint and the dialog is
     * shown again if it was dismissed. Zero: nothing changes.
     */
    private void onOfflineDownloadResult() {
        int downloadedCount = OfflineModelManager.getInstance().getOfflineModelCount();
        if (downloadedCount >= 2) { // 两者都已经下载完成
            toggleOfflineMode();
            Dialog dialog = confirmDialog;
            if (dialog != null) {
                dialog.cancel();
            }
        } else if (downloadedCount == 1) { // 已下载一个
            if (confirmDialog != null) {
                confirmDialog.getContentView().setText(getString(R.string.text_use_offline_download_hint_two));
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            }
        }
    }

    /**
     * 当 IMEI 尚未校验通过时，切换到首页。
     * @return true 表示本次请求被拦截，调用方应 return
     */
    public final boolean redirectIfNotVerified() {
        // Returns true even when the host is not HomeActivity. In that case nothing is switched,
        // but the caller still stops.
        if (!HandsetBluetoothManager.isImeiVerified()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).switchPageByIndex(0);
            }
            return true;
        }
        return false;
    }

    /**
     * The side is passed to MainService before anything else. The entry is created with the typed
     * text on this thread, then the text, held in a final local, goes to the service on a new
     * thread. This lets the edit field be cleared right away.
     */
    private void sendTranslate() {
        MainService.getInstance().setLeftSideSelected(fromLeft);

        final String text = inputEdit.getText().toString();
        prepareTransModel(text);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainService.getInstance().onTextInput(text);
            }
        }).start();
        inputEdit.setText("");
    }

    /**
     * 创建语音翻译中的创建模型， context + 语言模型
     *
     * @param text
     */
    private void prepareTransModel(String text) {
        // createTransModel only posts the add to the UI thread. Setting the content straight after
        // on the same object means the row shows the typed text when it is bound.
        createTransModel(fromLeft);
        currentModel.setTransContent("");
        currentModel.setContent(text);
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.inputEdit.getWindowToken(), 0);
    }

    /**
     * Hides the bottom bar, shows and focuses the input field, opens the keyboard, and jumps to
     * the newest entry.
     */
    private void showInputPanel() {
        this.bottomLayout.setVisibility(View.GONE);
        this.inputLayout.setVisibility(View.VISIBLE);
        this.inputEdit.setFocusable(true);
        this.inputEdit.requestFocus();
        UIUtil.showKeyboard(this.getActivity(), this.inputEdit);
        this.recyclerView.scrollToPosition(this.adapter.getItemCount() - 1);
    }

    /**
     * The entry currently being built. createTransModel replaces it; clearCurrentContent,
     * refreshTransContent and playTts fill it in; and saveCurrentModel stores it. It is read from
     * both the UI thread and caller threads.
     */
    public TransLateModel currentModel;

    /**
     * 创建新的条目显示
     */
    private synchronized void addCurrentModel() {
        // The posted runnable reads currentModel when it runs on the UI thread, not when it is
        // posted.
        Logger.logVerbose(tag, "addTranslateMode " + currentModel);
        if (currentModel != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(currentModel);
                    adapter.notifyDataSetChanged();
                    scrollToBottom();
                    Logger.logVerbose(tag, "开始创建聊天对话框");
                }
            });

        }
    }

    /**
     * Builds a blank entry for one side, stamped with the current time, the offline flag and a
     * uuid. The uuid is 32 hex characters: the 36-character UUID string minus its 4 dashes. The
     * entry is then appended to the list.
     */
    private void createTransModel(boolean isLeft) {
        currentModel = new TransLateModel();
        currentModel.setLeft(isLeft);
        currentModel.setContent("");
        currentModel.setTransContent("");
        currentModel.setMode(0);
        currentModel.setReverse(false);
        currentModel.setMode(1);
        currentModel.setUuid(UUID.randomUUID().toString().replace("-", ""));

        // isLeft = true gives leftLang → rightLang, and false gives rightLang → leftLang.
        TranslateLanModel source = isLeft ? leftLang : rightLang;
        TranslateLanModel target = isLeft ? rightLang : leftLang;
        currentModel.setCreateTime(System.currentTimeMillis());
        currentModel.setFromLang(source);
        currentModel.setToLang(target);
        currentModel.setHeadset(true);
        currentModel.setOffline(useOffline);
        addCurrentModel();
    }

    /**
     * Animates the speaking side's icon with a recording GIF, then shows the text banner.
     */
    public final void showRecordingHint(String tip) {
        if (fromLeft) {
            Glide.with(getActivity()).asGif().load(R.drawable.ic_normal_record_left).into(leftVoiceImage);
        } else {
            Glide.with(getActivity()).asGif().load(R.drawable.ic_normal_record_right).into(rightVoiceImage);
        }
        showRecordingText(tip);
    }

    /**
     * Removes entries that are null or have empty content. If the blank entry is currentModel
     * while MainService.asrRunning is set, the scan stops there without notifying, so that entry
     * and every later one stay in place.
     */
    private synchronized void removeEmptyModels() {
        if (adapter == null) {
            return;
        }
        List data = this.adapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); ++i) {
                TransLateModel model = (TransLateModel) data.get(i);
                if (model == null || TextUtils.isEmpty(model.getContent())) {
                    if (MainService.asrRunning && model == this.currentModel) {
                        return;
                    }

                    this.adapter.remove(i);
                    // 删除后下一个条目移到当前位置
                    i--;
                    Logger.logVerbose(this.tag, "removeEmptyMode");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Copied from FailureCounter.displayScale by refreshTask.
     */
    public float counterValue = 0;
    public Handler refreshHandler = new Handler();
    /**
     * Reschedules itself every 50 ms. startRecognition calls run() directly, so the first copy is
     * synchronous, and handleStateChanged and onDestroy stop the chain.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            counterValue = FailureCounter.displayScale;
            refreshHandler.postDelayed(refreshTask, 50);
        }
    };

    public void clearContentIfAdded() {
        if (isAdded()) {
            clearCurrentContent();
        }
    }

    /**
     * 用识别到的文本刷新当前条目
     */
    private void clearCurrentContent() {
        // Copies the latest recognised text into the current entry and rebinds. This runs on the
        // caller's thread, unlike refreshTransContent, which posts its rebinding.
        if (currentModel != null) {
            currentModel.setContent(FailureCounter.asrContent);
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    public void refreshTransIfAdded() {
        if (isAdded()) {
            refreshTransContent();
        }
    }

    /**
     * 刷新 对话框内容
     */
    public final void refreshTransContent() {
        // The translation is stored on the caller's thread. The rebind is posted to the UI thread,
        // and the scroll waits a further 500 ms so it runs after the new content is laid out.
        if (currentModel != null) {
            new StringBuilder().append("刷新对话翻译内容...").append(FailureCounter.translatedContent);
            currentModel.setTransContent(FailureCounter.translatedContent);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    }, 500);
                }
            });
        }
    }

    private void scrollToBottom() {
        // 锁对象就是 recyclerView 本身
        synchronized (recyclerView) {
            // Skips an empty list, so no scroll to position -1 is requested.
            if (adapter != null && adapter.getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    public void saveCurrentModel() {
        // Saves only when both the source and translated text are present. The uuid lookup makes
        // repeat calls harmless: a second call for the same entry finds the row and neither
        // inserts nor advances dataOffset.
        if (currentModel != null && !TextUtils.isEmpty(currentModel.getContent()) && !TextUtils.isEmpty(currentModel.getTransContent())) {
            if (transDao == null) {
                transDao = new TransDao(AskApplication.getAppContext());
            }
            if (transDao.findTransByUuid(currentModel.getUuid()) == null) {
                transDao.insertTrans(currentModel);
                dataOffset++;
            }
        }
    }

    public void setPlaceholderVisible(boolean visible) {
        if (isAdded()) {
            // Shows or hides the net-error view, only while attached.
            netErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void clearList() {
        if (isAdded() && adapter != null) {
            // Hands the adapter a fresh empty list instead of clearing the old one. dataOffset is
            // left as it is.
            dataList = new ArrayList();
            adapter.setNewData(dataList);
        }
    }

    /**
     * 是否使用离线模式
     *
     * @param useOffline true 使用离线模式/false在线
     */
    public void setOfflineMode(boolean useOffline) {
        // The flag is kept even while detached, and the switch view is updated only when attached.
        this.useOffline = useOffline;
        if (isAdded()) {
            offlineSwitchView.setCurrentMode(this.useOffline);
        }
    }

    public void refreshFontSize() {
        if (isAdded()) {
            if (adapter != null) {
                // Defaults to 16 here. Unlike applyFontSize, it does not call
                // notifyDataSetChanged.
                int size = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 16);
                adapter.setFontSize(size);
            }
        }
    }

    public void prepareModel(boolean left) {
        createTransModel(left);
    }

    /**
     * 播放当前model 的语音
     *
     * @param isOnlinePlay 是否是在线播放
     */
    public void playTts(boolean isOnlinePlay) {
        if (currentModel == null) {
            new StringBuilder().append("onPlayTts isOnlinePlay").append(isOnlinePlay).append(" currentTransLateModel:").append(currentModel);
            return;
        }
        new StringBuilder().append("onPlayTts isOnlinePlay").append(isOnlinePlay).append(" currentTransLateModel:").append(currentModel).append(" getTransContent:").append(currentModel.getTransContent());

        // If the entry has no translation yet, the latest FailureCounter.translatedContent is used
        // when it is non-empty. Online play calls playTextToSpeech, otherwise playIfNotPlaying.
        // The entry is marked playing only when there is text to play.
        if (MainService.getInstance( ) != null) {
            if (TextUtils.isEmpty(currentModel.getTransContent())) {
                if (!TextUtils.isEmpty(FailureCounter.translatedContent)) {
                    currentModel.setTransContent(FailureCounter.translatedContent);
                }
            }
            if (currentModel != null && !TextUtils.isEmpty(currentModel.getTransContent())) {
                if (isOnlinePlay) {
                    MainService.getInstance().playTextToSpeech(currentModel, true);
                }else {
                    MainService.getInstance().playIfNotPlaying(currentModel, true);
                }
                currentModel.setPlaying(true);
            }
        }
    }

    /**
     * 显示 录音中的信息展示
     *
     * @param tip 提示文本
     */
    public final void showRecordingText(String tip) {
        // Joins the hint resource and tip with a space. When the saved UI language starts with
        // "zh", every space is stripped, including any inside the tip, so "A B" becomes "AB".
        String recordingTips = getResources().getString(R.string.text_recording_main_hint);
        if (fromLeft) {
            recordingTips = recordingTips + " " + tip;
        } else {
            recordingTips = recordingTips + " " + tip;
        }

        String currentLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        if (!TextUtils.isEmpty(currentLanguage)) {
            if (currentLanguage.startsWith("zh")) {
                recordingTips = recordingTips.replaceAll(" ", "");
            }
        }
        gifView.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).asGif().load(R.drawable.gif_recording).into(gifImage);
        mainText.setText(recordingTips);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示离线模型下载信息介绍
     */
    public void showOfflineIntroIfNeeded() {
        if (isAdded()) {
            // Shown only if the user has not acknowledged it and AskApplication.isDebugMode is
            // false. Setting that flag afterwards stops later calls in the same process from
            // showing it again.
            boolean isIKnow = SharedPreferencesUtil.getBoolean("askSpName", "sp_i_know_offline", false);
            if (!AskApplication.isDebugMode && !isIKnow) {
                offlineIntroDialog = new OfflineIntroDialog(getActivity());
                offlineIntroDialog.show();
                AskApplication.isDebugMode = true;
            }
        }
    }

    /**
     * Posted to the UI thread. If there is no activity, the call is dropped.
     */
    public void onStateChanged(boolean isRunning) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleStateChanged(isRunning);
                }
            });
        }
    }

    /**
     * Stops the displayScale polling and restores the idle icons.
     */
    public final void handleStateChanged(boolean isRunning) {
        resetState();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        resetVoiceImages();
    }

    /**
     * Forwards to startRecognition on the UI thread. The call is dropped if the fragment has no
     * activity.
     */
    public void onRecognitionResult(boolean fromLeft, String tip) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startRecognition(fromLeft, tip);
            }
        });
    }

    /**
     * The shared texts are cleared first so the new entry cannot pick up the previous utterance.
     * Polling then starts, and blank leftovers are removed before the new blank entry is created
     * and posted.
     */
    public final void startRecognition(boolean left, String name) {
        fromLeft = left;
        FailureCounter.asrContent = "";
        FailureCounter.translatedContent = "";
        refreshTask.run();
        removeEmptyModels();
        showRecordingHint(name);
        prepareModel(left);
    }

    public void sendBroadcastAction(String msg) {
        Intent intent = new Intent(msg);
        // Requires an attached activity, since getActivity is used without a null check.
        getActivity().sendBroadcast(intent);
    }

    public final void resetState() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setup: the receiver from initViews is unregistered, the polling chain is
        // stopped, any open download dialog is dismissed, and the abort action is broadcast.
        getActivity().unregisterReceiver(disconnectReceiver);
        refreshHandler.removeCallbacks(refreshTask);
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        sendBroadcastAction("ACTION_ABORT_HANDSET");

    }
}
