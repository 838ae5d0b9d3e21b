/*
 * Runs a chat screen where the user talks to an AI assistant by typing or by voice, started from a
 * headset button, a long press or a tap. Voice turns begin when MainService reports flags through
 * the TranslateCallback methods, which open an empty user bubble that later results fill.
 * onPlayStateChanged then submits the recognized text through ChatService, and the streamed reply
 * fills an assistant bubble. Sending is gated by login and by remaining AI-chat time cached in
 * TimeLimitManager and refreshed through CommonViewModel observers. History is paged in from a
 * local store by a background task, and finished messages are written back on a worker thread.
 */
package com.solreto.solreto_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.solreto_chat.adapter.ChatAdapter;
import com.solreto.solreto_chat.model.ChatMessageBean;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.ui.PhoneLoginActivity;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.version1.viewmodel.CommonViewModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.SelectLangActivity;
import com.solreto.zx.wastrans.activity.SettingActivity;
import com.solreto.zx.wastrans.bean.TimeLengthMode;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import app.region.ThreadManager;
import app.region.PermissionHelper;
import app.region.TimeLimitManager;
import app.region.ToastUtils;

import app.translate.LangNameHelper;
import app.translate.OfflineModelManager;

import app.bluetooth.AudioPlayer;
import app.bluetooth.ForegroundServiceManager;
import app.bluetooth.MediaButtonController;
import app.bluetooth.SoundPlayer;
import app.bluetooth.TranslateDispatcher;

import app.chat.ChatService;

import asr.AsrResult;
import storage.BluetoothDeviceHelper;
import dialog.ConfirmDialog;
import app.translate2.TranslateCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChatActivity extends BaseActivity implements View.OnClickListener, TranslateCallback {

    private static final Log LOG = LogFactory.getLog(ChatActivity.class);
    private static String TAG = ChatActivity.class.getSimpleName();
    private final int type = 1;

    /**
     * Store used by persistMessage to insert finished messages on a worker thread. It is created
     * in getContentViewId. Each LoadMessagesTask opens its own store for reading.
     */
    BluetoothDeviceHelper chatStore;

    private EditText etContent;
    private ImageView ivSend;
    RecyclerView rvChat;
    private TextView tvBottomLang;
    private TextView tvVoice;
    private TextView titleTv;
    ChatAdapter chatAdapter;

    private View clVoice;
    private View clInput;
    private View bottomLayout, gifLayout, inputVoiceLayout;
    private View ivInput, ivVoice;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * True shows the voice bar (clVoice) and false shows the text input (clInput). showIdleState
     * reapplies it after every recording turn.
     */
    private boolean voiceMode = true;
    private ConstraintLayout clStop;
    private ImageView ivMainGif, ivPlay;
    private View rlReport, rlAiWarn;

    /**
     * Raw list handed to ChatAdapter. LoadMessagesTask replaces its contents on the first load and
     * prepends older pages later. Its size is the offset for the next page query.
     */
    ArrayList messages = new ArrayList<>();
    private ActionReceiver actionReceiver;
    /**
     * Latest scroll state, recorded by the listener that sendAiMessage installs for each reply.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private RecyclerView.OnScrollListener scrollStateListener;
    private LinearLayoutManager layoutManager;
    /**
     * Every use checks this for null before showing or hiding it.
     */
    private ProgressBar loadProgress;
    /**
     * Set before a page query starts and cleared in LoadMessagesTask.onPostExecute. This stops
     * scroll events from starting a second query while one is running.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back short or a later page comes back empty. This class only ever
     * assigns it true, so paging stops for the rest of the activity's life.
     */
    private boolean allLoaded = false;
    /**
     * Start requests arriving within 500 ms of the last accepted action are dropped. For example,
     * an accepted action at 1000 ms makes a start at 1300 ms ignored (300 < 500), while a start at
     * 1600 ms passes.
     */
    private long debounceMillis = 500;
    private long lastActionTime = 0;
    private ActivityResultLauncher<Intent> settingLauncher;
    private ActivityResultLauncher<Intent> redeemLauncher;

    /**
     * Record of the current utterance or typed message. initTransModel creates it, and
     * refreshTransContent fills its content during recognition. Its uuid is shared by the user and
     * reply bubbles. Its playing flag keeps onPlayStateChanged from sending the same turn twice.
     */
    private TransLateModel transModel;
    /**
     * Bubbles of the current exchange. They are changed in place and then the adapter is
     * refreshed, not replaced.
     */
    private ChatMessageBean userMessage, replyMessage;
    private int replyCount = 0;
    /**
     * Language read from the saved left preference. New bubbles and transModel use it for both
     * source and target.
     */
    private TranslateLanModel leftLang;
    /**
     * Set through setBusy from the moment sendAiMessage starts until the reply finishes or fails.
     * checkCanSend refuses while it is true.
     */
    private boolean blocked = false;
    private CommonViewModel viewModel;
    /**
     * Registered with observeForever in initData. They are bound to no lifecycle, so onDestroy
     * must remove them.
     */
    private Observer chatAiObserver, progressObserver, endpointObserver;


    /**
     * Listens for the six service actions that end or cancel a turn. RECEIVER_NOT_EXPORTED keeps
     * broadcasts from other apps out. The receiver is unregistered in onDestroy.
     */
    private void registerActionReceiver() {
        actionReceiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_stop_asr");
        intentFilter.addAction("action_transcribe_no_time");
        intentFilter.addAction("action_failure_times_of_fee_deduction");
        intentFilter.addAction("action_need_login_use");
        intentFilter.addAction("action_need_purchase_use");
        intentFilter.addAction("action_clear_translate");
        registerReceiver(actionReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Saves the chosen model under "sp_translate_model_left" and broadcasts
     * ACTION_TRANS_CODE_MODIFY carrying it. It then reloads the preferences so leftLang and the
     * label match. The save must come before loadLanguagePrefs, or the reload would read the old
     * value.
     */
    private void saveLeftLanguage(boolean isLeft, TranslateLanModel model) {
        Intent serviceIntent = new Intent("ACTION_TRANS_CODE_MODIFY");
        serviceIntent.putExtra("action_left_lang_model", model);
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", model);
        sendBroadcast(serviceIntent);
        loadLanguagePrefs();
    }


    /**
     * Besides returning the layout, this does setup that other methods rely on. It disables the
     * offline service, sets MainService mode 15, registers this activity with TranslateDispatcher,
     * creates the store, starts the media-button session and builds viewModel. initData,
     * checkCanSend and onDestroy all dereference viewModel, so this must have run before them.
     */
    @Override
    public int getContentViewId(@Nullable Bundle bundle) {
        OfflineModelManager.getInstance().setOfflineService(false);
        MainService.currentMode = 15;
        TranslateDispatcher.getInstance().addListener(this);
        chatStore = new BluetoothDeviceHelper(this);
        initAsrListener();
        initViewModel();
        return R.layout.activity_chat;
    }

    /**
     * Starts a media-button session. Any key code except -1 calls startOrStopRecording(true,
     * false), which starts recognition when idle and aborts it when running, so one button toggles
     * recording. onDestroy releases the session.
     */
    private void initAsrListener() {
        MediaButtonController.Companion companion = MediaButtonController.Companion;
        companion.getInstance().startSession();
        companion.getInstance().setListener(new MediaButtonController.ButtonListener() {
            @Override
            public void onButtonPressed(int keyCode) {
                // Any key other than -1 starts recording
                if (keyCode != -1) {
                    startOrStopRecording(true, false);
                }
            }
        });
    }


    /**
     * Copies the latest recognized text from the static AsrResult.text into transModel, then shows
     * it in the pending user bubble. It runs for every partial and final result.
     */
    private void refreshTransContent() {
        if (transModel != null) {
            transModel.setContent(AsrResult.text);
        }
        refreshUserBubble();
    }

    /**
     * Replaces the reply text rather than appending, so the bubble shows whatever the last call
     * passed. Before the first send replyMessage is null and this does nothing.
     */
    private void updateReplyText(String content) {
        if (replyMessage != null) {
            replyMessage.setContent(content);
            chatAdapter.notifyDataSetChanged();
            smoothScrollToBottom();
        }
    }

    /**
     * Wraps a stored message for replay. Both content fields get the message text, both languages
     * get its language mode, and the uuid is carried over. The click listener hands the result to
     * MainService.playTranslation.
     */
    private TransLateModel buildTransModel(ChatMessageBean chatMessageBean) {
        TransLateModel model = new TransLateModel();
        model.setContent(chatMessageBean.getContent());
        model.setTransContent(chatMessageBean.getContent());
        model.setUuid(chatMessageBean.getUuid());
        model.setFromLang(chatMessageBean.getLangMode());
        model.setToLang(chatMessageBean.getLangMode());
        return model;
    }


    /**
     * Refetches the time balance whatever the result code is, so a completed redeem shows up at
     * the next checkCanSend.
     */
    private void onRedeemResult(ActivityResult activityResult) {
        requestUserInfo();
    }

    private void loadMoreMessages() {
        if (isLoading || allLoaded) return; // Don't load more if already loading or all messages are loaded

        // Set before the task starts and cleared in onPostExecute. With 20 messages loaded, the
        // query below asks for the next 20 starting at offset 20.
        isLoading = true;
        // Show progress bar at the top
        if (loadProgress != null) {
            loadProgress.setVisibility(View.VISIBLE);
        }

        // Calculate offset based on the actual size of our list
        int offset = messages.size();

        // Execute database query in background
        new LoadMessagesTask(this, 20, offset, false).execute();
    }

    /**
     * Registers the two result launchers here because AndroidX requires registerForActivityResult
     * before the activity is started. It wires the three LiveData observers, then issues the
     * time-length and chat-key requests whose answers arrive through those observers.
     */
    @Override
    public void initData() {
        settingLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onSettingResult);
        redeemLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onRedeemResult);
        // Null responses or responses without data are ignored. Otherwise a fresh TimeLengthMode
        // holding only the chat AI entry is saved, and checkCanSend reads it back through
        // getAiChatTime.
        chatAiObserver = new Observer<BaseModel<TimeLengthMode.TimeLengthDTO>>() {
            @Override
            public void onChanged(BaseModel<TimeLengthMode.TimeLengthDTO> baseModel) {
                if (baseModel != null && baseModel.getData() != null) {
                    TimeLengthMode timeLengthMode = new TimeLengthMode();
                    timeLengthMode.setChatai(baseModel.getData());
                    TimeLimitManager.getInstance().saveTimeLengthMode(timeLengthMode);
                }
            }
        };
        // Any time-length update closes the progress shown by checkCanSend while the balance was
        // unknown.
        progressObserver = new Observer<TimeLengthMode>() {
            @Override
            public void onChanged(TimeLengthMode timeLengthMode) {
                dismissProgress();
            }
        };
        endpointObserver = new Observer<String>() {
            @Override
            public void onChanged(String endpointInfo) {
                ChatActivity.this.saveEndpointInfo(endpointInfo);
            }
        };
        // These are not tied to a lifecycle, so they fire even while the activity is paused and
        // are removed by hand in onDestroy.
        viewModel.getChatAiCharging().observeForever(chatAiObserver);
        viewModel.getTimeLength().observeForever(progressObserver);
        viewModel.getChatAiKey().observeForever(endpointObserver);
        requestUserInfo();
        refreshViewModel();
    }

    /**
     * Binds views and routes clicks to onClick. It sets up the list and its adapter before
     * loadInitialMessages, because the load task writes into chatAdapter. The voice button gets
     * its own touch handling: a long press starts recording with autoStop true, and releasing the
     * finger sends a stop.
     */
    @Override
    public void initView() {
        bottomLayout = findViewById(R.id.clBottom);
        gifLayout = findViewById(R.id.clGif);
        inputVoiceLayout = findViewById(R.id.clInputVoice);
        etContent = (EditText) findViewById(R.id.chat_content);
        ivSend = (ImageView) findViewById(R.id.ivSend);
        rvChat = (RecyclerView) findViewById(R.id.rv_chat);
        tvBottomLang = (TextView) findViewById(R.id.tvBottomLang);
        tvVoice = (TextView) findViewById(R.id.tvVoice);
        clVoice = findViewById(R.id.clVoice);
        clInput = findViewById(R.id.clInput);
        ivInput = findViewById(R.id.ivInput);
        ivVoice = findViewById(R.id.ivVoice);
        titleTv = (TextView) findViewById(R.id.tv_title);
        clStop = (ConstraintLayout) findViewById(R.id.clStop);
        ivMainGif = (ImageView) findViewById(R.id.ivMainGif);
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivPlay = (ImageView) findViewById(R.id.ivPlay);
        rlReport = findViewById(R.id.rlReport);
        rlAiWarn = findViewById(R.id.rlAiWarn);
        ivSend.setOnClickListener(this);
        ivInput.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        tvBottomLang.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        findViewById(R.id.ivMenu).setOnClickListener(this);
        ivBack.setOnClickListener(this);
        gifLayout.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        titleTv.setText(getString(R.string.text_headphone_chat_mode));

        initChatList();
        loadInitialMessages();
        registerActionReceiver();

        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startOrStopRecording(true, true);
            }
        });
        // Returning true consumes every event, so the view's own click handling never runs for
        // tvVoice.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 将触摸事件传递给 GestureDetector
                gestureDetector.onTouchEvent(event);

                // A tap shorter than the long-press timeout also reaches here, which sends a stop
                // without a prior start. Stops are not debounced.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 处理松手事件
                    startOrStopRecording(false, true);
                }
                return true;
            }
        });
        loadLanguagePrefs();
        // With isInit true this only sets the play icon from the saved preference and does not
        // flip it.
        toggleAutoPlay(true);
        showVoiceInput(voiceMode);

        setupGestures();
    }

    private void setupGestures() {
    }

    /**
     * The adapter shares the messages list, so adding to the list and notifying the adapter keeps
     * both in step. Item animations are removed. Scrolling up to the first item pages in older
     * history, and tapping a received message replays it.
     */
    private void initChatList() {
        chatAdapter = new ChatAdapter(this, messages);
        RecyclerView.ItemAnimator itemAnimator = rvChat.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }
        layoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(chatAdapter);
        rvChat.setItemAnimator(null);
        rvChat.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Listen for scroll events to load more when scrolling up
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Check if scrolled to top
                if (dy < 0 && !isLoading && !allLoaded) {
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // If we're near the top, load more items
                    if (firstVisiblePosition == 0 && messages.size() > 0) {
                        LOG.debug("Near top - loading older messages");
                        loadMoreMessages();
                    }
                }
            }
        });

        chatAdapter.setOnReceivedMessageClickListener(new ChatAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(ChatMessageBean chatMessageBean, int i) {
                // Replay needs a running MainService; without one, the tap is ignored.
                if (chatMessageBean == null || MainService.getInstance() == null) {
                    return;
                }
                TransLateModel model = buildTransModel(chatMessageBean);
                MainService.getInstance().playTranslation(model, true);
            }
        });
    }

    /**
     * Point where a finished voice utterance is sent to the assistant. It returns when there is no
     * current model, when the model was already sent, or when no text was recognized. Marking the
     * model as playing before posting keeps a second callback from sending it again. The send is
     * posted with runOnUiThread because it changes views.
     */
    @Override
    public void onPlayStateChanged(boolean isLeft) {
        if (transModel == null || transModel.isPlaying() || TextUtils.isEmpty(transModel.getContent())) {
            return;
        }
        //开始请求接口
        transModel.setPlaying(true);
        String content = transModel.getContent();
        LOG.debug("发送内容:" + content);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showIdleState();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.getInstance().showShortToast(ChatActivity.this, "未识别到结果");
                    return;
                }
                // 处理网络请求
                sendAiMessage(content);
            }
        });
    }


    /**
     * Undoes showAiChatUi. It hides the stop bar and animation, restores the bottom bar and input
     * area, and reapplies voiceMode.
     */
    private void showIdleState() {
        clStop.setVisibility(View.GONE);
        gifLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        inputVoiceLayout.setVisibility(View.VISIBLE);
        showVoiceInput(voiceMode);
    }

    /**
     * The shown text comes from AsrResult.text through refreshTransContent. The content parameter
     * is only logged.
     */
    @Override
    public void onTranslateResult(TranslateLanModel translateLanModel, String content, boolean isFinal, int requestId) {
        LOG.debug("=====onUpdateContent:" + content + "  isFinal:" + isFinal);
        refreshTransContent();
    }

    @Override
    public void onTranslateSentence(TranslateLanModel translateLanModel, String finalResult, String ttsFullText, boolean playVoice, int requestId, boolean isSuccess) {

    }

    /**
     * Start of a voice turn: switch to the recording view, create a new transModel and add an
     * empty user bubble for later results to fill. initTransModel must run before addUserMessage,
     * which needs transModel for the uuid and adds nothing when it is null.
     */
    @Override
    public void onFlagsChanged(boolean isLeft, boolean autoStop) {
        showAiChatUi();
        initTransModel(isLeft);
        addUserMessage("");
    }


    /**
     * Builds a fresh record for each turn. The uuid is a random UUID with its hyphens removed,
     * giving 32 hex characters, and is shared by the user and reply bubbles. The mode ends at 15,
     * matching MainService.currentMode. Source and target are both leftLang.
     */
    private void initTransModel(boolean isLeft) {
        transModel = new TransLateModel();
        transModel.setLeft(true);
        transModel.setContent("");
        transModel.setTransContent("");
        transModel.setMode(0);
        transModel.setReverse(false);
        transModel.setMode(15);
        transModel.setUuid(UUID.randomUUID().toString().replace("-", ""));
        transModel.setCreateTime(System.currentTimeMillis());
        //目标语音模型
        transModel.setFromLang(leftLang);
        transModel.setToLang(leftLang);
        transModel.setHeadset(true);
        transModel.setOffline(false);
    }


    /**
     * Switches to the recording view with the animated GIF loaded by Glide. It scrolls to the end
     * now and again 100 ms later, posted on clStop after these visibility changes.
     */
    private void showAiChatUi() {
        bottomLayout.setVisibility(View.GONE);
        clStop.setVisibility(View.VISIBLE);
        gifLayout.setVisibility(View.VISIBLE);
        inputVoiceLayout.setVisibility(View.GONE);
        Glide.with(this).asGif().load(R.drawable.ic_ai_chat).into(ivMainGif);
        smoothScrollToBottom();
        clStop.postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollToBottom();
            }
        }, 100);
    }

    /**
     * 加载初始消息
     */
    private void loadInitialMessages() {
        // Set first so the scroll listener cannot start paging while the first page loads. Offset
        // 0 with isInitialLoad true makes the task replace the list and jump to the end.
        isLoading = true;
        new LoadMessagesTask(this, 20, 0, true).execute();
    }


    /**
     * Sends an implicit broadcast carrying only the action string, for example
     * ACTION_ABORT_HANDSET from startOrStopRecording.
     */
    @Override
    public void sendTransBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }


    /**
     * Text that is blank after trimming is ignored without feedback. For a typed send,
     * addUserMessage must come before sendAiMessage, because sendAiMessage persists userMessage
     * and reuses transModel's uuid for the reply. The other branches switch input mode, open the
     * language picker or settings, toggle spoken replies, stop recording or open the report
     * screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSend) {
            String trim = etContent.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                // May show a login or run-out dialog, or start a balance refresh, before returning
                // false.
                if (!checkCanSend()) return;
                initTransModel(true);
                transModel.setContent(trim);
                addUserMessage(trim);
                sendAiMessage(trim);
            }
        } else if (v.getId() == R.id.ivInput) {
            voiceMode = false;
            showVoiceInput(voiceMode);
            showKeyboard();
        } else if (v.getId() == R.id.ivVoice) {
            voiceMode = true;
            showVoiceInput(voiceMode);
            hideKeyboard();
        } else if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvBottomLang) {
            openLanguagePicker();
        } else if (v.getId() == R.id.ivMenu) {
            openSettings();
        } else if (v.getId() == R.id.ivPlay) {
            toggleAutoPlay(false);
        } else if (v.getId() == R.id.clGif) {
            startOrStopRecording(false, true);
        } else if (v.getId() == R.id.rlReport) {
            startActivity(new Intent(this, ChatReportActivity.class));

        }
    }

    /**
     * The two input areas are mutually exclusive, so exactly one is visible after this call.
     */
    private void showVoiceInput(boolean isVoiceInput) {
        if (isVoiceInput) {
            clVoice.setVisibility(View.VISIBLE);
            clInput.setVisibility(View.GONE);
        } else {
            clVoice.setVisibility(View.GONE);
            clInput.setVisibility(View.VISIBLE);
        }
    }

    private void showKeyboard() {
        // Focus must come first so the input method attaches to etContent.
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        etContent.clearFocus();
    }

    /**
     * When no left model is saved, leftLang keeps its previous value (null on a first run) and the
     * label is left unchanged. The cast assumes the stored object is a TranslateLanModel.
     */
    private void loadLanguagePrefs() {
        TranslateLanModel leftLan = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left");
        TranslateLanModel rightLan = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right");
        if (leftLan != null) {
            leftLang = leftLan;
            refreshLangLabel();
        }
    }

    /**
     * Label comes from the flag code. When the language's name is the Chinese label but its flag
     * code is not "zh", getShowName supplies the text instead. Callers must ensure leftLang is not
     * null.
     */
    private void refreshLangLabel() {
        String s = LangNameHelper.getLangName(AskApplication.getAppContext(), leftLang.getFlagCode());
        tvBottomLang.setText(s);
        if (TextUtils.equals(leftLang.getName(), "中文")) {
            if (!TextUtils.equals(leftLang.getFlagCode(), "zh")) {
                String s1 = LangNameHelper.getShowName(AskApplication.getAppContext(), leftLang.getFlagCode());
                tvBottomLang.setText(s1);
            }
        }
    }

    private void openLanguagePicker() {
        // Request code 1 is the case handled in onActivityResult.
        startActivityForResult(new Intent(this, SelectLangActivity.class).putExtra("isLeft", true), 1);
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("fromChatPage", true);
        settingLauncher.launch(intent);
    }

    /**
     * Runs when settings closes, whatever the result. It reapplies the font size (default 18) and
     * the spoken-reply icon so changes made there take effect on return.
     */
    private void onSettingResult(ActivityResult result) {
        if (chatAdapter != null) {
            int fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18);
            chatAdapter.setFontSize(fontSize);
        }
        toggleAutoPlay(true);
    }

    public void requestRecordPermission() {
        PermissionHelper.getInstance().requestRecordAudioPermission(this);
    }

    /**
     * Speaks the finished reply. It returns when spoken replies are turned off or the text is
     * empty. Otherwise it stores the reply as transContent on the current transModel and sends it
     * to MainService for speech. Without a running service it requests the record permission
     * instead. transModel must not be null when this is called.
     */
    private void onTranslationReceived(String text) {
        boolean close = SharedPreferencesUtil.getBoolean("askSpName", "sp_not_play_ai_chat", false);
        if (close) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        transModel.setTransContent(text);
        if (MainService.getInstance() != null) {
            MainService.getInstance().playTextToSpeech(transModel, true);
        } else {
            PermissionHelper.getInstance().requestRecordAudioPermission(this);
        }
    }

    /**
     * Null or empty values are ignored, so the stored endpoint and ChatService keep the previous
     * one.
     */
    private void saveEndpointInfo(String endpointInfo) {
        if (!TextUtils.isEmpty(endpointInfo)) {
            SharedPreferencesUtil.putString("askSpName", "sp_chat_endpoint_info", endpointInfo);
            ChatService.getInstance().updateEndpoint(endpointInfo);
        }
    }

    /**
     * The preference "sp_not_play_ai_chat" being true means replies are not spoken. With isInit
     * true the icon only reflects it. With false it is flipped and saved: for example, false
     * becomes true, the receiver icon appears and any playing audio stops.
     */
    private void toggleAutoPlay(boolean isInit) {
        boolean close = SharedPreferencesUtil.getBoolean("askSpName", "sp_not_play_ai_chat", false);
        if (!isInit) {
            close = !close;
            SharedPreferencesUtil.putBoolean("askSpName", "sp_not_play_ai_chat", close);
        }
        if (close) {
            ivPlay.setImageResource(R.mipmap.ic_play_receiver);
            AudioPlayer.stop();
        } else {
            ivPlay.setImageResource(R.mipmap.ic_play_speaker);
        }
    }

    /**
     * Stops any recording through the non-debounced stop branch, then releases everything acquired
     * in setup. That covers the receiver, the dispatcher listener, the media session, audio, the
     * dialog helper and the three forever observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        startOrStopRecording(false, false);
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        TranslateDispatcher.getInstance().removeListener(this);
        MediaButtonController.Companion.getInstance().releaseSession();
        AudioPlayer.stop();
        forcedLoginOrRechargeDialogUtil.release();
        if (chatAiObserver != null) {
            viewModel.getChatAiCharging().removeObserver(chatAiObserver);
        }
        if (progressObserver != null) {
            viewModel.getTimeLength().removeObserver(progressObserver);
        }
        if (endpointObserver != null) {
            viewModel.getChatAiKey().removeObserver(endpointObserver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Audio focus is requested again on every resume, not only at first start.
        MediaButtonController.Companion.getInstance().requestAudioFocus();
    }

    @Override
    public void onStateChanged(boolean asrRunning) {
    }

    @Override
    public void onTranslateStart() {
        requestRecordPermission();
    }

    @Override
    public void onSpeakStateChanged(boolean transRunning) {
    }

    @Override
    public void saveTranslation() {
    }

    /**
     * Non-OK results are ignored. For code 1 an OK result is expected to carry "selectedLang" as a
     * serializable TranslateLanModel, and data is dereferenced without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                saveLeftLanguage(true, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Starts a charging fetch. Its answer reaches chatAiObserver, which updates TimeLimitManager,
     * so the balance checkCanSend just read is refreshed for the next send.
     */
    private void checkBalance() {
        viewModel.fetchChatAiCharging();
    }

    /**
     * Returns true only when no reply is in progress, the user is logged in and the cached AI-chat
     * time is above zero. When no time is cached yet, it shows progress, requests a refresh and
     * returns false, so the user must try again. For example, value 0 opens the run-out dialog and
     * returns false, while value 30 triggers checkBalance and returns true.
     */
    private boolean checkCanSend() {
        if (blocked) {
            return false;
        }
        //未登录
        if (getLoginModel() == null) {
            forcedLoginOrRechargeDialogUtil.showLoginDialog(this);
            return false;
        }
        TimeLengthMode.TimeLengthDTO aiChatTime = TimeLimitManager.getInstance().getAiChatTime();
        if (aiChatTime == null) {
            showLoadProgress(true);
            requestUserInfo();
        } else {
            long value = aiChatTime.getValue();
            if (value <= 0) {
                //余额不足
                showRunOutDialog(aiChatTime.getHasBuyPackages());
            } else {
                checkBalance();
                return true;
            }
        }
        return false;
    }

    /**
     * The type argument is the hasBuyPackages value. When it is 1, the message and dialog style
     * switch to the redeem variant; any other value shows the free-quota message. Confirm opens
     * the redeem screen by class name through redeemLauncher, whose result refetches the balance.
     */
    private void showRunOutDialog(int type) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        String huase_dialog_strat_btn = getString(R.string.text_ai_chat_free_run_out_hint);
        if (type == 1) {
            huase_dialog_strat_btn = getString(R.string.text_ai_chat_redeem_run_out_hint);
            dialog.applyRedeemMode();
        }
        dialog.setTitle(getString(R.string.text_dialog_hint));
        dialog.setMessage(huase_dialog_strat_btn);
        dialog.getCancelButton().setText(mContext.getString(R.string.text_exit_cancel));
        dialog.getCancelButton().setTextColor(mContext.getResources().getColor(R.color.black));
        dialog.getConfirmButton().setText(mContext.getString(R.string.text_offline_manager_Recharge));
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemLauncher.launch(new Intent().setClassName(ChatActivity.this, "com.solreto.zx.version1.ui.RedeemAiChatActivity"));
            }
        });
        dialog.show();
    }

    /**
     * The key arrives through endpointObserver, which stores it and hands it to ChatService.
     */
    private void refreshViewModel() {
        viewModel.fetchChatAiKey();
    }

    /**
     * The answer reaches progressObserver, which closes any progress dialog.
     */
    private void requestUserInfo() {
        viewModel.fetchTimeLength("");
    }

    /**
     * The factory supplies the application's translateRepository. A provider scoped to this
     * activity returns the same view model across configuration changes.
     */
    private void initViewModel() {
        CommonViewModel.CommonViewModelFactory viewModelFactory = new CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        viewModel = viewModelProvider.get(CommonViewModel.class);
    }

    /**
     * Marks the screen busy, clears and hides the input, then adds an empty assistant bubble and
     * streams the reply into it. The user message is persisted now and the reply when it finishes
     * or fails. Callbacks are moved onto the UI thread because they change views. An empty message
     * returns before anything changes.
     */
    private void sendAiMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setBusy(true);
        etContent.setText("");
        hideKeyboard();
        // The reply bubble shares transModel's uuid with the user message when a model exists. A
        // random id is used only when there is none.
        String msgId = UUID.randomUUID().toString().replace("-", "");
        if (transModel != null) {
            msgId = transModel.getUuid();
        }
        replyMessage = new ChatMessageBean(ChatMessageBean.TYPE_RECEIVED, "assistant", "", msgId, leftLang);
        // For a typed send, userMessage was just created by addUserMessage. For a voice turn it is
        // the bubble filled by recognition.
        persistMessage(userMessage);

        chatAdapter.data.add(replyMessage);
        updateReplyText(replyMessage.content);
        rvChat.scrollToPosition(chatAdapter.data.size() - 1);
        // Only the previous state listener is removed, so the load-more listener added in
        // initChatList stays attached. The replacement only tracks scrollState.
        if (scrollStateListener != null) {
            rvChat.removeOnScrollListener(scrollStateListener);
        }
        scrollStateListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        rvChat.addOnScrollListener(scrollStateListener);
        // Reset before each new request.
        replyCount = 0;
        ChatService.getInstance().sendMessage(message, new ChatService.ChatCallback() {
            @Override
            public void onContent(String text, boolean isFinal) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateReplyText(text);
                        // Only the final chunk stores the reply, releases the busy flag and hands
                        // the text to speech, so partial text is never saved.
                        if (isFinal) {
                            LOG.debug("ChatActivity***************");
                            saveMessage(replyMessage);
                            setBusy(false);
                            LOG.debug("***" + replyMessage.content);
                            onTranslationReceived(replyMessage.content);
                        }
                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error text replaces any partial reply and is persisted like a normal
                        // reply.
                        replyMessage.content = getString(R.string.text_ai_chat_error);
                        chatAdapter.refresh();
                        rvChat.scrollToPosition(chatAdapter.data.size() - 1);
                        setBusy(false);
                        LOG.debug("***" + replyMessage.content);
                        if (chatAdapter.data.size() > 1) {
                            rvChat.scrollToPosition(chatAdapter.data.size() - 1);
                        }
                        saveMessage(replyMessage);
                        setBusy(false);
                    }
                });
            }
        });
    }

    private void setBusy(boolean busy) {
        blocked = busy;
    }

    /**
     * Does nothing when no transModel exists. Voice turns pass an empty string, and
     * refreshUserBubble fills the text in later.
     */
    private void addUserMessage(String text) {
        if (transModel != null) {
            userMessage = new ChatMessageBean(ChatMessageBean.TYPE_SEND, "user", text, transModel.getUuid(), leftLang);
            chatAdapter.addData(userMessage);
            smoothScrollToBottom();
        }

    }

    private void refreshUserBubble() {
        if (userMessage != null) {
            // transModel is not null here: userMessage is only created when it exists, and nothing
            // in this class sets it back to null.
            userMessage.setContent(transModel.getContent());
            chatAdapter.notifyDataSetChanged();
            smoothScrollToBottom();
        }

    }

    /**
     * A stop, or a start while recognition is running, plays the stop sound when a headset is
     * connected and broadcasts ACTION_ABORT_HANDSET, so a start request acts as a toggle. A start
     * while idle needs the foreground service and a successful checkCanSend; it stops reply audio
     * and tells MainService to begin recording. Early returns skip updating lastActionTime, so a
     * rejected start does not restart the debounce window.
     */
    private void startOrStopRecording(boolean start, boolean autoStop) {
        // 防抖：避免频繁触发
        long now = System.currentTimeMillis();
        // Only starts are debounced. A stop always gets through.
        if (now - lastActionTime < debounceMillis && start) return;
        if (!start) {
            if (HeadsetConnectModel.Companion.getConnectedDevice() != null) {
                SoundPlayer.Companion.getInstance().playStopSound();
            }
            sendTransBroadcast("ACTION_ABORT_HANDSET");
        } else {
            if (MainService.asrRunning) {
                if (HeadsetConnectModel.Companion.getConnectedDevice() != null) {
                    SoundPlayer.Companion.getInstance().playStopSound();
                }
                sendTransBroadcast("ACTION_ABORT_HANDSET");
            } else {
                if (!MainService.asrRunning) {
                    if (!ForegroundServiceManager.getInstance().ensureServiceRunning()){
                        return;
                    }
                    if (!checkCanSend()) return;
                    if (HeadsetConnectModel.Companion.getConnectedDevice() != null) {
                        SoundPlayer.Companion.getInstance().playStartSound();
                    }
                    AudioPlayer.stop();
                    MainService.getInstance().applySkipVad(true, autoStop);
                }
            }
        }
        lastActionTime = now;
    }

    /**
     * 保存单条消息（根据需要使用）
     */
    private void saveMessage(final ChatMessageBean message) {
        // 当每条消息都需要单独保存时使用
        persistMessage(message);
    }

    /**
     * Inserts on the ThreadManager executor so the database write stays off the UI thread. A null
     * message or a missing store is ignored.
     */
    private void persistMessage(final ChatMessageBean message) {
        if (message != null && chatStore != null) {
            ThreadManager.getInstance().getExecutor().execute(() -> {
                chatStore.insertMessage(message);
            });
        }
    }

    /**
     * Jumps without animation to the last item; an empty adapter is skipped. Used after the first
     * page loads.
     */
    private void scrollToLast() {
        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 平滑滚动到底部最后一条数据
     */
    public void smoothScrollToBottom() {
        RecyclerView.LayoutManager layoutManager = rvChat.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(rvChat.getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_END;
            }
        };

        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            smoothScroller.setTargetPosition(chatAdapter.getItemCount() - 1);
            linearLayoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * AsyncTask to load messages from database
     */
    private static class LoadMessagesTask extends AsyncTask<Void, Void, ArrayList> {
        private WeakReference<ChatActivity> activityRef;
        private BluetoothDeviceHelper chatStore;
        private int pageSize;
        private int offset;
        private boolean isInitialLoad;

        LoadMessagesTask(ChatActivity activity, int pageSize, int offset, boolean isInitialLoad) {
            activityRef = new WeakReference<>(activity);
            if (activity != null) {
                chatStore = new BluetoothDeviceHelper(activity.getApplicationContext());
            }
            this.pageSize = pageSize;
            this.offset = offset;
            this.isInitialLoad = isInitialLoad;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ChatActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                if (!isInitialLoad && activity.loadProgress != null) {
                    activity.loadProgress.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected ArrayList doInBackground(Void... params) {
            // Get paginated data from database
            if (chatStore != null) {
                return chatStore.queryMessages(pageSize, offset);
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            ChatActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                closeDatabase();
                return;
            }

            activity.isLoading = false;
            if (activity.loadProgress != null) {
                activity.loadProgress.setVisibility(View.GONE);
            }

            if (result != null && !result.isEmpty()) {
                if (isInitialLoad) {
                    // Replace the current list with the loaded messages
                    activity.messages.clear();
                    activity.messages.addAll(result);
                    activity.chatAdapter.notifyDataSetChanged();
                    activity.scrollToLast(); // Only scroll to end on initial load
                } else {
                    // Insert older messages at the beginning of the list (index 0)
                    int previousSize = activity.messages.size();

                    // Add all loaded items to the beginning of the list
                    activity.messages.addAll(0, result);

                    // Notify adapter of inserted items
                    activity.chatAdapter.notifyItemRangeInserted(0, result.size());

                    // Scroll to first newly added item to maintain user's view position
                    if (previousSize > 0) {
                        // Keeps the view near where it was. With 20 older messages prepended,
                        // position 19, the last of the new block, is shown just above the former
                        // first item.
                        activity.rvChat.scrollToPosition(result.size() - 1);
                    }
                }

                LOG.debug((isInitialLoad ? "Initial load: " : "Loaded more: ") +
                        result.size() + " messages. Total: " + activity.messages.size());

                // Check if we've reached the end of available messages
                if (result.size() < pageSize) {
                    activity.allLoaded = true;
                    LOG.debug("All messages loaded, reached end of database");
                }
            } else {
                // An empty first load does not set allLoaded. The scroll listener also needs a
                // non-empty list before paging, so no further load starts.
                if (!isInitialLoad) {
                    activity.allLoaded = true;
                    LOG.debug("Received 0 messages, loading complete");
                } else {
                    LOG.debug("Initial load returned 0 messages");
                }
            }
            closeDatabase();
        }

        private void closeDatabase() {
            if (chatStore != null) {
                chatStore.close();
            }
        }
    }

    /**
     * Runs on the action_clear_translate broadcast. It empties the on-screen list and the
     * conversation held by ChatService.
     */
    private void clearChatHistory() {
        messages.clear();
        messages.addAll(messages);
        chatAdapter.notifyDataSetChanged();
        ChatService.getInstance().clearMessages();
    }

    /**
     * Maps service broadcasts to the screen. Running out of time and needing a purchase show a
     * toast, needing a login opens the phone login screen, and a stop returns the UI to idle. Each
     * of those three cases ends in showIdleState. A clear action wipes the chat history.
     */
    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_transcribe_no_time".equals(intent.getAction()) || "action_need_purchase_use".equals(intent.getAction())) {
                LOG.debug("action_transcribe_no_time");
                ToastUtils.getInstance().showShortToast(ChatActivity.this, "时长不足, 请连接授权耳机或者兑换在线翻译时长");
                showIdleState();
            } else if ("action_need_login_use".equals(intent.getAction())) {
                startActivity(new Intent(ChatActivity.this, PhoneLoginActivity.class));
                showIdleState();
            } else if ("action_stop_asr".equals(intent.getAction())) {
                showIdleState();
            } else if ("action_clear_translate".equals(intent.getAction())) {
                clearChatHistory();
            }
        }
    }
}
