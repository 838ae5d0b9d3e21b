/*
 * Runs a simultaneous-interpretation recording screen: the user picks a left and a right language,
 * kept in shared preferences, switches between an online and an offline engine, and starts or
 * stops a session. Once onFlagsChanged marks the session as running, a fresh RecordMessage is
 * created. Each onTranslateResult and onTranslateSentence callback from TranslateDispatcher then
 * folds recognized text and its translation into siModels, keyed through indexMap by sentence
 * index, while the two text panes show the running totals held in FailureCounter. The record is
 * written to LocalRecordStore on a worker thread when a callback asks for it, and again when the
 * closing edit dialog is dismissed, after which the screen finishes. Broadcasts about missing
 * time, failed charges or a required login end a running session from outside, and the
 * transcribing flag gates language changes, mode switches and leaving.
 */
package com.solreto.zx.aiRecorder.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.presenter.imp.AllRecordFragmentPresenter;
import com.solreto.zx.aiRecorder.ui.adapter.RecordSIAdapter;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.ui.RedeemOfflineActivity;
import com.solreto.zx.version1.ui.RedeemRecorderActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.SelectLangActivity;
import com.solreto.zx.wastrans.activity.SelectOfflineLangActivity;
import com.solreto.zx.wastrans.bean.ChildSIModel;
import com.solreto.zx.wastrans.bean.FixOfflinePunctuationModel;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.weight.SIOnOfflineSwitchView;

import app.region.PermissionHelper;
import app.region.ThreadManager;
import app.region.TimeFormatUtils;
import app.region.TimeLimitManager;
import app.region.ToastUtils;

import app.bluetooth.ForegroundServiceManager;
import app.bluetooth.FreeUseManager;
import app.bluetooth.TranslateDispatcher;

import app.translate.LangNameHelper;
import app.translate.NetworkMonitor;
import app.translate.OfflineModelManager;

import dialog.ConfirmDialog;
import app.dialog.EditRecordDialog;

import recorder.store.LocalRecordStore;
import recorder.AudioRecorder;
import limit.NoTimeDialogHelper;
import toolbar.ToolbarConfig;
import app.config2.FailureCounter;
import app.translate2.TranslateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * 笔记本 - 同传
 */
public class RecordPenInterpretationRecordingActivity extends BaseActivity implements TranslateCallback, AudioRecorder.TimeListener, View.OnClickListener {
    /**
     * View references bound by findViewById in initView; they stay null until then, so any method
     * touching them needs initView to have run first.
     */
    public TextView upText;
    public TextView downText;
    public TextView leftLangText;
    public TextView rightLangText;
    public View upHintLayout;
    public TextView downHintText;
    public ImageView actionImage;
    public ScrollView upScroll;
    public ScrollView downScroll;
    public RelativeLayout transportLayout;
    public TextView transportText;
    public TextView upHintText;
    public View upSparkHint;
    public SIOnOfflineSwitchView onOfflineSwitch;
    public RecyclerView recordList;
    public View mergeShowView;
    public View bottomLayout;
    public ImageView changeModeImage;
    public ImageView audioImage;
    public ImageView audioGifImage;
    public TextView timeText;
    public View recordHintView;

    /**
     * Created in initView; it sends the REQ_USER_INFO request, whose answer arrives in onSuccess.
     */
    public AllRecordFragmentPresenter recordPresenter;

    /**
     * Source and target language models read back from shared preferences by loadLangPreferences;
     * startNewRecord takes the record's fromLang from the left one and its toLang from the right
     * one.
     */
    public TranslateLanModel leftLang;
    public TranslateLanModel rightLang;

    /**
     * currentRecord is replaced by startNewRecord at each onFlagsChanged and is the object handed
     * to recordStore; it is null before the first session starts, so the edit dialog and the
     * translate callbacks that read it depend on a session having begun.
     */
    public LocalRecordStore recordStore;
    public RecordMessage currentRecord;

    /**
     * Registered in initView for four actions and unregistered first thing in onDestroy.
     */
    public ActionReceiver actionReceiver;

    /**
     * True from onFlagsChanged until stopTransfer; while true, back and the back icon ask before
     * leaving, and language swaps, language pickers and engine switches are refused.
     */
    public boolean transcribing = false;
    /**
     * The transport-area click starts a transfer only while this is true; startTransfer sets it
     * back to false each time it shows that area.
     */
    public boolean transportReady = false;
    public boolean enabledFlag = true;

    /**
     * Kept so showRechargeDialog can return early while one is already visible; otherwise a new
     * sheet replaces it.
     */
    public BottomSheetDialog rechargeDialog;
    /**
     * Same guard as rechargeDialog: a second stop while this dialog is showing does not open
     * another.
     */
    public EditRecordDialog editDialog;
    /**
     * Address field of the current edit dialog, also filled from a REQ_ADDRESS result.
     */
    public EditText addressEdit;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: REQ_LOAD and
     * REQ_CANCEL return the online left and right picks, and REQ_DATEONE and REQ_DELETE the
     * offline left and right picks.
     */
    public final int REQ_LOAD = 1;
    public final int REQ_CANCEL = 2;
    public final int REQ_DATEONE = 3;
    public final int REQ_DELETE = 4;
    /**
     * A successful return from either redeem screen re-requests user info so the stored usable
     * time is refreshed.
     */
    public final int REQ_RECHARGE = 8775;
    public final int REQ_ADDRESS = 842;
    /**
     * Passed to the presenter rather than to an activity, and matched in onSuccess.
     */
    public final int REQ_USER_INFO = 1834;

    /**
     * Built over siModels, so the list shows each added or changed child once scrollListToBottom
     * calls notifyDataSetChanged.
     */
    public RecordSIAdapter siAdapter;
    /**
     * Current engine; offlineModeRequested is only the intent extra, and offlineMode becomes true
     * only once enough offline models exist.
     */
    public boolean offlineMode = false;
    public boolean offlineModeRequested;
    public final long clickIntervalMs = 500L; // Press pause interval time

    /**
     * Shared by the engine switch and the show-mode toggle, so a tap on either within 500 ms of
     * the last accepted one is ignored; for example, an accepted tap at 1000 ms blocks a tap at
     * 1300 ms (300 < 500) but not one at 1600 ms.
     */
    public volatile long lastClickTime = 0;

    /**
     * Raw map from a callback's sentence index (Integer) to that sentence's position in siModels;
     * for example, if the first kept sentence has index 7, it maps 7 to 0, and later results for 7
     * rewrite siModels entry 0. Offline punctuation-only fragments get no entry, so indices and
     * positions can drift apart.
     */
    public HashMap indexMap = new HashMap();
    public ArrayList<ChildSIModel> siModels = new ArrayList<>();
    /**
     * Shows the dialogs for missing offline models in toggleOfflineMode; released in onDestroy.
     */
    public NoTimeDialogHelper asrController;

    /**
     * A message with what == 1 hides the transport area and offers the idle-close dialog; other
     * codes only reach the base handler.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                transportLayout.setVisibility(View.GONE);
                // 显示转写模式结束Dialog
                showIdleCloseDialog();
            }
        }
    };
    /**
     * During a session, system back asks through the quit dialog; otherwise the callback disables
     * itself before finish so it does not catch the press again.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (transcribing) {
                showQuitDialog();
            } else {
                setEnabled(false);
                finish();
            }
        }
    };

    /**
     * Adding the callback with this activity as lifecycle owner ties it to the activity's
     * lifecycle, so the dispatcher drops it when the activity is destroyed.
     */
    public RecordPenInterpretationRecordingActivity() {
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    /**
     * Both methods end in a record-audio permission request through PermissionHelper; no login
     * screen is opened from here.
     */
    public void onLoginRequired() {
        openLoginPage();
    }
    public void openLoginPage() {
        PermissionHelper.getInstance().requestRecordAudioPermission(this);
    }



    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_record_interpretation_recording;
    }

    /**
     * MainService.currentMode is set to 11 for this screen; startNewRecord copies it into the
     * record type, and onDestroy resets it to 3. The dispatcher and recorder listeners added here
     * are removed in onDestroy.
     */
    @Override
    public void initData() {
        MainService.currentMode = 11;
        recordPresenter.getUserInfo(REQ_USER_INFO);
        recordStore = new LocalRecordStore(AskApplication.getInstance());
        TranslateDispatcher.getInstance().addListener(RecordPenInterpretationRecordingActivity.this);
        registerTimeListener();
    }

    @Override
    public void initView() {
        upText = findViewById(R.id.tvUp);
        downText = findViewById(R.id.tvDown);
        leftLangText = findViewById(R.id.tvLeft);
        rightLangText = findViewById(R.id.tvRight);
        upHintLayout = findViewById(R.id.llUpHint);
        downHintText = findViewById(R.id.tvDownHint);
        actionImage = findViewById(R.id.ivAction);
        upScroll = findViewById(R.id.upScroll);
        downScroll = findViewById(R.id.downScroll);
        transportLayout = findViewById(R.id.rlTransport);
        transportText = findViewById(R.id.tvTransport);
        upHintText = findViewById(R.id.tvUpHint);
        upSparkHint = findViewById(R.id.llUpSparkHint);
        onOfflineSwitch = findViewById(R.id.siOnOfflineSwitchView);
        recordList = findViewById(R.id.rvData);
        mergeShowView = findViewById(R.id.llMergeShowView);
        bottomLayout = findViewById(R.id.rlBottom);
        changeModeImage = findViewById(R.id.ivChange);
        audioImage = findViewById(R.id.ivAudio);
        audioGifImage = findViewById(R.id.ivAudioGif);
        timeText = findViewById(R.id.tvTime);
        recordHintView = findViewById(R.id.tvRecordHint);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.imgChange).setOnClickListener(this);
        leftLangText.setOnClickListener(this);
        rightLangText.setOnClickListener(this);
        actionImage.setOnClickListener(this);
        changeModeImage.setOnClickListener(this);
        transportLayout.setOnClickListener(this);
        upHintLayout.setOnClickListener(this);
        onOfflineSwitch.setOnClickListener(this);

        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.imgChange).setOnClickListener(this);
        leftLangText.setOnClickListener(this);
        rightLangText.setOnClickListener(this);
        actionImage.setOnClickListener(this);
        changeModeImage.setOnClickListener(this);
        transportLayout.setOnClickListener(this);
        upHintLayout.setOnClickListener(this);
        onOfflineSwitch.setOnClickListener(this);

        initRecyclerView();
        // The offline service starts off; handleOfflineIntent at the end of this method may switch
        // it on again.
        OfflineModelManager.getInstance().setOfflineService(false);
        recordPresenter = new AllRecordFragmentPresenter(this);
        upText.setMovementMethod(new ScrollingMovementMethod());
        // The receiver object is created before loadLangPreferences, but registration waits until
        // the filter below is built.
        actionReceiver = new RecordPenInterpretationRecordingActivity.ActionReceiver();
        loadLangPreferences();

        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("action_transcribe_no_time");
        actionFilter.addAction("action_stop_asr");
        actionFilter.addAction("action_failure_times_of_fee_deduction");
        actionFilter.addAction("action_need_login_use");
        // Registered with RECEIVER_EXPORTED, so broadcasts with these actions from outside the app
        // are delivered as well.
        registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_EXPORTED);
        asrController = new NoTimeDialogHelper();
        // Runs last because its paths use onOfflineSwitch, siAdapter and asrController, all of
        // which are set up above.
        handleOfflineIntent();
    }

    /**
     * Each of the four actions ends a running session through stopTransfer, which also opens the
     * closing edit dialog; no-time additionally offers recharge, and need-login shows a login
     * prompt.
     */
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_transcribe_no_time".equals(intent.getAction())) {
                // 转写时长不足
                if (transcribing) {
                    stopTransfer();
                }
                showRechargeDialog();
                // The time label is written again after showRechargeDialog; the text depends on
                // the engine: an expiration message offline, and "0" plus the minute unit online.
                if (rechargeDialog == null) return;
                TextView timeView = rechargeDialog.findViewById(R.id.tvTime);
                if (offlineMode) {
                    timeView.setText(getResString(R.string.text_device_expiration_date_no));
                } else {
                    timeView.setText("0" + getString(R.string.text_user_space_unit_minute));
                }
            } else if ("action_stop_asr".equals(intent.getAction())) {
                if (transcribing) {
                    stopTransfer();
                }
            } else if ("action_failure_times_of_fee_deduction".equals(intent.getAction())) {
                if (transcribing) {
                    stopTransfer();
                }
            } else if ("action_need_login_use".equals(intent.getAction())) {
                if (transcribing) {
                    stopTransfer();
                }
                forcedLoginOrRechargeDialogUtil.showLoginDialog(RecordPenInterpretationRecordingActivity.this);
            }
        }
    }

    public final void registerTimeListener() {
        AudioRecorder.getInstance().addTimeCalculateListener(RecordPenInterpretationRecordingActivity.this);
    }
    /**
     * Reads the "offlineMode" extra; with no request, the screen stays in the online mode set up
     * in initView. With two or more offline models, offline is applied directly without saving the
     * preference or showing a toast. Otherwise toggleOfflineMode runs; for example, with one model
     * installed, it shows the missing-language dialog and the screen stays online.
     */
    public final void handleOfflineIntent() {
        offlineModeRequested =
                getIntent().getBooleanExtra("offlineMode", false);
        if (!offlineModeRequested) return;
        if (OfflineModelManager.getInstance().getOfflineModelCount() >= 2) {
            offlineMode = true;
        }

        if (offlineMode) {
            applyEngineMode();
        } else {
            toggleOfflineMode();
        }
    }
    /**
     * Called after offlineMode changes: when going offline it first calls ensureDefaultModels,
     * then tells OfflineModelManager which engine to use, reloads the language labels and recolors
     * the mode-dependent views.
     */
    public final void applyEngineMode() {
        if (offlineMode) {
            OfflineModelManager.getInstance().ensureDefaultModels();
        }
        OfflineModelManager.getInstance().setOfflineService(offlineMode);
        loadLangPreferences();
        refreshModeViews();
    }
    /**
     * Updates the switch, the three backgrounds, the static voice icon and the adapter's offline
     * flag together, so the list rows follow the same engine as the rest of the screen.
     */
    public final void refreshModeViews() {
        onOfflineSwitch.setCurrentMode(offlineMode);

        if (offlineMode) {
            downScroll.setBackgroundColor(getResources().getColor(R.color.color_record_is_offline));
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is_offline));
            transportLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is_offline));
            audioImage.setImageResource(R.drawable.ic_record_voice_offline_si);
        } else {
            downScroll.setBackgroundColor(getResources().getColor(R.color.color_record_is));
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is));
            transportLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is));
            audioImage.setImageResource(R.drawable.ic_record_voice_online_si);
        }

        siAdapter.setOffline(offlineMode);
    }


    /**
     * A missing preference leaves the previous language unchanged. On a fresh start the field
     * stays null, and startNewRecord then records an empty language code.
     */
    private void loadLangPreferences() {
        TranslateLanModel leftLangModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left");

        TranslateLanModel rightLangModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right");

        if (leftLangModel != null) {
            leftLang = leftLangModel;
            updateLeftLangText();
        }

        if (rightLangModel != null) {
            rightLang = rightLangModel;
            updateRightLangText();
        }
    }
    /**
     * Called only after leftLang was set non-null. The label comes from the flag code; a model
     * named "中文" whose flag code is not "zh" shows getShowName's text instead.
     */
    private void updateLeftLangText() {
        String langName = LangNameHelper.getLangName(AskApplication.getAppContext(), leftLang.getFlagCode());
        leftLangText.setText(langName);

        if (TextUtils.equals(leftLang.getName(), "中文")
                && !TextUtils.equals(leftLang.getFlagCode(), "zh")) {
            String localizedName = LangNameHelper.getShowName(AskApplication.getAppContext(), leftLang.getFlagCode());
            leftLangText.setText(localizedName);
        }
    }
    /**
     * Mirror of updateLeftLangText for rightLang, with the same "中文" rule.
     */
    private void updateRightLangText() {
        String langName = LangNameHelper.getLangName(AskApplication.getAppContext(), rightLang.getFlagCode());
        rightLangText.setText(langName);

        if (TextUtils.equals(rightLang.getName(), "中文")
                && !TextUtils.equals(rightLang.getFlagCode(), "zh")) {
            String localizedName = LangNameHelper.getShowName(AskApplication.getAppContext(), rightLang.getFlagCode());
            rightLangText.setText(localizedName);
        }
    }
    /**
     * Called from onDestroy so the shared AudioRecorder drops this screen's listeners before the
     * activity goes away.
     */
    public final void releaseSpeechSession() {
        AudioRecorder.getInstance().clearListener();
    }
    /**
     * With no item animator, the full notifyDataSetChanged run on each text update redraws rows
     * without change animations; overscroll glow is also turned off.
     */
    public final void initRecyclerView() {
        siAdapter = new RecordSIAdapter(siModels);

        recordList.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordList.setAdapter(siAdapter);
        recordList.setItemAnimator(null);
        recordList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    /**
     * Does nothing before a record exists; otherwise the write runs on the ThreadManager executor
     * so the UI thread is not held by storage.
     */
    public final void saveRecordAsync() {
        if (currentRecord != null) {
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    saveRecordToStore();
                }
            });

        }
    }
    /**
     * Synchronized on the activity, the same monitor the translate callbacks take while changing
     * the child list, so a save and a child update do not run at the same time, and two queued
     * saves run one after another.
     */
    public final synchronized void saveRecordToStore() {
        if (recordStore != null) {
            recordStore.save(currentRecord);
        }
    }

    /**
     * Stops at the first failed gate and returns false: missing record-audio permission (which is
     * then requested), no network while online, or a foreground service that cannot be made to
     * run. When MainService has no instance, the service steps are skipped and the result is still
     * true.
     */
    public final boolean checkAndStartRecording() {
        if (!PermissionHelper.getInstance().hasRecordAudioPermission(this)) {
            PermissionHelper.getInstance().requestRecordAudioPermission(this);
            return false;
        }

        if (NetworkMonitor.NetworkType.NETWORK_NO == NetworkMonitor.getNetworkType() && !offlineMode) {
            ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(),
                    getResources().getString(R.string.smssdk_network_error));
            return false;
        }

        if (MainService.getInstance() != null) {
            if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) {
                return false;
            }
            MainService.getInstance().applyAutoLang(false, true);
        }

        return true;
    }

    /**
     * Only shows the start prompt; transcribing is set later by onFlagsChanged, not here.
     */
    public final void startTransfer() {
        if (checkAndStartRecording()) {
            transportLayout.setVisibility(View.VISIBLE);
            transportText.setText(getString(R.string.text_record_start_transfer));
            transportReady = false;
        }
    }

    /**
     * Marks the session over, sends the abort broadcast and restores the static icons; the edit
     * dialog it opens saves the record and finishes the screen when dismissed.
     */
    private void stopTransfer() {
        transcribing = false;
        sendTransBroadcast("ACTION_ABORT_HANDSET");
        actionImage.setImageResource(R.mipmap.ic_record_bottom_complete);
        audioImage.setVisibility(View.VISIBLE);
        audioGifImage.setVisibility(View.GONE);
        showEditRecordDialog();
    }

    /**
     * Needs currentRecord to be set. The dialog cannot be cancelled by back or outside taps, so
     * only its two buttons close it; the fields start with the record's current name and address,
     * with the cursor at the end of the name.
     */
    public final void showEditRecordDialog() {
        if (editDialog != null && editDialog.isShowing()) return;
        View editView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recording_edit, null);
        editDialog = new EditRecordDialog(mContext);
        editDialog.setCancelable(false);
        editDialog.setContentView(editView);
        EditText tipEdit = editDialog.findViewById(R.id.etTip);
        addressEdit = editDialog.findViewById(R.id.etAddress);
        tipEdit.setText(TextUtils.isEmpty(currentRecord.getName()) ? "" : currentRecord.getName());
        tipEdit.setSelection(tipEdit.getText().length());
        addressEdit.setText(TextUtils.isEmpty(currentRecord.getAddress()) ? "" : currentRecord.getAddress());
        TextView cancelView = editDialog.findViewById(R.id.tvCancel);
        TextView okView = editDialog.findViewById(R.id.tvOk);
        tipEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter delivered with a key event is consumed, so it neither adds a line nor
                // fires an action in the name field; other editor actions fall through.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        addressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed; a name that is empty after trimming keeps the dialog
                // open with a prompt, while an empty address is accepted.
                String address = addressEdit.getText().toString().trim();
                String name = tipEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.text_please_enter_the_recording_name));
                    return;
                }
                currentRecord.setAddress(address);
                currentRecord.setName(name);
                editDialog.dismiss();
            }
        });
        // Every way out of the dialog ends here, so Cancel and OK both save the record and close
        // the screen; Cancel just keeps the previous name and address.
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 数据持久化
                saveRecordAsync();
                // 页面销毁
                finish();
            }
        });
        editDialog.show();
    }
    /**
     * Clears the running transcript and translation totals so the panes start empty, then builds
     * the record. A language that is still null gives an empty code, and the uid is set only when
     * a login model exists.
     */
    public final void startNewRecord() {
        FailureCounter.asrContent = "";
        FailureCounter.translatedContent = "";

        currentRecord = new RecordMessage();
        // One timestamp in milliseconds serves as the creation time and as the input for the
        // title, so both describe the same instant.
        long nameString = System.currentTimeMillis();
        currentRecord.setCreateTime(nameString + "");
        // A random UUID with its dashes removed leaves 32 hex characters; the same id names the
        // recorder's audio, linking audio and record.
        currentRecord.setCliendId(UUID.randomUUID().toString().replace("-", ""));
        currentRecord.setFromLang((leftLang != null ? leftLang.getGoogleAsrCode() : "") + "");
        currentRecord.setToLang((rightLang != null ? rightLang.getGoogleAsrCode() : "") + "");
        currentRecord.setType(MainService.currentMode);
        currentRecord.setAddress("");
        if (getLoginModel() != null) {
            currentRecord.setUid(getLoginModel().getUid() + "");
        }
        String content = getString(R.string.text_simultaneous_recording);
        String title = "";

        // If formatting fails, the title falls back to the recording label alone, because title
        // stays empty.
        try {
            title = TimeFormatUtils.formatDateTime(nameString);
        } catch (Exception e) {
            // Handle any exceptions during date formatting
            e.printStackTrace();
        }

        currentRecord.setName(title + content);
        // The record receives siModels before the first save, the list that the callbacks then
        // keep filling.
        currentRecord.setSiModels(siModels);
        AudioRecorder.getInstance().setName(currentRecord.getCliendId());
        saveRecordAsync();
    }
    /**
     * Offline, the sheet shows the device-expiration text and the recharge button opens
     * RedeemOfflineActivity; online, it shows "0" plus the minute unit and opens
     * RedeemRecorderActivity. Both return under REQ_RECHARGE.
     */
    public final void showRechargeDialog() {
        if ((rechargeDialog != null) && (rechargeDialog.isShowing())) {
            return;
        }
        rechargeDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_record_transfer_recharge_immediately, null);
        rechargeDialog.setContentView(dialogView);
        View avatarLayout = rechargeDialog.findViewById(R.id.llAvatarTime);
        ImageView avatarImage = rechargeDialog.findViewById(R.id.iv_user_photo);
        TextView nameText = rechargeDialog.findViewById(R.id.tvName);
        TextView editText = rechargeDialog.findViewById(R.id.tvTime);
        avatarLayout.setVisibility(View.VISIBLE);
        if (offlineMode) {
            editText.setText(getResString(R.string.text_device_expiration_date_no));
        } else {
            editText.setText("0" + getString(R.string.text_user_space_unit_minute));
        }

        View calayout = rechargeDialog.findViewById(R.id.tvRecharge);
        calayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rechargeDialog.dismiss();

                if (offlineMode) {
                    Intent intent = new Intent(RecordPenInterpretationRecordingActivity.this, RedeemOfflineActivity.class);
                    startActivityForResult(intent, REQ_RECHARGE);
                } else {
                    Intent intent = new Intent(RecordPenInterpretationRecordingActivity.this, RedeemRecorderActivity.class);
                    startActivityForResult(intent, REQ_RECHARGE);
                }

            }
        });
        View iv_close = rechargeDialog.findViewById(R.id.ivClose);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });
        rechargeDialog.show();
    }
    /**
     * The left button dismisses and restarts through startTransfer; the right button only
     * dismisses.
     */
    public final void showIdleCloseDialog() {
        ConfirmDialog tipDialog = new ConfirmDialog(this);
        tipDialog.getIconView().setVisibility(View.GONE);
        tipDialog.getTitleView().setText(getString(R.string.text_record_show_transfering_idle_close));
        tipDialog.getLeftButton().setText(getString(R.string.text_record_show_transfering_idle_close_continue));
        tipDialog.getRightButton().setText(getString(R.string.text_record_show_transfering_idle_close_record));
        tipDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                startTransfer();
            }
        });
        tipDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }
    /**
     * Confirming calls stopTransfer before dismissing, which opens the edit dialog and so leads to
     * saving and finishing; the other button leaves the session running.
     */
    public final void showQuitDialog() {
        ConfirmDialog tipDialog = new ConfirmDialog(this);
        tipDialog.getIconView().setVisibility(View.GONE);
        tipDialog.getTitleView().setText(getString(R.string.text_quit_simultaneous_interpreting));
        tipDialog.getLeftButton().setText(getString(R.string.text_record_recycle_dialog_no));
        tipDialog.getRightButton().setText(getString(R.string.text_record_recycle_dialog_ye));
        tipDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTransfer();
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * Shown when onFlagsChanged starts a session: stop icon on the action button, transport area
     * visible, idle hints hidden.
     */
    public final void showRecordingUi() {
        actionImage.setImageResource(R.mipmap.ic_record_bottom_stop);
        transportLayout.setVisibility(View.VISIBLE);
        upHintLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(upText.getText().toString())) {
            upSparkHint.setVisibility(View.VISIBLE);
        }

        transportLayout.setVisibility(View.VISIBLE);
        upHintLayout.setVisibility(View.GONE);
        upSparkHint.setVisibility(View.VISIBLE);
        recordHintView.setVisibility(View.GONE);
        // The animated icon follows the engine, and Glide decodes the drawable as a GIF into
        // audioGifImage, which then replaces the static audioImage.
        int imgId = R.drawable.ic_record_voice_online_si;
        if (offlineMode) {
            imgId = R.drawable.ic_record_voice_offline_si;
        }
        Glide.with(RecordPenInterpretationRecordingActivity.this).asGif().load(imgId).into(audioGifImage);

        audioImage.setVisibility(View.GONE);
        audioGifImage.setVisibility(View.VISIBLE);
    }

    /**
     * Switches between the per-sentence list and the merged two-pane view. List mode gets a white
     * bottom bar and shows the record hint only when idle; merged mode colors the bar by engine.
     */
    public final synchronized void toggleShowMode() {
        if (mergeShowView.getVisibility() == View.VISIBLE) {
            recordList.setVisibility(View.VISIBLE);
            mergeShowView.setVisibility(View.GONE);
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.white));
            changeModeImage.setImageResource(R.mipmap.ic_record_show_mode_two);
            if (!transcribing) {
                recordHintView.setVisibility(View.VISIBLE);
            }
        } else {
            recordList.setVisibility(View.GONE);
            recordHintView.setVisibility(View.GONE);
            mergeShowView.setVisibility(View.VISIBLE);
            changeModeImage.setImageResource(R.mipmap.ic_record_show_mode_one);
            if (offlineMode) {
                bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is_offline));
            } else {
                bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is));
            }
        }
    }

    /**
     * Swaps by reading each stored side into the opposite field and writing both back; for
     * example, left A and right B become left B and right A. The broadcast carries a switch flag,
     * and the labels are reloaded from the swapped preferences.
     */
    public final synchronized void swapLangs() {
        rightLang = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left");

        leftLang = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right");

        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left",
                leftLang);

        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right",
                rightLang);

        Intent intent = new Intent("ACTION_TRANS_CODE_MODIFY");
        intent.putExtra("action_switch_lang_model", true);
        sendBroadcast(intent);

        loadLangPreferences();
    }

    /**
     * A translation for an index with no child, such as an offline punctuation-only fragment or a
     * translation arriving before its source text, is dropped.
     */
    public final void updateChildTranslation(int index, String translation) {
        Integer position = (Integer) indexMap.get(index);
        if (position != null) {
            siModels.get(position).setTransContent(translation);
        }
    }
    /**
     * A non-empty transcript shows both panes, hides the hints and the transport prompt, and
     * scrolls both panes to the end; an empty one brings the hints back. The visibility checks
     * make each switch happen only on a change of state.
     */
    public final void updateViewVisibility() {
        if (!TextUtils.isEmpty(FailureCounter.asrContent)) {
            if (upText.getVisibility() == View.GONE) {
                upText.setVisibility(View.VISIBLE);
                downText.setVisibility(View.VISIBLE);
                upHintLayout.setVisibility(View.GONE);
                downHintText.setVisibility(View.GONE);
                upSparkHint.setVisibility(View.GONE);
            }
            if (transportLayout.getVisibility() == View.VISIBLE) {
                transportLayout.setVisibility(View.GONE);
            }
            upScroll.fullScroll(ScrollView.FOCUS_DOWN);
            downScroll.fullScroll(ScrollView.FOCUS_DOWN);
        } else {
            if (upText.getVisibility() == View.VISIBLE) {
                upText.setVisibility(View.GONE);
                downText.setVisibility(View.GONE);
                upHintLayout.setVisibility(View.VISIBLE);
                downHintText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The first result for an index goes through buildFixPunctuationModel and, unless that rejects
     * it, becomes a new child with an empty translation and the computed time offset as text.
     * Later results for the same index overwrite the content as given, without punctuation
     * handling.
     */
    public final void updateOrAddChildModel(int index, String speechResult) {
        Integer existingIndex = (Integer) indexMap.get(index);
        if (existingIndex == null) {
            FixOfflinePunctuationModel punctuationModel =
                    buildFixPunctuationModel(index, speechResult);
            if (!punctuationModel.canContinue){
                return;
            }
            ChildSIModel newModel = new ChildSIModel(
                    punctuationModel.content,
                    "",
                    currentTimeOffset + ""
            );
            siModels.add(newModel);
            indexMap.put(index, siModels.indexOf(newModel));
        } else {
            siModels.get(existingIndex).setContent(speechResult);
        }
    }
    /**
     * Punctuation handling applies only offline: a leading ? , . or their full-width forms move
     * onto the previous index's child. For example, with index 4 holding "Hello", content "，world"
     * at index 5 makes it "Hello，" and leaves "world". A lone "。" is appended the same way and
     * canContinue becomes false, so no child is added; if index 4 has no child, the mark is just
     * dropped.
     */
    public final FixOfflinePunctuationModel buildFixPunctuationModel(int index, String content){
        FixOfflinePunctuationModel resultModel = new FixOfflinePunctuationModel(true, content);
        long asrTime = AudioRecorder.getInstance().getDuration();

        if (offlineMode){
            if (!TextUtils.isEmpty(content)){
                Integer indexParentModelPos = (Integer) indexMap.get(index - 1);
                ChildSIModel indexParentModel = null;
                if (indexParentModelPos!= null){
                    indexParentModel =
                            siModels.get(indexParentModelPos);
                }
                // content is non-empty here, so taking its first character cannot fail.
                String startWithChar = content.substring(0, 1);
                if (content.length() == 1) {
                    if (TextUtils.equals(content, "?") || TextUtils.equals(content, ",") || TextUtils.equals(content, ".")
                            || TextUtils.equals(content, "？") || TextUtils.equals(content, "，") || TextUtils.equals(content, "。")) {
                        if (indexParentModel != null) {
                            indexParentModel.setContent(indexParentModel.getContent() + content);
                        }
                        resultModel.canContinue = false;
                    }
                } else if (TextUtils.equals(startWithChar, "?") || TextUtils.equals(startWithChar, ",") || TextUtils.equals(startWithChar, ".")
                        || TextUtils.equals(startWithChar, "？") || TextUtils.equals(startWithChar, "，") || TextUtils.equals(startWithChar, "。")) {
                    if (indexParentModel != null) {
                        indexParentModel.setContent(indexParentModel.getContent() + startWithChar);
                    }
                    resultModel.content = content.substring(1, content.length());
                }
            }
            // Offline, a fragment is stamped with the recorder duration from the previous
            // fragment, and the first one with 1; for example, fragments arriving at durations
            // 2000 and 5000 get offsets 1 and 2000. This runs for rejected punctuation fragments
            // too, so they still advance previousAsrTime.
            if (previousAsrTime == -1) {
                currentTimeOffset = 1;
            } else {
                currentTimeOffset = previousAsrTime;
            }

            previousAsrTime = asrTime;
        } else {
            // Online, the offset is simply the recorder duration at arrival.
            currentTimeOffset = asrTime;
        }
        return resultModel;
    }

    /**
     * Callbacks may arrive off the UI thread, so the text, visibility and list updates are posted
     * with runOnUiThread.
     */
    private void refreshUpText() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upText.setText(FailureCounter.asrContent);
                updateViewVisibility();
                scrollListToBottom();
            }
        });
    }

    /**
     * Same pattern as refreshUpText for the translation pane.
     */
    public final void updateDownText() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downText.setText(FailureCounter.translatedContent);
                updateViewVisibility();
                scrollListToBottom();
            }
        });
    }

    /**
     * Redraws the whole list after scrolling, since children change in place as well as being
     * appended.
     */
    public final void scrollListToBottom() {
        recordList.smoothScrollToPosition(siModels.size());
        siAdapter.notifyDataSetChanged();
    }

    /**
     * Start time of the last accepted start tap, used for the 3-second start guard in onClick.
     */
    public long lastStartTime = 0;


    @Override
    public void onClick(View v) {
        // Same rule as system back, except that finish here does not disable backPressCallback
        // first.
        if (v.getId() == R.id.img_back) {
            if (transcribing) {
                showQuitDialog();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.imgChange) {
            if (transcribing) {
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_asring_cannot_switch_languages));
                return;
            }
            swapLangs();
        } else if (v.getId() == R.id.tvLeft) {
            if (transcribing) {
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_asring_cannot_switch_languages));
                return;
            }
            // The picker and request code follow the engine: the offline picker returns under
            // REQ_DATEONE (left) or REQ_DELETE (right), the online one under REQ_LOAD or
            // REQ_CANCEL; only the left request carries isLeft.
            if (offlineMode){
                startActivityForResult(new Intent(this, SelectOfflineLangActivity.class)
                        .putExtra("isLeft", true), REQ_DATEONE);
            } else{
                startActivityForResult(new Intent(this, SelectLangActivity.class)
                        .putExtra("isLeft", true), REQ_LOAD);
            }
        } else if (v.getId() == R.id.tvRight) {
            if (transcribing) {
                ToastUtils.getInstance().showShortToast(this, getString(R.string.text_asring_cannot_switch_languages));
                return;
            }
            if (offlineMode){
                startActivityForResult(new Intent(this, SelectOfflineLangActivity.class), REQ_DELETE);
            } else {
                startActivityForResult(new Intent(this, SelectLangActivity.class), REQ_CANCEL);
            }
        } else if (v.getId() == R.id.rlTransport) {
            // 开始转写！
            synchronized (RecordPenInterpretationRecordingActivity.class) {
                if (transportReady) {
                    startTransfer();
                }
            }
        } else if ((v.getId() == R.id.ivAction) ||
                (v.getId() == R.id.llUpHint)) {
            if (transcribing) {
                // 正在转写中，使用同一按钮结束
                stopTransfer();
            } else {
                // 开始转写
                synchronized (RecordPenInterpretationRecordingActivity.this){
                    // Usable time is checked per engine: TimeLimitManager offline, FreeUseManager
                    // online. Without a login model the tap does nothing; with one, the recharge
                    // sheet opens.
                    boolean isInvalid = offlineMode
                            ? !TimeLimitManager.getInstance().isOfflineTimeValid()
                            : !FreeUseManager.getInstance().canUseRecordingTransfer();
                    if (isInvalid) {
                        // Check whether the user has logged in.
                        if (getLoginModel() == null){
                            return;
                        }
                        showRechargeDialog();
                        return;
                    }
                    if (transcribing) return;
                    // Starts are limited to one per 3000 ms; for example, a start accepted at
                    // 10000 ms blocks taps until 13000 ms. The session itself begins only when
                    // onFlagsChanged arrives.
                    if (System.currentTimeMillis() - lastStartTime < 3000) return;
                    lastStartTime = System.currentTimeMillis();
                    if (!checkAndStartRecording()) {
                        return;
                    }
                }
            }
        } else if (v.getId() == R.id.siOnOfflineSwitchView) {
            // 转写中不支持切换模式。
            if (transcribing) {
                return;
            }
            if ((System.currentTimeMillis() - lastClickTime) < clickIntervalMs) {
                // 短时间多次点击
                return;
            }
            toggleOfflineMode();
            lastClickTime = System.currentTimeMillis();
        } else if (v.getId() == R.id.ivChange) {
            if ((System.currentTimeMillis() - lastClickTime) < clickIntervalMs) {
                // 短时间多次点击
                return;
            }
            toggleShowMode();
            lastClickTime = System.currentTimeMillis();
        }
    }
    /**
     * Going online needs no check. Going offline needs at least two installed models: with none,
     * the dialog gets an empty message; with one, it gets the missing-language hint. On success
     * the new mode is saved under sp_use_offline_engine and announced before applyEngineMode.
     */
    public final synchronized void toggleOfflineMode() {
        if (!offlineMode) {
            int offlineModelCount = OfflineModelManager.getInstance().getOfflineModelCount();
            if (offlineModelCount <= 0) {
                // 离线模型包均未安装
                asrController.showNoTimeDialog(RecordPenInterpretationRecordingActivity.this, "");
                return;
            } else if (offlineModelCount == 1) {
                // 离线模型缺失
                asrController.showNoTimeDialog(
                        RecordPenInterpretationRecordingActivity.this,
                        getString(R.string.text_offline_si_missing_language_hint));
                return;
            }
        }
        offlineMode = !offlineMode;
        SharedPreferencesUtil.putBoolean("askSpName", "sp_use_offline_engine", offlineMode);
        ToastUtils.getInstance().showShortToast(
                this, offlineMode ?
                        getString(R.string.text_switch_offline_mode) :
                        getString(R.string.text_switch_online_mode));
        applyEngineMode();
    }
    /**
     * Undoes initView and initData: unregisters the receiver, releases the dialog helper, resets
     * the service mode to 3 and detaches from the dispatcher and the recorder before the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(actionReceiver);
        asrController.release();
        MainService.currentMode = 3;
        TranslateDispatcher.getInstance().removeListener(RecordPenInterpretationRecordingActivity.this);
        releaseSpeechSession();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and each branch reads from data. The offline picks
        // reach saveLangModel through applyLangSelection, the online picks directly, so both paths
        // store and broadcast the same way.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_LOAD) {
                TranslateLanModel leftModel = (TranslateLanModel) data
                        .getSerializableExtra("selectedLang");
                saveLangModel(true, leftModel);
            } else if (requestCode == REQ_CANCEL) {
                TranslateLanModel rightModel = (TranslateLanModel) data
                        .getSerializableExtra("selectedLang");
                saveLangModel(false, rightModel);
            } else if (requestCode == REQ_DATEONE) {
                TranslateLanModel leftL = (TranslateLanModel) data
                        .getSerializableExtra("selectedLang");
                applyLangSelection(true, leftL);
            } else if (requestCode == REQ_DELETE) {
                TranslateLanModel rightR = (TranslateLanModel) data
                        .getSerializableExtra("selectedLang");
                applyLangSelection(false, rightR);
            } else if (requestCode == REQ_ADDRESS) {
                String address = data.getStringExtra("Address");
                addressEdit.setText(address);
            } else if (requestCode == REQ_RECHARGE){
                // After a recharge, user info is requested again, and onSuccess stores the new
                // usable time.
                recordPresenter.getUserInfo(REQ_USER_INFO);
            }
        }
    }

    public final void applyLangSelection(boolean isLeft, TranslateLanModel model) {
        saveLangModel(isLeft, model);
    }

    /**
     * Stores the pick under the left or right preference key, broadcasts ACTION_TRANS_CODE_MODIFY
     * with the model under the matching extra, and then reloads the labels from preferences so
     * they show what was just stored.
     */
    private void saveLangModel(boolean isLeft, TranslateLanModel model) {
        Intent intent = new Intent("ACTION_TRANS_CODE_MODIFY");
        if (isLeft) {
            intent.putExtra("action_left_lang_model", model);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                    "askSpName",
                    "sp_translate_model_left", model);
        } else {
            intent.putExtra("action_right_lang_model", model);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                    "askSpName",
                    "sp_translate_model_right", model);
        }

        sendBroadcast(intent);
        loadLangPreferences();
    }

    /**
     * The session actually begins here, not on the start tap: it sets the flag, switches the UI to
     * recording and creates the record. Both flag arguments are ignored.
     */
    @Override
    public void onFlagsChanged(boolean startLeft, boolean startRight) {
        transcribing = true;
        showRecordingUi();
        startNewRecord();

    }

    /**
     * Skipped once the activity is finishing; on the UI thread, values that are zero or negative,
     * or equal to the last shown one, are ignored. For example, 65 arriving twice updates the
     * label once.
     */
    public final void updateTimeText(long timeInSeconds) {
        if (isFinishing()) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timeInSeconds > 0 && lastDisplayTime != timeInSeconds) {
                    lastDisplayTime = timeInSeconds;
                    String formattedTime = TimeFormatUtils.formatElapsedTime(timeInSeconds);
                    timeText.setText(formattedTime);
                }
            }
        });
    }

    @Override
    public void onStateChanged(boolean isRecording) {

    }

    /** TranslateCallback's onStop is the activity's own; the screen has nothing to add to it. */
    @Override
    public void onStop() {
        super.onStop();
    }

    /** TranslateCallback: the interpretation keeps its sentences in its own record; nothing to save here. */
    @Override
    public void saveTranslation() {
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    /**
     * Receives elapsed time from AudioRecorder through the listener added in registerTimeListener.
     */
    @Override
    public void onTimeCalculated(long elapsedTime) {
        if (isFinishing()) {
            return;
        }
        updateTimeText(elapsedTime);
    }

    @Override
    public void onTranslateStart() {

    }

    /**
     * The record's transcript is copied from FailureCounter on the calling thread; the child
     * change then runs on the UI thread under the activity lock. A save is queued only when
     * shouldTts is set. currentRecord must already exist.
     */
    @Override
    public void onTranslateResult(TranslateLanModel model,
                                  String source,
                                  boolean shouldTts,
                                  int index) {
        currentRecord.setContent(FailureCounter.asrContent);
        // The child list is changed on the UI thread, which its adapter and the save read from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (RecordPenInterpretationRecordingActivity.this) {
                    updateOrAddChildModel(index, source);
                }
                if (shouldTts) {
                    saveRecordAsync();
                }
            }
        });
        refreshUpText();
    }
    /**
     * Mirror of onTranslateResult for translations: the record's translation total comes from
     * FailureCounter, the child translation is updated under the same lock, and the translation
     * pane refreshes right away.
     */
    @Override
    public void onTranslateSentence(TranslateLanModel model,
                                    String source,
                                    String translation,
                                    boolean shouldTts,
                                    int index,
                                    boolean hasResponse) {
        currentRecord.setTransContent(FailureCounter.translatedContent);
        // 更新/添加子model
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (RecordPenInterpretationRecordingActivity.this) {
                    updateChildTranslation(index, translation);
                }
                if (shouldTts) {
                    saveRecordAsync();
                }
            }
        });
        // 立刻刷新ui
        updateDownText();
    }


    /**
     * previousAsrTime is -1 until the first offline fragment; currentTimeOffset is the value
     * buildFixPunctuationModel leaves for the next new child; lastDisplayTime starts at -1 so the
     * first positive elapsed time is shown.
     */
    public long previousAsrTime = -1;
    public long currentTimeOffset = 0;
    public long lastDisplayTime = -1;

    // callback
    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        if (requestCode == REQ_USER_INFO){
            if (model == null) return;
            RechargePackageV2Mode data = (RechargePackageV2Mode) model.getData();
            TimeLimitManager.getInstance().saveTimeLengthMode(data.getUsefulTime());
        }

    }

    @Override
    public void onError(int requestCode) {

    }
    @Override
    public void onSpeakStateChanged(boolean isSpeak) {

    }

    /**
     * The toolbar's own title is cleared so that only tv_title shows text. A string title is
     * applied after titleRes, so it wins when both are set. Zero resource ids and empty strings
     * leave their parts unchanged, and showBack false hides the back icon. setSupportActionBar
     * runs last, after everything is configured.
     */
    @Override
    public void setToolBar(ToolbarConfig config) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        if (config.titleRes != 0) {
            TextView tv_title = toolbar.findViewById(R.id.tv_title);
            tv_title.setText(config.titleRes);
        }
        if (config.backgroundColorRes != 0) {
            toolbar.setBackgroundColor(getResources().getColor(config.backgroundColorRes));
        }
        if (!TextUtils.isEmpty(config.title)) {
            TextView tv_title = toolbar.findViewById(R.id.tv_title);
            tv_title.setText(config.title);
        }
        if (!TextUtils.isEmpty(config.rightText)) {
            TextView tv_right = toolbar.findViewById(R.id.tv_right);
            tv_right.setText(config.rightText);
        }
        if (config.logoRes != 0) {
            toolbar.setLogo(config.logoRes);
        }
        if (config.showBack) {
            ImageView img_back = toolbar.findViewById(R.id.img_back);
            img_back.setImageResource(config.backIconRes);
        } else {
            ImageView img_back = toolbar.findViewById(R.id.img_back);
            img_back.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);
    }


}
