/*
 * Runs a recording screen that either records raw audio only or runs live transcription, online or
 * offline, and keeps the result in a RecordMessage saved to local storage. initView binds the
 * views and reads the intent flags. initData then registers with TranslateDispatcher and the
 * shared recorder, loads the saved language, and may start the offline engine or create a new
 * record. Transcription results arrive through TranslateCallback, are merged into siModels through
 * indexMap, and are pushed to the list, the text view and storage. Either stop path opens the
 * edit-name dialog; dismissing it saves the record and finishes the activity. onDestroy
 * unregisters the receiver, removes the dispatcher listener and stops the recorders.
 */
package com.solreto.zx.aiRecorder.ui;

import android.annotation.SuppressLint;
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
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.protobuf.ByteString;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.presenter.imp.AllRecordFragmentPresenter;
import com.solreto.zx.aiRecorder.ui.adapter.RecordTranscribeAdapter;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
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

import app.translate.AudioRecorder;
import app.translate.LangNameHelper;
import app.translate.NetworkMonitor;
import app.translate.OfflineModelManager;

import dialog.ConfirmDialog;
import app.dialog.EditRecordDialog;
import recorder.store.LocalRecordStore;
import limit.NoTimeDialogHelper;
import app.config2.FailureCounter;
import app.translate2.TranslateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity is its own transcription callback, time listener and click listener. Two recorder
 * types are in play: the app.translate AudioRecorder instance field feeds audio chunks into the
 * recorder.AudioRecorder singleton, which reports elapsed time back through onTimeCalculated.
 */
public class RecordPenRecordingActivity extends BaseActivity implements TranslateCallback, recorder.AudioRecorder.TimeListener, View.OnClickListener {
    /**
     * Created in initData. saveRecord skips saving while this is still null.
     */
    public LocalRecordStore recordStorage;
    /**
     * Wraps the siModels list itself, so items added to that list appear after
     * notifyDataSetChanged.
     */
    public RecordTranscribeAdapter transcribeAdapter;
    /**
     * Stays null until createNewRecord runs. If it is still null, showEditNameDialog finishes the
     * activity instead of showing the dialog.
     */
    public RecordMessage currentRecord;
    public TextView contentText;
    public TextView bottomLangText;
    /**
     * Loaded from the "sp_translate_model_left" preference. It stays null when nothing is stored,
     * and createNewRecord then writes an empty fromLang.
     */
    public TranslateLanModel currentLanguage;
    public RelativeLayout transportLayout;
    /**
     * The recharge sheet. showTimeRechargeDialog reuses its showing state to avoid stacking a
     * second sheet, and the receiver writes into its time view.
     */
    public BottomSheetDialog bottomSheetDialog;
    public TextView transportText;

    /**
     * Belongs to the most recently created edit dialog. A REQUEST_ADDRESS result writes the picked
     * address into it.
     */
    public EditText addressEdit;
    public EditRecordDialog editDialog;
    public AllRecordFragmentPresenter recordPresenter;
    public SIOnOfflineSwitchView onOfflineSwitch;
    public RecyclerView recordList;
    public ScrollView scrollView;
    public View normalContentView;
    public RecordActionReceiver receiver;
    /**
     * Non-null only between startRecording and stopRecording. stopRecording nulls it, so repeated
     * stops do nothing.
     */
    public AudioRecorder audioRecorder;


    /**
     * A 500 ms debounce for the record-pen and offline-switch buttons. All click paths share
     * lastClickTime, so a click on one button also throttles the others.
     */
    public final long clickIntervalMillis = 500;
    public volatile long lastClickTime = 0;
    /**
     * Request codes passed to startActivityForResult or the presenter. onActivityResult and
     * onSuccess branch on these values.
     */
    public final int REQUEST_LEFT_LANG = 1;
    public final int REQUEST_RIGHT_LANG = 3;
    public final int REQUEST_ADDRESS = 342;
    public final int REQUEST_RECHARGE = 8774;
    public int pendingRequestCode = 112;
    public final int REQUEST_USER_INFO = 1834;

    /**
     * True between onResume and onStop.
     */
    public boolean isResumed = false;

    /**
     * Set by canStartRecording once the foreground service is running, and cleared by
     * stopTransfer. While it is true, language switching and the offline toggle are blocked and
     * back presses stop the transfer.
     */
    public boolean isTranscribing = false;
    /**
     * Checked under the class lock when the transport bar is clicked. startTransport clears it
     * only when recording can start.
     */
    public boolean isTransportPending = false;
    /**
     * Chooses the offline engine, the offline language picker, the offline time check, and the
     * offline colours and animation.
     */
    public boolean isOfflineMode = false;
    /**
     * Read from the "onlyRecord" intent extra. In this mode only raw audio is captured, and the
     * back press or stop button finishes the recording.
     */
    public boolean isOnlyRecordMode = false;
    /**
     * Read from the "offlineMode" intent extra. autoStartIfNeeded uses it to switch to the offline
     * engine on open.
     */
    public boolean openInOfflineMode = false;
    /**
     * Keys are the result ids from onTranslateResult, and values are positions in siModels.
     * Entries are only added, so a later result with the same id updates the same row.
     */
    public HashMap indexMap = new HashMap<Integer, Integer>(); //id和位置的映射
    /**
     * The same list is handed to the adapter and to currentRecord through setSiModels, so the
     * saved record and the screen share these rows.
     */
    public ArrayList<ChildSIModel> siModels = new ArrayList<ChildSIModel>();
    public NoTimeDialogHelper usageLimitHelper;

    public View recorderBottomView, onlyRecorderBottomView, recordHintView, onlyRecordAudioView, hintView;
    public ImageView onlyRecordImage, changeImage, actionImage, audioImage, audioGifImage, topAudioImage, topAudioGifImage;
    public TextView onlyRecordText, timeText, topTimeText;


    /**
     * Set only after the audio recorder starts without throwing. It decides whether the stop
     * button starts or finishes, and whether a back press finishes the recording.
     */
    public boolean isRecordingStarted = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     * Message what 1 hides the transport bar and asks whether to keep going; other values are
     * ignored.
     */
    public Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    transportLayout.setVisibility(View.GONE);
                    showIdleCloseDialog();
                    break;
            }
        }
    };


    /**
     * Enabled from creation, so every back press, including the system gesture, is routed to
     * handleBackPress.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBackPress();
        }
    };
    /**
     * -1 means no offline segment has been timed yet. After that it holds the recorder duration
     * seen at the previous new offline item.
     */
    public long lastSegmentTime =-1;
    /**
     * The timestamp given to the next new transcription row. buildPunctuatedModel sets it.
     */
    public long currentSegmentTime = 0;
    /**
     * The last seconds value drawn. Starting at -1 means the first positive value is always shown.
     */
    public long displayedDuration = -1;

    public RecordPenRecordingActivity() {
        // Registering with the activity as lifecycle owner removes the callback automatically when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onSuccess(BaseModel data, int code) {
        super.onSuccess(data, code);
        switch (code) {
            case REQUEST_USER_INFO:
                // 处理用户信息请求的响应
                if (data != null) {
                    RechargePackageV2Mode model = (RechargePackageV2Mode) data.getData();
                    TimeLimitManager.getInstance().saveTimeLengthMode(model.getUsefulTime());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /** TranslateCallback: the recorder keeps its text in its own record; nothing to save here. */
    @Override
    public void saveTranslation() {
    }

    /**
     * Three cases. Idle: the activity just finishes. Busy in only-record mode: the recording is
     * stopped and the edit dialog opens. Busy in transcription mode: stopOrFinish stops the
     * transfer, or finishes if no transfer is running.
     */
    public final void handleBackPress() {
        if (isRecordingStarted || isTranscribing) {
            if (isOnlyRecordMode) {
                finishRecording();
            }else {
                stopOrFinish();
            }
        } else {
            finish();
        }
    }

    /**
     * Runs from initData after loadTranslateLanguages, so the new record can take the saved
     * language as fromLang.
     */
    public final void initOnlyRecordMode() {
        if (isOnlyRecordMode) {
            showOnlyRecordLayout();
            createNewRecord();
        }
    }

    /**
     * Hides the transport bar, the online/offline switch and the language label, and keeps the
     * transcription bottom bar INVISIBLE rather than GONE so the layout keeps its space.
     */
    public final void showOnlyRecordLayout() {
        normalContentView.setVisibility(View.VISIBLE);
        transportLayout.setVisibility(View.GONE);
        onOfflineSwitch.setVisibility(View.GONE);
        onlyRecorderBottomView.setVisibility(View.VISIBLE);
        recorderBottomView.setVisibility(View.INVISIBLE);
        recordHintView.setVisibility(View.GONE);
        onlyRecordAudioView.setVisibility(View.VISIBLE);
        bottomLangText.setVisibility(View.GONE);
    }

    public final void showNormalLayout() {
        normalContentView.setVisibility(View.GONE);
        transportLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the stop icon and an animated GIF whose drawable depends on isOfflineMode, and hides
     * the static icon and both hints.
     */
    public final void showRecordingUi() {
        transportLayout.setVisibility(View.VISIBLE);

        transportText.setText(getString(R.string.text_record_start_transfer));
        actionImage.setImageResource(R.mipmap.ic_record_bottom_stop);
        @DrawableRes int res = R.drawable.ic_record_voice_online_si;
        if (isOfflineMode) {
            res=R.drawable.ic_record_voice_offline_si;
        }
        Glide.with(this).asGif().load(res).into(audioGifImage) ;

        audioImage.setVisibility(View.GONE);
        audioGifImage.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        recordHintView.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewId(@Nullable Bundle savedInstanceState) {
        return R.layout.ac_record_recording;
    }

    @Override
    public void initView() {

        contentText = findViewById(R.id.tvContent);
        bottomLangText = findViewById(R.id.tvBottomLang);

        transportLayout = findViewById(R.id.rlTransport);
        transportText = findViewById(R.id.tvTransport);
        scrollView = findViewById(R.id.scroll);
        normalContentView = findViewById(R.id.llNormalContent);
        onOfflineSwitch = findViewById(R.id.onOfflineSwitchView);
        recordList = findViewById(R.id.rvData);
        recorderBottomView = findViewById(R.id.clRecorderBottom);
        onlyRecorderBottomView = findViewById(R.id.clOnlyRecorderBottom);
        recordHintView = findViewById(R.id.tvRecordHint);
        onlyRecordAudioView = findViewById(R.id.llOnlyRecordAudio);
        onlyRecordImage = findViewById(R.id.ivOnlyRecord);
        onlyRecordText = findViewById(R.id.tvOnlyRecord);
        changeImage = findViewById(R.id.ivChange);
        actionImage = findViewById(R.id.ivAction);

        timeText = findViewById(R.id.tvTime);
        topTimeText = findViewById(R.id.tvTimeTop);
        audioImage = findViewById(R.id.ivAudio);
        audioGifImage = findViewById(R.id.ivAudioGif);
        topAudioImage = findViewById(R.id.ivAudioTop);
        topAudioGifImage = findViewById(R.id.ivAudioGifTop);
        hintView = findViewById(R.id.llHint);

        findViewById(R.id.img_back).setOnClickListener(this);

        findViewById(R.id.ivAction).setOnClickListener(this);

        findViewById(R.id.rlTransport).setOnClickListener(this);
        findViewById(R.id.tvRecordHint).setOnClickListener(this);
        findViewById(R.id.rlNormalStop).setOnClickListener(this);
        onOfflineSwitch.setOnClickListener(this);
        changeImage.setOnClickListener(this);
        bottomLangText.setOnClickListener(this);
        initRecordList();
        isOnlyRecordMode = getIntent().getBooleanExtra("onlyRecord", false);
        openInOfflineMode = getIntent().getBooleanExtra("offlineMode", false);

        // Resets the offline service at screen start. startEngine enables it again only when
        // offline mode is chosen.
        OfflineModelManager.getInstance().setOfflineService(false);
        // Sets the shared mode value to 13 for only-record and 12 otherwise. createNewRecord
        // stores this value as the record type, and onDestroy sets it to 3.
        if (isOnlyRecordMode) {
            MainService.currentMode = 13;
        }else {
            MainService.currentMode = 12;
        }
        recordPresenter = new AllRecordFragmentPresenter(this);

        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Registered once here and unregistered in onDestroy.
        registerActionReceiver();
        usageLimitHelper = new NoTimeDialogHelper();
    }

    @Override
    public void initData() {
        recordStorage = new LocalRecordStore(AskApplication.getInstance());
        TranslateDispatcher.getInstance().addListener(this);
        autoStartIfNeeded();
        recordPresenter.getUserInfo(REQUEST_USER_INFO);
        loadTranslateLanguages();
        initOnlyRecordMode();
        registerTimeListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LEFT_LANG:
                saveLeftLanguage(true, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                break;
            case REQUEST_RIGHT_LANG:
                saveRightLanguage(true, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                break;
            case REQUEST_ADDRESS:
                String address = data.getStringExtra("Address");
                addressEdit.setText(address);
                break;
            case REQUEST_RECHARGE:
                recordPresenter.getUserInfo(REQUEST_USER_INFO);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            handleBackPress();
        } else if (v.getId() == R.id.rlNormalStop) {
            // Without microphone permission, the click only asks for permission. The debounce time
            // is not updated, so the next click after granting works at once.
            if (!PermissionHelper.getInstance().hasRecordAudioPermission(this)) {
                PermissionHelper.getInstance().requestRecordAudioPermission(this);
                return;
            }
            if (System.currentTimeMillis() - lastClickTime < clickIntervalMillis) {
                return;
            }
            // isRecordingStarted decides the action. The first accepted click starts audio
            // capture, and a later one stops it and opens the edit dialog.
            if (!isRecordingStarted) {
                //开始录制
                startRecording();
                updateRecordButton(1);
            } else {
                //停止录制,并转到编辑对话框
                finishRecording();
                updateRecordButton(2);
            }
            lastClickTime = System.currentTimeMillis();
        }else if (v.getId() == R.id.tvBottomLang) {
            // Switching language during an active transfer is refused with a toast.
            if (isTranscribing) {
                ToastUtils.getInstance().showShortToast(this,getString(R.string.text_asring_cannot_switch_languages));
                return;
            }
            openLanguageSelect(false, true);
        } else if (v.getId() == R.id.rlTransport) {
            // Locks on the class object rather than on this instance, so this check does not wait
            // for the instance lock held by saving or result handling.
            synchronized (RecordPenRecordingActivity.class) {
                if (isTransportPending) {
                    startTransport();
                }
            }
        } else if (v.getId() == R.id.onOfflineSwitchView) {
            if (isTranscribing) {
                return;
            }
            if (System.currentTimeMillis() - lastClickTime < clickIntervalMillis) {
                return;
            }
            toggleOfflineMode();
            lastClickTime = System.currentTimeMillis();
        } else if (v.getId() == R.id.ivAction || v.getId() == R.id.tvRecordHint) {//录制或停止
            // A 3000 ms debounce under the instance lock. The time is stamped only on an allowed
            // start. For example, after a start at t=0, a click at 2000 ms is ignored and a click
            // at 3500 ms stops the transfer.
            synchronized (this) {
                if (System.currentTimeMillis() - lastClickTime < 3000) {
                    return;
                }
                if (isTranscribing) {
                    stopTransfer();
                } else {
                    //检测是否有使用时长
                    boolean canTranscribe;
                    // Offline use is checked against TimeLimitManager's offline validity, and
                    // online use against FreeUseManager.
                    if (isOfflineMode) {
                        canTranscribe = TimeLimitManager.getInstance().isOfflineTimeValid();
                    } else {
                        canTranscribe = FreeUseManager.getInstance().canUseRecordingTransfer();
                    }
                    if (!canTranscribe) {
                        // With no usage left and no logged-in user, the click does nothing. A
                        // logged-in user gets the recharge sheet instead.
                        if (getLoginModel() == null) {
                            return;
                        }
                        showTimeRechargeDialog();
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    canStartRecording();
                }
            }
        } else if (v.getId() == R.id.ivChange) {
            toggleShowMode();
        }
    }

    /**
     * Checks, in order, microphone permission, a network connection unless offline, and the
     * foreground service. When MainService has no instance, it returns true without setting
     * isTranscribing, so no transfer is marked active.
     */
    private boolean canStartRecording() {
        if (!PermissionHelper.getInstance().hasRecordAudioPermission(this)) {
            PermissionHelper.getInstance().requestRecordAudioPermission(this);
            return false;
        }
        NetworkMonitor.NetworkType networkType = NetworkMonitor.getNetworkType();
        if (NetworkMonitor.NetworkType.NETWORK_NO == networkType && !isOfflineMode) {
            ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(),getResources().getString(R.string.smssdk_network_error));
            return false;
        }
        if (MainService.getInstance() != null) {
            if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) {
                return false;
            }
            // Applies automatic language settings before marking the transfer active.
            MainService.getInstance().applyAutoLang(false,true);
            isTranscribing = true;
        }
        return true;
    }

    /**
     * "Continue" restores the recording UI and dismisses the dialog. The other button only
     * dismisses it.
     */
    private void showIdleCloseDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.getIconView().setVisibility(View.GONE);
        dialog.getTitleView().setText(getString(R.string.text_record_show_transfering_idle_close));
        dialog.getContinueView().setText(getString(R.string.text_record_show_transfering_idle_close_continue));
        dialog.getRecordView().setText(getString(R.string.text_record_show_transfering_idle_close_record));
        dialog.getContinueView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordingUi();
                dialog.dismiss();
            }
        });
        dialog.getRecordView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Switches to the finished icon and static audio image, broadcasts ACTION_ABORT_HANDSET to
     * stop the engine, and opens the edit dialog. The dialog's dismissal later saves the record
     * and finishes the activity.
     */
    private void stopTransfer() {
        actionImage.setImageResource(R.mipmap.ic_record_bottom_complete);

        audioImage.setVisibility(View.VISIBLE);
        audioGifImage.setVisibility(View.GONE);

        sendTransBroadcast("ACTION_ABORT_HANDSET");
        showEditNameDialog();
        isTranscribing = false;
    }
    /**
     * Shows the transport bar again and clears the pending flag only when canStartRecording
     * passes. Otherwise the pending state stays, so the next bar click retries.
     */
    private void startTransport() {
        if (canStartRecording()) {
            transportLayout.setVisibility(View.VISIBLE);
            transportText.setText(getString(R.string.text_record_start_transfer));
            isTransportPending = false;
        }
    }
    @Override
    public void onFlagsChanged(boolean reconnect, boolean fromBluetooth) {
        createNewRecord();
        showNormalLayout();
        showRecordingUi();
    }

    @Override
    public void onTranslateStart() {
        requestRecordPermission();
    }
    public void requestRecordPermission() {
        PermissionHelper.getInstance().requestRecordAudioPermission(this);
    }
    @Override
    public void onCodeError(int code, String text, int thread) {
    }
    @Override
    public void onTranslateSentence(TranslateLanModel fromLanguage, String originalText, String translatedText, boolean isFinal, int id, boolean isSIModel) {
    }
    /**
     * Targets the position equal to the list size and then refreshes every row.
     */
    private void scrollToBottom() {
        recordList.smoothScrollToPosition(siModels.size());
        transcribeAdapter.notifyDataSetChanged();
    }

    /**
     * Must run on the UI thread. It copies the shared FailureCounter.asrContent into the record
     * and the text view, scrolls down, queues a save, and refreshes the list.
     */
    public void updateTranscribeView() {
        if (transportLayout.getVisibility() == View.GONE) {
            transportLayout.setVisibility(View.VISIBLE);
        }

        if (isOnlyRecordMode) {
            transportText.setText(getString(R.string.text_recording));
        } else {
            transportText.setText(getString(R.string.text_record_show_transfering_result));
            // In transcription mode the status text is hidden; only in only-record mode does it
            // stay visible as a recording label.
            transportText.setVisibility(View.GONE);
        }

        currentRecord.setContent(FailureCounter.asrContent);
        contentText.setText(FailureCounter.asrContent);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        saveRecordAsync();
        scrollToBottom();
    }

    /**
     * This callback may arrive off the main thread. siModels is changed on the UI thread together
     * with the view refresh, and that refresh also saves the record.
     */
    @Override
    public void onTranslateResult(TranslateLanModel sourceLanguage, String text, boolean isFinal, int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (RecordPenRecordingActivity.this) {
                    updateTranscribeItem(id, text);
                }
                updateTranscribeView();
            }
        });
        // Final results queue one more save, from the calling thread, on top of the save that
        // updateTranscribeView queues on the UI thread.
        if (isFinal) {
            saveRecordAsync();
        }
    }
    @Override
    public void onTimeCalculated(long seconds) {
        if (isFinishing()) {
            return;
        }
        updateDuration(seconds);
    }

    @Override
    public void onSpeakStateChanged(boolean isSpeech) {
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
    }

    @Override
    public void onStateChanged(boolean isConnected) {

    }

    @Override
    public void onError(int errorCode) {
    }

    /**
     * Inner so it can reach the activity's state. On the no-time, stop-ASR, fee-deduction-failure
     * and login-required actions it stops an active transfer. The no-time and login actions then
     * also show a recharge or login prompt.
     */
    public class RecordActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_transcribe_no_time".equals(intent.getAction())) {
                if (isTranscribing) {
                    stopTransfer();
                }
                showTimeRechargeDialog();
                // Guards against the sheet not having been created. When it was, the sheet is
                // forced to show zero minutes and the stored online recording time is cleared.
                if (bottomSheetDialog == null) {
                    return;
                }
                TextView tvTime = bottomSheetDialog.findViewById(R.id.tvTime);
                tvTime.setText("0" + getString(R.string.text_user_space_unit_minute));
                TimeLimitManager.getInstance().clearRecordOnlineTime();
            } else if ("action_stop_asr".equals(intent.getAction())) {
                if (isTranscribing) {
                    stopTransfer();
                }
            } else if ("action_failure_times_of_fee_deduction".equals(intent.getAction())) {
                if (isTranscribing) {
                    stopTransfer();
                }
            } else if ("action_need_login_use".equals(intent.getAction())) {
                if (isTranscribing) {
                    stopTransfer();
                }
                forcedLoginOrRechargeDialogUtil.showLoginDialog(RecordPenRecordingActivity.this);
            }
        }
    }

    /**
     * Listens for the four actions handled in RecordActionReceiver. RECEIVER_NOT_EXPORTED means
     * other apps' broadcasts are not delivered to it.
     */
    private void registerActionReceiver() {
        receiver = new RecordActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_stop_asr");
        intentFilter.addAction("action_transcribe_no_time");
        intentFilter.addAction("action_failure_times_of_fee_deduction");
        intentFilter.addAction("action_need_login_use");
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // Check for null before unregistering receiver to avoid IllegalArgumentException
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        usageLimitHelper.release();
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        TranslateDispatcher.getInstance().removeListener(this);
        MainService.currentMode = 3;
        stopRecording();
        stopRecognition();
        super.onDestroy();
    }

    private void stopRecognition() {
        recorder.AudioRecorder.getInstance().clearListener();
    }

    /**
     * Persists the language under the left preference key, broadcasts ACTION_TRANS_CODE_MODIFY
     * with the model so the engine can pick it up, and reloads the label from preferences.
     */
    private void saveLeftLanguage(boolean needRefresh, TranslateLanModel language) {
        Intent intent = new Intent("ACTION_TRANS_CODE_MODIFY");
        intent.putExtra("action_left_lang_model",language);
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", language);
        sendBroadcast(intent);
        loadTranslateLanguages();
    }
    /**
     * Delegates to saveLeftLanguage, so both picker results end up in the same preference.
     */
    private void saveRightLanguage(boolean needRefresh, TranslateLanModel language) {
        saveLeftLanguage(needRefresh,language);
    }

    /**
     * Only the left-language preference drives currentLanguage and the label. When it is null, the
     * previous language and label stay as they are.
     */
    private void loadTranslateLanguages() {
        TranslateLanModel leftLanguage = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left");
        TranslateLanModel rightLanguage = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right");
        if (leftLanguage != null) {
            currentLanguage = leftLanguage;
            refreshLanguageLabel();
        }
    }
    /**
     * Needs a non-null currentLanguage. The label normally uses getLangName. When the model name
     * equals the literal checked below and its flag code is not "zh", getShowName replaces it.
     */
    private void refreshLanguageLabel() {
        String langText = LangNameHelper.getLangName(AskApplication.getAppContext(), currentLanguage.getFlagCode());
        bottomLangText.setText(langText);
        if(TextUtils.equals(currentLanguage.getName(),"中文") && !TextUtils.equals(currentLanguage.getFlagCode(),"zh")){
            langText = LangNameHelper.getShowName(AskApplication.getAppContext(), currentLanguage.getFlagCode());
            bottomLangText.setText(langText);
        }
    }

    /**
     * Stops raw audio capture, then opens the edit dialog, whose dismissal saves and finishes.
     */
    public final void finishRecording() {
        stopRecording();
        showEditNameDialog();
    }
    /**
     * Safe to call repeatedly. After the first call the field is null, so later calls, including
     * the one from onDestroy, skip the block.
     */
    public final void stopRecording() {
        if (audioRecorder != null) {
            int recordStatus = audioRecorder.getRecordingState();
            StringBuilder builder = new StringBuilder();
            builder.append("recordStatus ").append(recordStatus);
            audioRecorder.stopRecording();
            audioRecorder = null;
        }
    }
    /**
     * Status 1 shows the stop button and starts the GIF on the top audio view. Status 2 shows the
     * completed button and the static image. Any other value changes nothing.
     */
    public final void updateRecordButton(int status) {
        if (status == 1) {//录音
            onlyRecordImage.setImageResource(R.mipmap.ic_record_new_stop);
            onlyRecordText.setText(getString(R.string.text_record_stop));
            onlyRecordText.setTextColor(getResources().getColor(R.color.color_record_stop));
            @DrawableRes int res = R.drawable.ic_record_voice_only_record;
            Glide.with(this).asGif().load(res).into(topAudioGifImage) ;

            topAudioImage.setVisibility(View.GONE);
            topAudioGifImage.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            onlyRecordImage.setImageResource(R.mipmap.ic_record_new_complete);
            onlyRecordText.setText(getString(R.string.text_record_complete));
            onlyRecordText.setTextColor(getResources().getColor(R.color.color_record_is));

            topAudioImage.setVisibility(View.VISIBLE);
            topAudioGifImage.setVisibility(View.GONE);
        }
    }

    /**
     * The picker depends only on isOfflineMode: the offline picker returns under
     * REQUEST_RIGHT_LANG, the online one under REQUEST_LEFT_LANG, and both open with isLeft true.
     */
    public final void openLanguageSelect(boolean isLeft, boolean enableSwitching) {
        if (isOfflineMode) {
            startActivityForResult(new Intent(this, SelectOfflineLangActivity.class).putExtra("isLeft", true), REQUEST_RIGHT_LANG);
        } else {
            startActivityForResult(new Intent(this, SelectLangActivity.class).putExtra("isLeft", true), REQUEST_LEFT_LANG);
        }
    }

    /**
     * The adapter shares siModels. Removing the item animator stops the frequent full refreshes
     * from animating rows.
     */
    private void initRecordList() {
        transcribeAdapter = new RecordTranscribeAdapter(siModels);
        recordList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordList.setAdapter(transcribeAdapter);
        recordList.setItemAnimator(null);
        recordList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    /**
     * Runs only when opened with the offline flag. With at least one offline model it starts the
     * offline engine directly. With none, toggleOfflineMode finds no models and shows the no-time
     * dialog instead of switching.
     */
    private void autoStartIfNeeded() {
        if (openInOfflineMode) {
            if (OfflineModelManager.getInstance().getOfflineModelCount() >=1) {
                isOfflineMode = true;
            }
            if (isOfflineMode) {
                startEngine();
            } else {
                toggleOfflineMode();
            }
        }
    }
    private void registerTimeListener() {
        recorder.AudioRecorder.getInstance().addTimeCalculateListener(this);
    }
    /**
     * Starts a record by clearing the shared ASR and translation buffers. The client id is a
     * random UUID with its dashes removed (32 hex characters). The name is the formatted date plus
     * the recording suffix, or the suffix alone if formatting throws. The shared recorder is named
     * after the client id, and a first save is queued.
     */
    private void createNewRecord() {
        String datePrefix = "";
        FailureCounter.asrContent = "";
        FailureCounter.translatedContent = "";
        currentRecord = new RecordMessage();
        long currentTimeMillis = System.currentTimeMillis();
        currentRecord.setCreateTime("" + currentTimeMillis);
        currentRecord.setCliendId(UUID.randomUUID().toString().replace("-", ""));
        currentRecord.setFromLang(currentLanguage == null ? "" : "" + currentLanguage.getGoogleAsrCode());
        currentRecord.setType(MainService.currentMode);
        currentRecord.setAddress("");
        if (getLoginModel() != null) {
            currentRecord.setUid("" + getLoginModel().getUid());
        }
        String nameSuffix = getString(R.string.text_simultaneous_recording);
        try {
            datePrefix = TimeFormatUtils.formatDateTime(currentTimeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentRecord.setName(datePrefix + nameSuffix);
        currentRecord.setSiModels(siModels);
        recorder.AudioRecorder.getInstance().setName(currentRecord.getCliendId());
        saveRecordAsync();
    }
    /**
     * Synchronized on the activity, so a save on the executor waits for any click handling, result
     * merging or toggle that holds the same lock.
     */
    private synchronized void saveRecord() {
        if (recordStorage != null) {
            recordStorage.save(currentRecord);
        }
    }
    /**
     * Does nothing until a record exists. Otherwise it runs saveRecord on the shared executor, so
     * disk writes stay off the UI thread.
     */
    private void saveRecordAsync() {
        if (currentRecord != null) {
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    saveRecord();
                }
            });
        }
    }

    /**
     * Switching on needs at least one offline model; switching off is always allowed. The new mode
     * is persisted to "sp_use_offline_engine", announced with a toast, and applied through
     * startEngine.
     */
    private synchronized void toggleOfflineMode() {
        if (!isOfflineMode && OfflineModelManager.getInstance().getOfflineModelCount() <=0) {
            usageLimitHelper.showNoTimeDialog(this, "");
            return;
        }
        isOfflineMode = !isOfflineMode;
        SharedPreferencesUtil.putBoolean("askSpName", "sp_use_offline_engine", isOfflineMode);
        ToastUtils.getInstance().showShortToast(this,getString(isOfflineMode ? R.string.text_switch_offline_mode : R.string.text_switch_online_mode));
        startEngine();
    }
    /**
     * Syncs the switch, the bar colour, the static audio icon and the adapter's offline flag with
     * isOfflineMode.
     */
    private void refreshModeView() {
        onOfflineSwitch.setCurrentMode(isOfflineMode);
        if(isOfflineMode){
            transportLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is_offline));
            audioImage.setImageResource(R.drawable.ic_record_voice_offline_si);
        }else {
            transportLayout.setBackgroundColor(getResources().getColor(R.color.color_record_is));
            audioImage.setImageResource(R.drawable.ic_record_voice_online_si);
        }
        transcribeAdapter.setOffline(isOfflineMode);
    }

    /**
     * Default models are ensured only for offline use. The offline service flag is then set to
     * match the mode before the language and views are refreshed.
     */
    private void startEngine() {
        if (isOfflineMode) {
            OfflineModelManager.getInstance().ensureDefaultModels();
        }
        OfflineModelManager.getInstance().setOfflineService(isOfflineMode);
        loadTranslateLanguages();
        refreshModeView();
    }

    /**
     * Only positive, changed values are drawn. For example, 0 is ignored, 65 is formatted once
     * into both time labels, and a repeated 65 is skipped.
     */
    private void updateDuration(long secondsV) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (secondsV > 0 && displayedDuration != secondsV) {
                    displayedDuration = secondsV;
                    String time = TimeFormatUtils.formatElapsedTime(secondsV);
                    timeText.setText(time);
                    topTimeText.setText(time);
                }
            }
        });
    }
    /**在文本展示和列表展示之间切换*/
    private synchronized void toggleShowMode() {
        // Only-record mode has no list view to switch to, so the toggle is ignored there.
        if (isOnlyRecordMode) {
            return;
        }
        // The text view's current visibility decides the direction, and the icon changes to show
        // which view is active.
        if (contentText.getVisibility() == View.VISIBLE) {
            recordList.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
            changeImage.setImageResource(R.mipmap.ic_record_show_mode_two);
        } else {
            recordList.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            changeImage.setImageResource(R.mipmap.ic_record_show_mode_one);
        }
    }

    /**
     * Used only for a result id seen for the first time. canContinue false tells the caller not to
     * add a row. The previous row is found through id minus one, so merging only happens when that
     * id already has a row.
     */
    private FixOfflinePunctuationModel buildPunctuatedModel(int index, String content) {
        FixOfflinePunctuationModel model = new FixOfflinePunctuationModel(true, content);
        long currentSec = recorder.AudioRecorder.getInstance().getDuration();
        //离线模式下，开头的标点并入上一条结果
        if (isOfflineMode) {
            if (!TextUtils.isEmpty(content)) {
                Integer itemIndex = (Integer) indexMap.get(index - 1);
                ChildSIModel lastModel = null;
                if (itemIndex != null) {
                    lastModel = (ChildSIModel) siModels.get(itemIndex);
                }
                String c = content.substring(0, 1);
                // A result made of a single listed punctuation mark is appended to the previous
                // row and produces no row. For ",abc", the previous row gets "," and the new row
                // holds "abc".
                if (content.length() == 1) {
                    if (TextUtils.equals(content,"\uff1f") || TextUtils.equals(content,",") || TextUtils.equals(content,".")
                            || TextUtils.equals(content, "?") || TextUtils.equals(content,"\uff0c") || TextUtils.equals(content,"\u3002")) {
                        if (lastModel != null) {
                            lastModel.setContent(lastModel.getContent() + content);
                        }
                        model.canContinue = false;
                    }
                } else if (TextUtils.equals(c,"\uff1f") || TextUtils.equals(c, ",") || TextUtils.equals(c , ".")
                        || TextUtils.equals(c,"?") || TextUtils.equals(c,"\uff0c") || TextUtils.equals(c, "\u3002")) {
                    if (lastModel != null) {
                        lastModel.setContent(lastModel.getContent() + c);
                    }
                    int lastIndex = content.length();
                    model.content = content.substring(1, lastIndex);
                }
            }
            // Offline rows are stamped with the time of the previous new row, and the first row
            // gets 1. For example, durations 5 then 9 give rows stamped 1 and 5, with 9 kept for
            // the next row. Online rows use the current duration.
            if(lastSegmentTime == -1){
                currentSegmentTime = 1;
            }else {
                currentSegmentTime = lastSegmentTime;
            }
            lastSegmentTime = currentSec;
        } else {
            currentSegmentTime = currentSec;
        }
        return model;
    }
    /**
     * A new id builds a row through buildPunctuatedModel, appends it, and records its position. A
     * known id replaces that row's content with the raw text, without the punctuation merge.
     */
    private void updateTranscribeItem(int index, String text) {
        Integer itemIndex = (Integer) indexMap.get(index);
        if (itemIndex == null) {
            FixOfflinePunctuationModel model = buildPunctuatedModel(index, text);
            if (!model.canContinue) {
                return;
            }
            ChildSIModel siModel = new ChildSIModel(model.content, "", currentSegmentTime + "");
            siModels.add(siModel);
            indexMap.put(index, siModels.indexOf(siModel));
        } else {
            ChildSIModel childSIModel = (ChildSIModel) siModels.get(itemIndex);
            childSIModel.setContent(text);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showTimeRechargeDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_record_transfer_recharge_immediately, null);
        bottomSheetDialog.setContentView(inflate);

        View timeLayout = bottomSheetDialog.findViewById(R.id.llAvatarTime);
        ImageView avatar = bottomSheetDialog.findViewById(R.id.iv_user_photo);
        TextView name = bottomSheetDialog.findViewById(R.id.tvName);
        TextView time = bottomSheetDialog.findViewById(R.id.tvTime);

        bottomSheetDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        timeLayout.setVisibility(View.VISIBLE);
        if (isOfflineMode) {
            time.setText(getResString(R.string.text_device_expiration_date_no));
        } else {
            time.setText("0" + getString(R.string.text_user_space_unit_minute));
        }
        bottomSheetDialog.findViewById(R.id.tvRecharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivityForResult(new Intent(RecordPenRecordingActivity.this, RedeemRecorderActivity.class), REQUEST_RECHARGE);
            }
        });
        bottomSheetDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @SuppressLint("MissingInflatedId")
    private void showEditNameDialog() {
        if (editDialog != null && editDialog.isShowing()) {
            return;
        }
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recording_edit, null);
        editDialog = new EditRecordDialog(mContext);
        editDialog.setContentView(rootView);
        editDialog.setCancelable(false);
        final EditText nameEditText = editDialog.findViewById(R.id.etTip);
        addressEdit = editDialog.findViewById(R.id.etAddress);

        // Checked after the dialog is built but before it is shown. With no record there is
        // nothing to name, so the screen just closes.
        if (currentRecord == null) {
            finish();
            return;
        }
        nameEditText.setText(currentRecord.getName());
        addressEdit.setText("");
        nameEditText.setSelection(nameEditText.getText().length());
        TextView cancelBtn = editDialog.findViewById(R.id.tvCancel);
        TextView confirmBtn = editDialog.findViewById(R.id.tvOk);
        // Returns true for an Enter key event, which consumes it so Enter does not insert a
        // newline or trigger another action.
        nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressEdit.getText().toString().trim();
                String name = nameEditText.getText().toString().trim();
                // An empty or whitespace-only name keeps the dialog open with a prompt. Otherwise
                // the trimmed name and address are stored before the dismissal saves them.
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.text_please_enter_the_recording_name));
                } else {
                    currentRecord.setAddress(address);
                    currentRecord.setName(name);
                    editDialog.dismiss();
                }
            }
        });

        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                saveRecordAsync();
                RecordPenRecordingActivity.this.finish();
            }
        });

        editDialog.show();
    }


    /**
     * Stops an active transfer, which leads to the edit dialog. With no transfer running, the
     * activity simply finishes.
     */
    public final void stopOrFinish() {
        if (isTranscribing) {
            stopTransfer();
        } else {
            finish();
        }
    }
    /**
     * Resets the shared recorder's byte count, then starts a new capture whose every ByteString
     * chunk is written into the shared recorder. If starting throws, the error is printed and
     * isRecordingStarted stays false, so the next click tries again.
     */
    public final void startRecording() {
        recorder.AudioRecorder.getInstance().resetTotalBytes();

        audioRecorder = new AudioRecorder();
        try {
            audioRecorder.startRecording(
                    2, 16, 16000, new Function1<ByteString, Unit>() {
                        @Override
                        public Unit invoke(ByteString bytes) {
                            recorder.AudioRecorder.getInstance().writeChunk(bytes.toByteArray());
                            return null;
                        }
                    }
            );
            isRecordingStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
