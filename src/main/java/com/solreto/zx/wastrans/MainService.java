/*
 * Runs a foreground Android service that ties speech recognition, machine translation and
 * text-to-speech into one two-language conversation between leftModel and rightModel, with
 * leftSide choosing which side is speaking. restartRecognition is the entry point for a session.
 * It calls initOnce, resets buffers and picks a recognizer through startLocalRecording or
 * startRecordingFlow. Recognizer callbacks arrive in onAsrResult, which feeds updateText for the
 * source text and handleAsrResultTranslate for the translation. From there dispatchTranslate and
 * chooseMtEngine pick a translateWith method, and deliverTranslation hands the result to
 * TranslateDispatcher. Playback goes through playTranslation or playTextToSpeech into
 * dispatchPlayback. Headset key messages, Bluetooth events and local broadcasts drive the flow
 * through commandHandler, ActionReceiver and actionHandler, and all of them share the static
 * currentMode and asrRunning plus the text buffers and counters.
 */
package com.solreto.zx.wastrans;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.grpc.GrpcTransportChannel;
import com.google.api.gax.rpc.FixedTransportChannelProvider;
import com.google.cloud.texttospeech.v1beta1.TextToSpeechClient;
import com.google.cloud.texttospeech.v1beta1.TextToSpeechSettings;
import com.google.cloud.translate.v3beta1.LocationName;
import com.google.cloud.translate.v3beta1.TranslateTextRequest;
import com.google.cloud.translate.v3beta1.TranslateTextResponse;
import com.google.cloud.translate.v3beta1.Translation;
import com.google.cloud.translate.v3beta1.TranslationServiceClient;
import com.google.cloud.translate.v3beta1.TranslationServiceSettings;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.translate.HttpUtil;
import com.solreto.zx.translate.demo.TransApi;
import com.solreto.zx.version1.mini.MiniTranslatorBleManager;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.wastrans.bean.ConfigEngineMode;
import com.solreto.zx.wastrans.bean.ConnectedDevice;
import com.solreto.zx.wastrans.bean.FixOfflinePunctuationModel;
import com.solreto.zx.wastrans.bean.LimitUseBean;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.offline.bean.IflytekOfflineMtResult;

import app.region.PermissionHelper;
import app.region.ThreadManager;
import app.region.ToastUtils;

import app.translate.NetworkMonitor;
import app.translate.OfflineModelManager;
import app.translate.RemoteApiClient;

import app.config.TtsHelper;

import app.bluetooth.AudioRouteManager;
import app.bluetooth.BluetoothEventDispatcher;
import app.bluetooth.BluetoothManager;
import app.bluetooth.FreeUseManager;
import app.bluetooth.HandsetBluetoothManager;
import app.bluetooth.TranslateDispatcher;
import app.bluetooth.UseLogManager;

import app.speech.SpeechManager;
import app.speech2.MicrosoftSpeechRecognizer;
import app.speech3.SpeechTranslator;

import lang.ContextWrapperHelper;

import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.stub.MetadataUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import asr.AsrExecutor;
import asr.AsrListener;

import keda.KedaSpeechManager;

import cloud.CloudAsrManager;

import recorder.AudioRecorder;

import app.interfaces.BluetoothConnectionListener;

import app.config2.FailureCounter;

import callback.SpeechCallback;

/**
 * Registers itself as the listener of KedaSpeechManager, CloudAsrManager,
 * MicrosoftSpeechRecognizer and SpeechManager, so all four recognizers report into the same
 * onAsrStarted, onAsrResult, onAsrStopped and onAsrError methods. It also registers as a
 * BluetoothConnectionListener once initAfterDelay runs and as a network listener from
 * initAudioAndSdks.
 */
public class MainService extends Service implements NetworkMonitor.NetworkListener, AsrListener, BluetoothConnectionListener{
    public static boolean autoPlayPending;
    /**
     * Assigned in initAudioAndSdks during onCreate, so getInstance returns null until then. It
     * also stays null if onCreate exits early.
     */
    public static MainService instance;
    /**
     * Holds the language model of the most recent recognizer result from onAsrResult; resetSession
     * sets it back to null at the start of each session.
     */
    public TranslateLanModel lastTranslateModel;
    /**
     * Fixed by startIflytekOffline when an offline session starts. The offline onResult callback
     * uses it as the source language even if leftSide changes during the session.
     */
    public TranslateLanModel activeLangModel;
    public TextToSpeechClient ttsClient;
    public TranslationServiceClient translateClient;
    public GrpcTransportChannel grpcChannel;
    public final IBinder binder = new LocalBinder();
    public NotificationManager notificationManager;
    public Handler delayHandler = new Handler();
    public BroadcastReceiver actionReceiver;
    public AudioManager audioManager;
    public TransApi baiduApi;
    /**
     * True means leftModel is the source language and rightModel the target. setRealtime and
     * applyAudioRoute copy realtimeEnabled into it, so the two flags usually move together.
     */
    public volatile boolean leftSide;
    /**
     * Only the value 1 makes sendEndIfNeeded send the end command to the handset; with the default
     * 0 nothing is sent.
     */
    public int sendEndMode;
    /**
     * Set by startLocalRecording when the usage limit for the mode is reached, cleared by
     * resetSession; while set, stopAsrIfActive broadcasts a stop and clears asrRunning.
     */
    public boolean limitReached = false;
    /**
     * True while translateIflytekOffline is working and cleared by dealOfflineTranslateResult or
     * restartRecognition. The offline callbacks skip checkOfflinePlay while it is set, so playback
     * waits for the pending translation.
     */
    public boolean offlineBusy = false;
    /**
     * Preferred translation engine taken from the config by readMtEngineConfig (1, 2 or 3);
     * chooseMtEngine may still fall back to another engine per language pair.
     */
    public int mtEngine = 2;
    public int asrEngine = 2;
    /**
     * Preferred speech engine from readTtsEngine; dispatchPlayback tries engine 1 or 2 first and
     * falls back to the other when the target language lacks a voice for it.
     */
    public int ttsEngine = 1;
    /**
     * When true, recording goes to SpeechTranslator through startIflytekOffline and typed text
     * goes to translateKedaPartial instead of the online translators.
     */
    public boolean cloudMode = false;
    /**
     * Guards initOnce so config loading and client creation happen on the first restartRecognition
     * only.
     */
    public boolean initialized = false;
    public boolean offlineEngineInitialized = false;
    /**
     * Shared mode code that nearly every method checks. isTranscribeMode treats 11 to 13 as
     * transcription, isVideoCallMode treats 14 as video call, isLimitOrFreeMode matches 12 and 13,
     * and 1, 3, 4, 6, 9, 10 and 15 change audio routing, VAD and engine choice.
     */
    public static volatile int currentMode = 3;
    public static volatile int engineMode = 1;
    public TranslateLanModel leftModel;
    public TranslateLanModel rightModel;
    /**
     * Parsed engine configuration; null until loadEngineConfig runs from initOnce, so
     * getAsrEngineType returns 2 before the first recognition.
     */
    public ConfigEngineMode engineConfig;
    /**
     * Sentence index attached to each result and its translation so listeners can pair them.
     * action_clear_translate replaces it with a fresh counter starting again at 0.
     */
    public AtomicInteger sequenceCounter = new AtomicInteger(0);

    /**
     * Returns true only when neither side's flag code equals "kmKH". chooseMtEngine requires this
     * before choosing engine 3. Both leftModel and rightModel must be loaded or the getters throw.
     */
    public final boolean isNotKhmerPair() {
        String left = leftModel.getFlagCode();
        String right = rightModel.getFlagCode();
        return (!TextUtils.equals("kmKH", left))
                && (!TextUtils.equals("kmKH", right));
    }


    /**
     * A recognizer error is handled like a normal stop that did not come from the user, so the
     * delayed pending-translation check in scheduleClearPending is also scheduled.
     */
    @Override
    public void onAsrError(int errorCode, int asrId, String msg) {
        stopRecognition(false);
    }

    /**
     * Switches the audio mode back to normal only when needed and turns the speakerphone off, so
     * playback leaves the loudspeaker.
     */
    public final void useEarpiece() {
        int mode = audioManager.getMode();
        if (mode != AudioManager.MODE_NORMAL) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Modes 11, 12 and 13 count as transcription. restartRecognition sends them through
     * startRecordingFlow, and getAsrEngineType may return engine 5 for them.
     */
    public final boolean isTranscribeMode() {
        return currentMode == 11
                || currentMode == 12
                || currentMode == 13;
    }

    /**
     * Calls restartRecognition right away on the current thread; nothing here posts or waits.
     */
    public final void restartRecognitionDelayed() {
        restartRecognition();
    }

    public boolean isCloudMode() {
        return cloudMode;
    }

    /**
     * Same mode reset as useEarpiece, but it turns the speakerphone on and only touches it when it
     * is off.
     */
    public void useSpeaker() {
        int mode = audioManager.getMode();
        if (mode != AudioManager.MODE_NORMAL) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        boolean isOpen = audioManager.isSpeakerphoneOn();
        if (!isOpen) {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Compared with lastTranslateTimeMs in playTranslation. For example, if the last accepted call
     * was at 10,000 ms, a call at 10,600 ms is dropped and one at 11,000 ms is played.
     */
    public final long intervalMs = 1000; // 播放防抖间隔
    public long lastTranslateTimeMs = 0;

    /**
     * Static and volatile because recognizer callbacks on other threads flip it. It is set by
     * onAsrStarted, the offline onStart and the limit path of startLocalRecording, and cleared by
     * stopRecognition and stopAsrIfActive. While it is set, restartRecognition, toggleRecognition,
     * applyRealtime and playTranslation do nothing.
     */
    public static volatile boolean asrRunning = false;
    public String logTag = "MainService";


    /**
     * Created with the no-argument Handler constructor while the service is being built, so
     * messages run on that thread's looper. ActionReceiver posts the action string as msg.obj;
     * msg.what is not checked here.
     */
    public Handler actionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String action = (String) msg.obj;
            new StringBuilder().append("Handler 收到指令：").append(action);
            if ("ACTION_ABORT_HANDSET".equals(action)) {
                stopAllSessions();
                sendEndIfNeeded();
            } else if ("action_switch_vad".equals(action)) {
                toggleVad();
            } else if ("action_clear_translate".equals(action)) {
                // Replaces the counter rather than resetting it, so the next onAsrResult or
                // sendAsrText numbers its sentence from 0 again.
                sequenceCounter = new AtomicInteger(0);
            }
        }
    };
    /**
     * Recomputed by restartRecognition through shouldOpenVad and passed to each recognizer. The
     * offline callbacks also use it to decide whether a final result or completion ends the
     * session.
     */
    public volatile boolean openVad = true;


    /**
     * Reset to 0 by resetSession at the start of every session.
     */
    public volatile long lastResultTimeMs = 0;
    public volatile boolean lastFinal = false;
    /**
     * Holds the finalized recognized text of the session and partialResult holds the current
     * unfinished piece. updateText joins the two into FailureCounter.asrContent, and resetSession
     * empties both.
     */
    public volatile StringBuffer committedBuffer = new StringBuffer();
    public volatile String partialResult = "";
    // 防抖时间戳
    public final long debounceMs = 1000;
    public long lastTapTimeMs = 0;    // 单击/按下防抖
    public long lastKeyTimeMs = 0;    // 物理按键过程防抖
    /**
     * Picks which end command sendEndCommand sends and is copied into leftSide. applyAudioRoute
     * sets it true for the headset side, and key B sets it through applyRealtime(true).
     */
    public volatile boolean realtimeEnabled = false;
    /**
     * Set by applySkipVad; when true, shouldOpenVad turns VAD off in modes 3 and 15 as well.
     */
    public boolean skipVad = false;


    /**
     * Used as the parent resource of every translateWithGoogle request, at the global location.
     */
    public LocationName translateLocation = LocationName.of("your-project-id", "global");
    /**
     * translateWithGoogle holds this lock for its whole request, so only one translation call at a
     * time reaches translateClient, and other worker threads wait up to the 5 second timeout each.
     */
    public Object translateLock = new Object();
    public AtomicBoolean busyFlag = new AtomicBoolean(false);

    /**
     * The channel id and name are shared by createForegroundNotification, which creates the
     * channel, and buildNotification, which tags the notification with the same id.
     */
    public String channelId = "channelId";

    public String notificationChannelName = "channelName";

    /**
     * The setup order matters. The foreground notification and the handset key handler come first,
     * then the saved language models and audio service, and listener and receiver registration 1
     * second later. Speech listeners are attached last. The translation and text-to-speech clients
     * are not built here; initOnce builds them when restartRecognition first runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        int activityCounts = AskApplication.getInstance().getActivityCount();
        new StringBuilder().append("onCreate activityCounts:").append(activityCounts);
        // With no activity counted, the whole process is terminated at once and none of the setup
        // below runs.
        if (activityCounts == 0) {
            System.exit(0);
            return;
        }
        // Starting in the foreground with the microphone type before any recording lets the
        // recognizers use the microphone while the app is in the background.
        createForegroundNotification();
        MiniTranslatorBleManager.getInstance().init(commandHandler);
        loadLangModels();
        initAudioAndSdks();
        // The Handler is created on the creating thread's looper. Bluetooth events and broadcasts
        // are therefore only received from 1 second after creation, and anything sent earlier is
        // missed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initAfterDelay();
            }
        }, 1000);
        initMt();
        initSpeechSdkListeners();
    }

    public void initAfterDelay() {
        BluetoothManager.getInstance().addListener(this);
        registerActionReceiver();
    }

    /**
     * Releases the pieces set up in onCreate and initOnce. stopAllSessions runs before the clients
     * are shut down, so no recognizer is still feeding translations into a closed client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkMonitor.unregisterNetworkStatusChangedListener(this);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        HandsetBluetoothManager.getInstance().releaseConnection();
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // service is destroyed within the first second, before initAfterDelay ran; the catch keeps
        // the rest of the teardown going.
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TranslateDispatcher.getInstance().clearListeners();
        stopAllSessions();
        if (translateClient != null) {
            translateClient.shutdown();
        }
        if (ttsClient != null) {
            ttsClient.shutdown();
        }
        CloudAsrManager.getInstance().release();
        releaseAsrSdk();
        BluetoothManager.getInstance().removeListener(this);
        MiniTranslatorBleManager.getInstance().clearConnectionSubscriptions();
        releaseSpeechResources();
    }

    /**
     * Only sendEndMode 1 sends the end command; the key handler and the permission path of
     * restartRecognition rely on this gate for the handset.
     */
    public void sendEndIfNeeded() {
        if (sendEndMode == 1) {
            sendEndCommand();
        }
    }

    /**
     * Sends one of two end commands depending on realtimeEnabled, encoded with the platform
     * default charset, through the handset connection.
     */
    public final void sendEndCommand() {
        HandsetBluetoothManager.getInstance().sendCommand((realtimeEnabled ? "AXX+END+001" : "AXX+END+002").getBytes());
    }

    /**
     * Resets pendingCount so translations left from an earlier session cannot keep
     * scheduleClearPending from reporting the end of this one.
     */
    @Override
    public void onAsrStarted(int asrId) {
        asrRunning = true;
        pendingCount.set(0);
    }

    /**
     * Fetches the audio service that useEarpiece, useSpeaker and applyAudioRoute need, and
     * registers the network listener that onDestroy removes. FreeUseManager limits are loaded from
     * preferences before any session can start.
     */
    public final void initAudioAndSdks() {
        audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        NetworkMonitor.registerNetworkStatusChangedListener(this);
        try {
            instance = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        FreeUseManager.getInstance().loadFromPreferences();
        RemoteApiClient.getInstance().getRequestQueue();
    }

    /**
     * The listener must be set after init so KedaSpeechManager callbacks reach this service.
     * releaseSpeechResources is its counterpart in onDestroy.
     */
    public final void initSpeechSdkListeners() {
        KedaSpeechManager.getInstance().init();
        KedaSpeechManager.getInstance().setListener(this);
    }

    public final void releaseSpeechResources() {
        KedaSpeechManager.getInstance().release();
    }

    /**
     * Called from initOnce; after this CloudAsrManager results arrive in onAsrResult, and
     * onDestroy calls its release.
     */
    public final void initVadAndCloud() {
        CloudAsrManager.getInstance().init();
        CloudAsrManager.getInstance().setListener(this);
    }

    /**
     * Called from initOnce to prepare the recognizer used by startMicrosoftRecognition and to
     * route its callbacks here.
     */
    public final void initOfflineSdks() {
        MicrosoftSpeechRecognizer.getInstance().init();
        MicrosoftSpeechRecognizer.getInstance().setListener(this);
    }

    /**
     * Reads both language models from preferences and casts them. Most methods here call getters
     * on leftModel and rightModel without null checks, so both must have been saved before
     * recognition or translation starts. setCloudMode calls this again to pick up changes.
     */
    private void loadLangModels() {
        leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                "askSpName", "sp_translate_model_left");
        rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                "askSpName", "sp_translate_model_right");
    }

    /**
     * Reads the saved engine JSON and falls back to the built-in default, whose other section asks
     * for mt 2 and tts 1. It then sets mtEngine and ttsEngine from the other section only.
     */
    public final void loadEngineConfig() {
        String txt = SharedPreferencesUtil.getString("askSpName", "sp_save_config_engine");
        if (!TextUtils.isEmpty(txt)) {
            engineConfig = new Gson().fromJson(txt, ConfigEngineMode.class);
        }
        // Also covers Gson returning null, so engineConfig is never left null once this method
        // finishes.
        if (engineConfig == null) {
            String configTest = "{\n" +
                    "    \"data\": {\n" +
                    "        \"china\": false,\n" +
                    "        \"descs\": \"1：谷歌 2：微软 3：百度 4：科大讯飞 5：IOS自带TTS\",\n" +
                    "        \"ip\": \"203.0.113.10\",\n" +
                    "        \"other\": {\n" +
                    "            \"asr\": \"2\",\n" +
                    "            \"freeModel\": \"2\",\n" +
                    "            \"microUrl\": \"3\",\n" +
                    "            \"mt\": \"2\",\n" +
                    "            \"tts\": \"1\"\n" +
                    "        },\n" +
                    "        \"zh\": {\n" +
                    "            \"asr\": \"2\",\n" +
                    "            \"freeModel\": \"2\",\n" +
                    "            \"microUrl\": \"3\",\n" +
                    "            \"mt\": \"2\",\n" +
                    "            \"tts\": \"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"message\": \"success\",\n" +
                    "    \"result\": 1\n" +
                    "}";
            engineConfig = new Gson().fromJson(configTest, ConfigEngineMode.class);
        }
        mtEngine = readMtEngineConfig();
        ttsEngine = readTtsEngine();
    }


    /**
     * Debounces key releases with its own timestamp, and only accepted events update it. Releases
     * at 5,000 ms and 5,400 ms act once; a third at 6,100 ms acts again.
     */
    private boolean isKeyDebounced() {
        long now = System.currentTimeMillis();
        if (now - lastKeyTimeMs < debounceMs) {
            return true;
        }
        lastKeyTimeMs = now;
        return false;
    }

    /**
     * Key A and key B presses share this timestamp, so pressing B within 1000 ms of A is ignored.
     * Releases use lastKeyTimeMs, so a press and its release never block each other.
     */
    private boolean isTapDebounced() {
        long now = System.currentTimeMillis();
        if (now - lastTapTimeMs < debounceMs) {
            return true;
        }
        lastTapTimeMs = now;
        return false;
    }

    public static MainService getInstance() {
        return instance;
    }

    /**
     * Reads the VAD preference only when isOfflineReadyAndVad returns true.
     */
    public final void toggleVad() {
        if (isOfflineReadyAndVad()) {
            boolean value = SharedPreferencesUtil.getBoolean("askSpName", "sp_vad_open", true);
        }
    }

    public final boolean isOfflineReadyAndVad() {
        return false;
    }

    /**
     * Only modes 9 and 10 respond, and only while no recognition is running. setRealtime then
     * picks the speaking side from enable and restarts recognition.
     */
    public final void applyRealtime(boolean enable) {
        if (currentMode == 9
                || currentMode == 10) {
            if (asrRunning) {
                return;
            }
            setRealtime(enable);
        }
    }

    /**
     * Synchronized so two headset toggles cannot both pass the asrRunning check. It only acts in
     * mode 1, where audio is first routed over Bluetooth SCO before applyAudioRoute picks the side
     * and restarts.
     */
    public synchronized void toggleRecognition(boolean headset) {
        if (asrRunning) {
            return;
        }
        if (currentMode != 1) {
            return;
        }
        if (currentMode == 1) {
            AudioRouteManager.getInstance().useBluetoothSco();
        }
        applyAudioRoute(headset);
    }

    /**
     * Does nothing unless HandsetBluetoothManager has a connect thread. Headset true makes the
     * left model the source and false the right, and both cases restart recognition.
     */
    public final void applyAudioRoute(boolean headset) {
        new StringBuilder().append("currentAudioMode").append(audioManager.getMode());
        new StringBuilder().append("isBluetoothScoOn").append(audioManager.isBluetoothScoOn());
        if (HandsetBluetoothManager.getInstance().getConnectThread() == null) {
            return;
        }
        if (headset) {
            realtimeEnabled = true;
            setLeftSide(realtimeEnabled);
            restartRecognitionDelayed();
        } else {
            realtimeEnabled = false;
            setLeftSide(realtimeEnabled);
            restartRecognitionDelayed();
        }
    }

    /**
     * Last EXTRA_SCO_AUDIO_STATE value from the SCO broadcast in ActionReceiver, -1 until the
     * first broadcast arrives.
     */
    public static int scoStatus = -1;

    /**
     * Acts only when the disconnected device has the same address as the stored connected device.
     * It clears both stored devices and stops all sessions; for any other device nothing changes.
     */
    public final void handleHeadsetDisconnect(BluetoothDevice device) {
        HeadsetConnectModel.Companion companion = HeadsetConnectModel.Companion;
        if (companion.getConnectedDevice() != null
                && TextUtils.equals(device.getAddress(), companion.getConnectedDevice().getAddress())) {
            companion.setConnectedDevice(null);
            companion.setConnectedDevicePlay(null);
            stopAllSessions();
        }
    }

    /**
     * The config must load before the clients so mtEngine and ttsEngine are set, and initTtsClient
     * reads the location preference at this point. initialized is set afterwards, so a later call
     * does nothing.
     */
    public final void initOnce() {
        if (!initialized) {
            loadEngineConfig();
            initVadAndCloud();
            initTranslationClient();
            initTtsClient();
            initOfflineSdks();
        }
        initialized = true;
    }

    /**
     * Counts translations started but not yet delivered. dispatchTranslate increments it,
     * deliverTranslation decrements it, and onAsrStarted and onTextInput reset it to 0.
     * scheduleClearPending only reports playback ready at 0.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Language ids 27 and 29 use the zh section unless the mode is 4 or 6; all others use the
     * other section. For example, id 27 in mode 11 with zh asr 3 gives 5, and in mode 3 it gives
     * 3. In the other section, asr 1 gives 1 and any other value gives 2.
     */
    public final int getAsrEngineType() {
        int id = leftSide ? leftModel.getId() : rightModel.getId();
        if (engineConfig != null) {
            ConfigEngineMode.DataBean.ZhBean zh = engineConfig.getData().getZh();
            ConfigEngineMode.DataBean.OtherBean other = engineConfig.getData().getOther();
            int zhAsr = zh.getAsr();
            int OtherAsr = other.getAsr();
            if ((id == 27
                    || id == 29) && currentMode != 4
                    && currentMode != 6) {
                if (zhAsr == 3 && isTranscribeMode()) {
                    return 5;
                } else if (zhAsr == 3) {
                    return 3;
                } else if (zhAsr == 1) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                if (OtherAsr == 2) {
                    return 2;
                } else if (OtherAsr == 1) {
                    return 1;
                }
            }
        }
        return 2;
    }


    public final void setLeftSide(boolean value) {
        leftSide = value;
    }

    /**
     * True when the mode is not 6 and autoLang is off, or when both models support automatic
     * language detection. In mode 6 both models must support it, so one unsupported side yields
     * false.
     */
    public final boolean isAutoLangAllowed() {
        return (currentMode != 6 && !autoLang)
                || (leftModel.isSupportMsAutoLang() && rightModel.isSupportMsAutoLang());
    }

    /**
     * Modes 1, 6, 9, 11 and 12 always turn VAD off, and modes 3 and 15 turn it off when skipVad is
     * set. Every other mode uses the saved preference, which defaults to on.
     */
    public final boolean shouldOpenVad() {
        if (currentMode == 6
                || currentMode == 1
                || (currentMode == 3 && skipVad)
                || currentMode == 11
                || currentMode == 12
                || currentMode == 9
                || (currentMode == 15 && skipVad)
        ) {
            return false;
        } else {
            return SharedPreferencesUtil.getBoolean("askSpName", "sp_vad_open", true);
        }
    }

    /**
     * Reset by the offline onStart and set by checkOfflinePlay, so the offline play signal fires
     * at most once per offline session.
     */
    public boolean alreadyPlayed = false;
    public boolean pendingFlag=false;
    /**
     * Collects every final translation of the session; deliverTranslation and
     * dealOfflineTranslateResult mirror it into FailureCounter.translatedContent, and
     * restartRecognition and resetSession empty it.
     */
    public volatile StringBuffer textBuffer = new StringBuffer();

    /**
     * Drops calls inside the 1000 ms window, and drops calls while recognition runs unless the
     * mode is 6. It also stops when the target has no supported voice, which shows a toast.
     * Outside mode 1 the left side plays through the earpiece route and the right side through the
     * speaker; mode 1 always uses the earpiece route.
     */
    public void playTranslation(TransLateModel transLateModel, boolean isLeft) {
        long now = System.currentTimeMillis();
        if (now - lastTranslateTimeMs < intervalMs) {
            return;
        }
        lastTranslateTimeMs = now;
        if (asrRunning && currentMode != 6) {
            return;
        }
        if (!checkTtsSupport(transLateModel)) return;
        AudioRouteManager.getInstance().useSpeakerphone();
        if (currentMode != 1) {
            if (isLeft) {
                useEarpiece();
            } else {
                useSpeaker();
            }
        } else {
            useEarpiece();
        }

        // Playback work is moved to the ThreadManager executor when called on the thread named
        // main, so synthesis never runs on the UI thread.
        if (TextUtils.equals("main", Thread.currentThread().getName())) {
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    dispatchPlayback(transLateModel, isLeft);
                }
            });
        } else {
            dispatchPlayback(transLateModel, isLeft);
        }
    }

    /**
     * Reads the stored location flag, which defaults to true when nothing was saved; it chooses
     * the TTS endpoint and changes chooseMtEngine and supportsBaiduTranslate.
     */
    public final boolean isChinaLocation() {
        boolean isCn = SharedPreferencesUtil.getBoolean("askSpName", "sp_save_ip_location", true);
        new StringBuilder().append("当前国家是中国:").append(isCn);
        return isCn;
    }

    /**
     * Enabling reloads the language models and prepares the offline engine, which only happens
     * once and only with two offline models present. Listeners are told about the new state in
     * both directions.
     */
    public void setCloudMode(boolean cloud) {
        cloudMode = cloud;
        if (cloud) {
            loadLangModels();
            initOfflineEngine();
        }
        TranslateDispatcher.getInstance().onSpeakStateChanged(cloud);
    }

    /**
     * Clears each field in finally, so even a failed shutdown leaves null and the next
     * speakWithGoogle rebuilds the channel and client through initTtsClient.
     */
    public void shutdownClients() {
        if (grpcChannel != null) {
            try {
                grpcChannel.shutdownNow();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                grpcChannel = null;
            }
        }
        if (ttsClient != null) {
            try {
                ttsClient.shutdownNow();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ttsClient = null;
            }
        }
    }

    /**
     * Clearing the field makes the next translateWithGoogle call rebuild the client in its else
     * branch.
     */
    public final void shutdownTranslateClient() {
        if (translateClient != null) {
            translateClient.shutdownNow();
            translateClient = null;
        }
    }

    /**
     * Checks only the side currently speaking. With leftSide false and an empty right code it
     * returns false even when the left model has a code.
     */
    public final boolean supportsMicrosoftAsr() {
        String left = leftModel.getMicrosoftAsrCode();
        String right = rightModel.getMicrosoftAsrCode();
        if (leftSide) {
            if (TextUtils.isEmpty(left)) {
                return false;
            }
        } else if (TextUtils.isEmpty(right)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a gRPC channel that attaches an API key, the package name and the app signature as
     * headers to every call. That is why the client uses NoCredentialsProvider. The target depends
     * on isChinaLocation. grpcChannel is kept so shutdownClients can close it. If client creation
     * throws, ttsClient stays null and speakWithGoogle retries.
     */
    public final void initTtsClient() {
        Metadata customHeaders = new Metadata();
        Metadata.Key<String> apiKeyHeader = Metadata.Key.of("X-Goog-Api-Key", Metadata.ASCII_STRING_MARSHALLER);
        customHeaders.put(apiKeyHeader, SecretKeyProvider.getInstance().getTtsKey(AskApplication.getAppContext()));
        Metadata.Key<String> apiPackageHeader = Metadata.Key.of("X-Android-Package", Metadata.ASCII_STRING_MARSHALLER);
        customHeaders.put(apiPackageHeader, getPackageName());
        Metadata.Key<String> apiCertHeader = Metadata.Key.of("X-Android-Cert", Metadata.ASCII_STRING_MARSHALLER);
        customHeaders.put(apiCertHeader, SecretKeyProvider.getAppSignature(AskApplication.getAppContext()));
        ManagedChannelBuilder<?> builder = ManagedChannelBuilder
                .forTarget(isChinaLocation() ? "tts-proxy.example:9443" :
                        "texttospeech.googleapis.com:443")
                .intercept(MetadataUtils.newAttachHeadersInterceptor(customHeaders));
        grpcChannel = GrpcTransportChannel.create(builder.build());
        FixedTransportChannelProvider channelProvider = FixedTransportChannelProvider.create(grpcChannel);
        try {
            ttsClient = TextToSpeechClient.create(
                    TextToSpeechSettings.newBuilder()
                            .setCredentialsProvider(NoCredentialsProvider.create())
                            .setTransportChannelProvider(channelProvider)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the client from service-account JSON supplied by SecretKeyProvider. On failure
     * translateClient stays null, and translateWithGoogle later retries creation.
     */
    public final void initTranslationClient() {
        try {
            TranslationServiceSettings settings = TranslationServiceSettings.newBuilder()
                    .setCredentialsProvider(FixedCredentialsProvider.create(SecretKeyProvider
                            .credentialsFromJson(SecretKeyProvider.getInstance()
                                    .getMtCertificate(AskApplication.getAppContext())))).build();
            translateClient = TranslationServiceClient.create(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so only one caller sets routing and starts playback at a time. It stops the
     * dispatcher first and sets routing for the mode. It returns early when the not-play
     * preference is on, when the model is already playing, or when there is no translated text.
     */
    public synchronized void playTextToSpeech(TransLateModel toPlayModel, boolean left) {
        new StringBuilder().append("playTextToSpeech:").append(toPlayModel.getTransContent()).append(";isPlaying:")
                .append(toPlayModel.isPlaying());
        TranslateDispatcher.getInstance().onStop();
        applyAudioOutput();
        boolean notPlay = SharedPreferencesUtil.getBoolean("askSpName", "SP_not_play", false);
        if (notPlay || toPlayModel.isPlaying()) {
            new StringBuilder().append("notPlay:").append(notPlay).append(" transLateModel:").append(toPlayModel)
                    .append(" isPlaying:").append("" + toPlayModel.isPlaying());
            return;
        }
        if (!TextUtils.isEmpty(toPlayModel.getTransContent()) && checkTtsSupport(toPlayModel)) {
            AudioRouteManager.getInstance().useSpeakerphone();
            playSafely(toPlayModel, left);
        }
    }

    /**
     * The toast is posted to delayHandler because this is also called from worker threads. The
     * method returns false only when the target language has neither a Google voice code nor any
     * Microsoft voice.
     */
    public final boolean checkTtsSupport(TransLateModel toPlayModel) {
        if (!hasGoogleTts(toPlayModel) && !hasMicrosoftTts(toPlayModel)) {
            delayHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(),
                            AskApplication.getAppContext().getResources().getString(R.string.text_not_support_tts));
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Same main-thread hop as playTranslation. Exceptions thrown while handing off or dispatching
     * are printed and do not reach the caller.
     */
    public final void playSafely(TransLateModel toPlayModel, boolean isLanModelLeft) {
        try {
            if (TextUtils.equals("main", Thread.currentThread().getName())) {
                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        dispatchPlayback(toPlayModel, isLanModelLeft);
                    }
                });
            } else {
                dispatchPlayback(toPlayModel, isLanModelLeft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Engine 1 prefers Google and falls back to Microsoft, and engine 2 prefers Microsoft and
     * falls back to Google. When the target has neither voice, nothing plays. readTtsEngine only
     * yields 1 or 2, so one branch runs once the config has loaded.
     */
    public final void dispatchPlayback(TransLateModel toPlayModel, boolean isCLickLeft) {
        if (ttsEngine == 1) {//谷歌引擎
            if (hasGoogleTts(toPlayModel)) {
                speakWithGoogle(toPlayModel, isCLickLeft);
            } else if (hasMicrosoftTts(toPlayModel)) {
                TtsHelper.speakMicrosoft(toPlayModel, isCLickLeft);
            }
        } else if (ttsEngine == 2) {//微软引擎
            if (hasMicrosoftTts(toPlayModel)) {
                TtsHelper.speakMicrosoft(toPlayModel, isCLickLeft);
            } else if (hasGoogleTts(toPlayModel)) {
                speakWithGoogle(toPlayModel, isCLickLeft);
            }
        }
    }

    /**
     * Builds the client on first use or after shutdownClients. If creation failed again, ttsClient
     * is still null when passed on.
     */
    public final void speakWithGoogle(TransLateModel toPlayModel, boolean isCLickLeft) {
        if (ttsClient == null) {
            initTtsClient();
        }
        TtsHelper.speakGoogle(toPlayModel, ttsClient, isCLickLeft);
    }

    /**
     * True only when the model's target language has a non-empty Google TTS code; a null model or
     * target gives false.
     */
    public final boolean hasGoogleTts(TransLateModel toPlayModel) {
        if (null != toPlayModel && null != toPlayModel.getToLang()) {
            TranslateLanModel transLateModel = toPlayModel.getToLang();
            if (transLateModel != null && !TextUtils.isEmpty(transLateModel.getGoogleTtsCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the target language has either a female or a male Microsoft voice name.
     */
    public final boolean hasMicrosoftTts(TransLateModel toPlayModel) {
        if (null != toPlayModel && null != toPlayModel.getToLang()) {
            TranslateLanModel transLateModel = toPlayModel.getToLang();
            if (transLateModel != null && (!TextUtils.isEmpty(transLateModel.getMicrosoftTtsFemale())
                    || !TextUtils.isEmpty(transLateModel.getMicrosoftTtsMan()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both sides need a Microsoft MT code, because translation can run in either direction.
     */
    public final boolean supportsMicrosoftMt() {
        String left = leftModel.getMicrosoftMtCode();
        String right = rightModel.getMicrosoftMtCode();
        return !TextUtils.isEmpty(left) && !TextUtils.isEmpty(right);
    }

    public final boolean supportsGoogleTranslate() {
        String left = leftModel.getGoogleMtCode();
        String right = rightModel.getGoogleMtCode();
        return !TextUtils.isEmpty(left) && !TextUtils.isEmpty(right);
    }

    /**
     * Both sides need a Baidu code. Outside China that is enough; inside China neither model may
     * be marked minor. For example, a minor left model in China yields false.
     */
    public final boolean supportsBaiduTranslate() {
        String left = leftModel.getBaiduMtCode();
        String right = rightModel.getBaiduMtCode();
        if (TextUtils.isEmpty(right) || TextUtils.isEmpty(left)) {
            return false;
        }
        return !isChinaLocation() || (!leftModel.isMinor() && !rightModel.isMinor());
    }

    /**
     * Receives handset messages from MiniTranslatorBleManager, which was given this handler in
     * onCreate. Only what 34 with a non-empty string is handled, matched with contains. A press of
     * key A starts the right side and key B the left side. A release in modes 9 or 10 stops every
     * session and sends the end command.
     */
    public final Handler commandHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 34) {
                String data = (String) msg.obj;
                if (TextUtils.isEmpty(data)) return;

                if (data.contains("MCU+KEY+A00")) {
                    // 单次按键A开始录音
                    if (isTapDebounced()) return;
                    MainService.this.applyRealtime(false);
                } else if (data.contains("MCU+KEY+B00")) {
                    // 单次按键B开始录音
                    if (isTapDebounced()) return;
                    MainService.this.applyRealtime(true);
                } else if (data.contains("MCU+KEY+A01")
                        || data.contains("MCU+KEY+B01")
                ) {
                    // 按键松开，结束录音
                    if (isKeyDebounced()) return;
                    if (currentMode == 9
                            || currentMode == 10) {
                        TranslateDispatcher.getInstance().onStateChanged(realtimeEnabled);
                        MainService.this.stopAllSessions();
                        MainService.this.sendEndCommand();
                    }
                }
            }
        }
    };




    /**
     * Treated the same as an error: recognition is marked stopped and the pending check is
     * scheduled.
     */
    @Override
    public void onAsrStopped(int asrId) {
        stopRecognition(false);
    }

    /**
     * Clears asrRunning first so scheduleOfflineRestart and the delayed pending check see
     * recognition as stopped. fromUser true skips the pending-clear check, and the stop broadcast
     * also switches audio back to the speakerphone.
     */
    public final void stopRecognition(boolean fromUser) {
        asrRunning = false;
        scheduleOfflineRestart();
        UseLogManager.getInstance().flushUseLog();
        if (!fromUser) {
            scheduleClearPending();
        }
        broadcastAction("action_stop_asr");
    }

    /**
     * Keeps mode 6 listening in a loop by restarting 1.5 seconds after each stop. Both conditions
     * are checked again when the delay ends, because the mode or the flag may have changed in the
     * meantime.
     */
    public void scheduleOfflineRestart() {
        if (currentMode == 6 && offlineAutoPlay) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentMode == 6 && offlineAutoPlay) {
                        restartRecognition();
                    }
                }
            }, 1500);
        }
    }

    /**
     * Sends an implicit broadcast carrying only the action; a stop also routes audio back to the
     * speakerphone before listeners hear about it.
     */
    public void broadcastAction(String action) {
        if (TextUtils.equals("action_stop_asr", action)) {
            AudioRouteManager.getInstance().useSpeakerphone();
        }
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * Acts only when startLocalRecording hit the usage limit. That path set asrRunning to true
     * without starting a recognizer, and this clears it again and tells listeners to stop.
     */
    public final void stopAsrIfActive() {
        if (limitReached) {
            broadcastAction("action_stop_asr");
            asrRunning = false;
        }
    }

    /**
     * Only modes 3 and 9 use the loudspeaker; every other mode, including 1, uses the earpiece
     * route.
     */
    public final void applyAudioOutput() {
        if (currentMode == 1) {
            useEarpiece();
        } else if (currentMode != 3 && currentMode != 9) {
            useEarpiece();
        } else {
            useSpeaker();
        }
    }

    /**
     * The path for transcription and video call modes. The offline recognizer is used in
     * cloudMode. Otherwise it needs a network connection, a Microsoft ASR code for the speaking
     * side and a FreeUseManager session; when no session is left it broadcasts a no-time action, a
     * separate one for mode 14.
     */
    public final void startRecordingFlow() {
        if (cloudMode) {
            startIflytekOffline();
        } else {
            NetworkMonitor.NetworkType type = NetworkMonitor.getNetworkType();
            if (NetworkMonitor.NetworkType.NETWORK_NO == type) {
                ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getResources().getString(R.string.smssdk_network_error));
                stopRecognition(true);
                return;
            }
            if (supportsMicrosoftAsr()) {
                if (FreeUseManager.getInstance().startUsageSession()) {
                    startMicrosoftRecognition();
                } else {
                    if (currentMode == 14) {
                        broadcastAction("action_video_call_no_time");
                    } else {
                        broadcastAction("action_transcribe_no_time");
                    }
                }
            } else {
                ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getString(R.string.text_record_not_support));
            }
        }
    }

    /**
     * The path for the remaining modes. Once the usage limit is hit, it marks recognition as
     * running without starting anything, which blocks other starts until stopAsrIfActive. Without
     * network it reports a stop. Otherwise it starts the limit timer, resolves the engine and
     * starts the matching recognizer. For example, mode 3 with a language id of 27 and zh asr 3
     * ends in startOnlineAsr.
     */
    public final void startLocalRecording() {
        LimitUseBean limitBean = UseLogManager.getInstance().getLimitForMode(currentMode, cloudMode);
        if (limitBean != null && limitBean.isCurrentDisEnable()) {
            limitReached = true;
            asrRunning = true;
            return;
        }
        if (cloudMode) {
            startIflytekOffline();
        } else {
            NetworkMonitor.NetworkType networkType = NetworkMonitor.getNetworkType();
            if (NetworkMonitor.NetworkType.NETWORK_NO == networkType) {
                ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getResources().getString(R.string.smssdk_network_error));
                stopRecognition(true);
            } else {
                FreeUseManager.getInstance().startLimitTimer(limitBean);
                offlineAutoPlay = false;
                int asrEngineType = resolveEngine(getAsrEngineType());
                // Modes 4 and 6 use engine 2 when automatic language detection is allowed and
                // engine 1 otherwise. Only the engine 1 path sets offlineAutoPlay, which keeps
                // mode 6 restarting through scheduleOfflineRestart.
                if (currentMode == 6
                        || currentMode == 4) {
                    if (asrEngineType == 2) {
                        if (isAutoLangAllowed()) {
                            startMicrosoftRecognition();
                        } else {
                            if (currentMode == 6) {
                                ToastUtils.getInstance().showShortToast(this,
                                        getResources().getString(R.string.text_headset_earth_not_support));
                            } else {
                                ToastUtils.getInstance().showShortToast(this,
                                        getResources().getString(R.string.text_automatic_language_recognition_not_supported));
                            }
                            broadcastAction("action_stop_asr");
                        }
                    } else {
                        offlineAutoPlay = true;
                        startCloudAsr();
                    }
                } else if (asrEngineType == 3) {
                    startOnlineAsr();
                } else if (asrEngineType == 2 && supportsMicrosoftAsr()) {
                    startMicrosoftRecognition();
                } else {
                    startCloudAsr();
                }
            }
        }
    }

    /**
     * Modes 4 and 6 ignore the language-based choice: freeModel 1 in the other section gives
     * engine 1, and anything else gives 2. All other modes keep the engine from getAsrEngineType.
     */
    public final int resolveEngine(int asrEngineType) {
        if (currentMode == 1) {
            return asrEngineType;
        } else if (currentMode == 4 || currentMode == 6) {
            if (engineConfig != null && engineConfig.getData() != null) {
                if (engineConfig.getData().getOther().getFreeModel() == 1) {
                    return 1;
                }
            }
            return 2;
        } else {
            return asrEngineType;
        }
    }

    /**
     * Synchronized so two starts cannot overlap. UseLogManager records a use start in both
     * branches.
     */
    public final synchronized void startMicrosoftRecognition() {
        if (supportsMicrosoftAsr()) {
            MicrosoftSpeechRecognizer.getInstance().start(
                    leftModel,
                    rightModel,
                    leftSide,
                    autoLang,
                    openVad,
                    currentMode);
        } else {
            ToastUtils.getInstance().showShortToast(AskApplication.getAppContext(), getString(R.string.text_headset_earth_not_support));
        }
        UseLogManager.getInstance().recordUseStart(currentMode, cloudMode);
    }

    public void startOnlineAsr() {
        SpeechManager.getInstance().start(leftModel, rightModel, leftSide, autoLang, openVad);
        UseLogManager.getInstance().recordUseStart(currentMode, cloudMode);
    }

    /**
     * The last argument is true only in mode 6; the other values come from the current side, VAD
     * and automatic-language state.
     */
    public final void startCloudAsr() {
        CloudAsrManager.getInstance().start(
                leftModel,
                rightModel,
                leftSide,
                autoLang,
                openVad,
                currentMode == 6);
        UseLogManager.getInstance().recordUseStart(currentMode, cloudMode);
    }

    /**
     * Stops every recognizer whichever one is running, so it can be called at any time.
     * finishOfflineSession acts only in cloudMode and then also calls stopRecognition(true). The
     * free-use timer is cancelled last.
     */
    public void stopAllSessions() {
        stopCloudVad();
        stopMicrosoftAsr();
        finishOfflineSession();
        stopOfflineVad();
        FreeUseManager.getInstance().stopPolling();
        stopAsrIfActive();
        stopSpeechSession();
        FreeUseManager.getInstance().cancelTimer();
    }

    /**
     * Empties the buffers in place instead of replacing them, so every holder of these
     * StringBuffer objects sees the cleared text. It also clears the limit flag before a new
     * session or typed text.
     */
    public final void resetSession() {
        if (committedBuffer.length() > 0) {
            committedBuffer.delete(0, committedBuffer.length());
        }
        if (textBuffer.length() > 0) {
            textBuffer.delete(0, textBuffer.length());
        }
        partialResult = "";
        lastResultTimeMs = 0;
        lastTranslateModel = null;
        limitReached = false;
        AudioRecorder.getInstance().reset();
    }

    public final void stopSpeechSession() {
        KedaSpeechManager.getInstance().stop();
    }

    public final void releaseAsrSdk() {
        SpeechManager.getInstance().release();
    }

    /**
     * Reads only the other section; values other than 1, 2 or 3 leave the default 2. It assumes
     * getData and getOther are non-null.
     */
    public final int readMtEngineConfig() {
        int engineType = 2;
        if (engineConfig != null) {
            int mt = engineConfig.getData().getOther().getMt();
            if (mt == 1) {
                engineType = 1;
            } else if (mt == 2) {
                engineType = 2;
            } else if (mt == 3) {
                engineType = 3;
            }
        }
        return engineType;
    }

    /**
     * Null-safe across the config chain; any tts value other than 2 leaves engine 1.
     */
    public final int readTtsEngine() {
        int engineType = 1;
        if (engineConfig != null && engineConfig.getData() != null
                && engineConfig.getData().getOther() != null) {
            int tts = engineConfig.getData().getOther().getTts();
            if (tts == 1) {
                engineType = 1;
            } else if (tts == 2) {
                engineType = 2;
            }
        }
        return engineType;
    }

    public final void stopOfflineVad() {
        SpeechManager.getInstance().stop();
    }

    public final void stopMicrosoftAsr() {
        MicrosoftSpeechRecognizer.getInstance().stop();
    }

    public final void stopCloudVad() {
        CloudAsrManager.getInstance().stop();
    }

    // 1：谷歌 2：微软 3：百度
    public final int chooseMtEngine() {
        // For engine 3 it uses 3 when supported and no side has "kmKH", otherwise 2 when the
        // speaking side has a Microsoft ASR code, and otherwise 1. For engine 2 it uses 2 when
        // Microsoft MT is supported; in China it then uses 3 or 1, and elsewhere 3. For engine 1
        // it tries 1, then 2, then 3. dispatchTranslate checks support again and falls back to
        // Google.
        int engine = 2;
        if (mtEngine == 3) {
            if (supportsBaiduTranslate() && isNotKhmerPair()) {
                engine = 3;
            } else if (supportsMicrosoftAsr()) {
                engine = 2;
            } else {
                engine = 1;
            }
        } else if (mtEngine == 2) {
            if (supportsMicrosoftMt()) {
                engine = 2;
            } else if (isChinaLocation()) {
                if (supportsBaiduTranslate()) {
                    engine = 3;
                } else {
                    engine = 1;
                }
            } else {
                engine = 3;
            }
        } else if (mtEngine == 1) {
            if (supportsGoogleTranslate()) {
                engine = 1;
            } else if (supportsMicrosoftMt()) {
                engine = 2;
            } else {
                engine = 3;
            }
        }
        return engine;
    }


    /**
     * Synchronized and gated by alreadyPlayed, so it fires once per offline session and only after
     * some translated text exists. In mode 6 it only sets the flag and sends no play signal.
     */
    public final synchronized void checkOfflinePlay() {
        new StringBuilder().append("checkOfflinePlay alreadyPlayed:").append(alreadyPlayed)
                .append(" ASR_CONTENT_TRANSLATE:").append(FailureCounter.translatedContent);
        if (!alreadyPlayed && !TextUtils.isEmpty(FailureCounter.translatedContent)) {
            if (currentMode != 6) {
                TranslateDispatcher.getInstance().onPlayStateChanged(false);
            }
            alreadyPlayed = true;
        }
    }


    /**
     * Does nothing outside cloudMode; there it stops the offline recognizer and marks recognition
     * stopped as a user stop.
     */
    public final void finishOfflineSession() {
        if (cloudMode) {
            SpeechTranslator.getInstance().stop();
            stopRecognition(true);
        }
    }

    /**
     * Synchronized so results from different threads do not interleave. A final result is appended
     * and clears the partial; a partial replaces the previous partial. For example, committed
     * "Hello." with final "How are you" gives "Hello.How are you".
     */
    public final synchronized void updateText(TranslateLanModel transLateModel, String textData, boolean isReqFinish, int index) {
        if (isReqFinish) {
            partialResult = "";
            committedBuffer.append(textData);
        } else {
            partialResult = textData;
        }
        FailureCounter.asrContent = committedBuffer.toString() + partialResult;
        notifyTranslateResult(transLateModel, textData, isReqFinish, index);
    }

    public final void notifyTranslateResult(TranslateLanModel transLateModel, String textData, boolean isReqFinish, int index) {
        TranslateDispatcher.getInstance().onTranslateResult(transLateModel, textData, isReqFinish, index);
    }


    /**
     * Passes the current VAD flag first, then fixes activeLangModel to the speaking side so later
     * offline results stay tied to this side.
     */
    public final void startIflytekOffline() {
        SpeechTranslator.getInstance().setVadOpen(this.openVad);
        if (leftSide) {
            activeLangModel = leftModel;
        } else {
            activeLangModel = rightModel;
        }
        SpeechTranslator.getInstance().start(activeLangModel);
        UseLogManager.getInstance().recordUseStart(currentMode, cloudMode);
    }

    /**
     * Static flag set only by startLocalRecording; when true in mode 6, scheduleOfflineRestart
     * restarts recognition after each stop.
     */
    public static boolean offlineAutoPlay;


    /**
     * Continues for final results, or for partials while no translation exists yet.
     * dispatchTranslate only acts on final ones. Work moves to the ThreadManager executor when
     * called on the main looper, because the translators block.
     */
    public final void handleAsrResultTranslate(TranslateLanModel langModel, String result, boolean isFinish, int index, boolean isOfflineMt) {
        new StringBuilder().append("handleAsrResultTranslate:result:").append(result).append(" isFinal:").append(isFinish);
        new StringBuilder().append("handleAsrResultTranslate:result:").append(FailureCounter.translatedContent);
        if (isFinish || TextUtils.isEmpty(FailureCounter.translatedContent)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                dispatchTranslate(langModel, result, isFinish, index, isOfflineMt);
            } else {
                ThreadManager.getInstance().getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        dispatchTranslate(langModel, result, isFinish, index, isOfflineMt);
                    }
                });
            }
        }
    }

    /**
     * Each final result adds one to pendingCount, which the matching deliverTranslation removes.
     * Mode 15 and identical language pairs, by id or Google code, pass the source text through
     * untranslated. Any other pair goes to the engine from chooseMtEngine, or to
     * translateWithGoogle when that engine lacks codes for the pair.
     */
    public final void dispatchTranslate(TranslateLanModel langModel, String content, boolean isFinal, int seq, boolean offlineMt) {
        if (isFinal) {
            if (currentMode == 15){
                pendingCount.incrementAndGet();
                deliverTranslation(langModel, isFinal, content, content, seq, offlineMt);
                return;
            }
            pendingCount.incrementAndGet();
            //先判断是否是同语言
            if (rightModel.getId() == leftModel.getId()
                    || TextUtils.equals(rightModel.getGoogleMtCode(), leftModel.getGoogleMtCode())) {
                deliverTranslation(langModel, isFinal, content, content, seq, offlineMt);
            } else {
                new StringBuilder().append("currentMtEngine ").append(mtEngine);
                new StringBuilder().append("supportBaiduTranslate ").append(supportsBaiduTranslate());
                new StringBuilder().append("supportMicrosoftTranslate ").append(supportsMicrosoftMt());
                int currentMtEngineTemp = chooseMtEngine();
                new StringBuilder().append("finalMtEngine ").append(currentMtEngineTemp);
                if (currentMtEngineTemp == 3 && supportsBaiduTranslate()) {
                    translateWithBaidu(langModel, content, isFinal, seq, offlineMt);
                } else if (currentMtEngineTemp == 2 && supportsMicrosoftMt()) {
                    translateWithMicrosoft(langModel, content, isFinal, seq, offlineMt);
                } else {
                    translateWithGoogle(langModel, content, isFinal, seq, offlineMt);
                }
            }
        }
    }

    /**
     * 谷歌翻译
     */
    public void translateWithGoogle(TranslateLanModel transModel, String text, boolean isFinish, int index, boolean offlineMt) {
        // Empty input still calls deliverTranslation, so the pendingCount increment from
        // dispatchTranslate is balanced.
        if (TextUtils.isEmpty(text)) {
            deliverTranslation(transModel, isFinish, "", "", index, offlineMt);
            return;
        }
        synchronized (translateLock) {
            try {
                String from = transModel.getGoogleMtCode();
                // The target is the opposite side. A left-model source translates into the right
                // language; any other source translates into the left language.
                String to = leftModel.getGoogleMtCode();
                if (transModel.getId() == leftModel.getId()) {
                    to = rightModel.getGoogleMtCode();
                }
                new StringBuilder().append("启动google 翻译的线程 ").append(Thread.currentThread().getName());
                new StringBuilder().append(leftSide).append(" google translate lang from code: ").append(from)
                        .append(" ,to code: ").append(to);
                if (TextUtils.equals(from, "es")) {
                    if (!TextUtils.isEmpty(text) && text.contains("Buenas tardes")) {
                        text = text.toLowerCase();
                    }
                }
                TranslateTextRequest request =
                        TranslateTextRequest.newBuilder()
                                .setParent(translateLocation.toString())
                                .setMimeType("text/plain")
                                .setTargetLanguageCode(to)
                                .setSourceLanguageCode(from)
                                .addContents(text)
                                .build();
                // With no client, the client is rebuilt and this request is delivered empty.
                // deliverTranslation is not called when the response is null.
                if (translateClient != null) {
                    // Blocks for at most 5 seconds. A timeout or RPC failure lands in the catch
                    // below, which discards the client and delivers an empty translation.
                    TranslateTextResponse response = translateClient
                            .translateTextCallable()
                            .futureCall(request)
                            .get(5, TimeUnit.SECONDS);
                    if (response == null) {
                        return;
                    }
                    for (Translation translation : response.getTranslationsList()) {
                        String txt = translation.getTranslatedText();
                        new StringBuilder().append("google 翻译结果 ").append(txt);
                        deliverTranslation(transModel, isFinish, text, txt, index, offlineMt);
                    }
                } else {
                    initTranslationClient();
                    deliverTranslation(transModel, isFinish, text, "", index, offlineMt);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Discarding the client makes the next call rebuild it; that next call then
                // delivers an empty result for its own text.
                shutdownTranslateClient();
                // deliverTranslation 自身会减少 pendingCount
                deliverTranslation(transModel, isFinish, text, "", index, offlineMt);
            }
        }
    }

    /**
     * 百度翻译
     */
    public void translateWithBaidu(TranslateLanModel transModel, String text, boolean isFinish, int index, boolean offlineMt) {
        // Creates the API wrapper on first use and then calls it synchronously on the current
        // worker thread. A null result becomes an empty string in deliverTranslation.
        if (baiduApi == null) {
            String appid = "YOUR_BAIDU_APP_ID";
            String securityKey = "YOUR_BAIDU_SECURITY_KEY";
            baiduApi = new TransApi(appid, securityKey);
        }
        String from = transModel.getBaiduMtCode();
        String to = leftModel.getBaiduMtCode();
        if (transModel.getId() == leftModel.getId()) {
            to = rightModel.getBaiduMtCode();
        }
        new StringBuilder().append("baiduTranslate start: ").append(text);
        String txt = baiduApi.getNewTransResult(text, from, to);
        new StringBuilder().append("baiduTranslate end: ").append(txt);
        deliverTranslation(transModel, isFinish, text, txt, index, offlineMt);
    }

    /**
     * 微软翻译
     */
    public final void translateWithMicrosoft(TranslateLanModel transModel, String text,
                                       boolean isFinish, int index, boolean offlineMt) {
        // Same target rule as the other translators. The HTTP call blocks the worker thread, and
        // its result goes straight to deliverTranslation.
        String from = transModel.getMicrosoftMtCode();
        String to = leftModel.getMicrosoftMtCode();
        if (transModel.getId() == leftModel.getId()) {
            to = rightModel.getMicrosoftMtCode();
        }
        String microsoftV3TransResult = HttpUtil.getMicrosoftV3TransResult(text, from, to);
        deliverTranslation(transModel, isFinish, text, microsoftV3TransResult, index, offlineMt);
    }

    /**
     * A null result, or the literal text "null" in any case, becomes empty before the punctuation
     * change. A final result is appended to textBuffer. A partial result is shown after the
     * buffered text without being stored, so "Hi." plus partial "the" shows "Hi.the".
     */
    public void deliverTranslation(TranslateLanModel language, boolean done, String source, String translation, int index, boolean force) {
        String safeText = "";
        if (translation != null && !TextUtils.equals("null", translation.toLowerCase())) {
            safeText = translation;
        }
        safeText = normalizePunctuation(safeText, language);
        if (done) {
            textBuffer.append(safeText);
            FailureCounter.translatedContent = textBuffer.toString();
        } else {
            FailureCounter.translatedContent = textBuffer + safeText;
        }
        new StringBuilder().append("tempTranslateDeal: ").append(FailureCounter.translatedContent);
        dispatchTranslateResult(language, source, safeText, done, index, force);
        lastFinal = done;
        // Every delivery, including the empty ones from error paths, decrements the count before
        // the delayed ready check is scheduled.
        pendingCount.decrementAndGet();
        scheduleClearPending();
    }

    /**
     * Waits 200 ms, then tells listeners playback may begin only if recognition has stopped and no
     * translation is pending. Each delivery schedules its own check, so only the last one to find
     * zero pending sends the signal.
     */
    public final void scheduleClearPending() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!asrRunning && pendingCount.get() == 0) {
                    TranslateDispatcher.getInstance().onPlayStateChanged(true);
                }
            }
        }, 200);
    }

    public final void dispatchTranslateResult(TranslateLanModel transModel, String originText, String safeText, boolean isRegFinish, int index, boolean offlineMt) {
        TranslateDispatcher.getInstance().onTranslateSentence(transModel, originText, safeText, isRegFinish, index, offlineMt);
    }

    /**
     * The index is read before any increment, so a final result and its translation share one
     * index and the next sentence gets the next. With the counter at 4, partials and the final use
     * 4 and the counter then becomes 5. Modes 12 and 13 show text without translating.
     */
    @Override
    public void onAsrResult(int translateId, boolean isFinish, String result, boolean flag, TranslateLanModel transLateModel) {
        int sequence = sequenceCounter.get();
        lastTranslateModel = transLateModel;
        updateText(transLateModel, result, isFinish, sequence);
        if (!isLimitOrFreeMode()) {
            AsrExecutor.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    handleAsrResultTranslate(transLateModel, result, isFinish, sequence, false);
                }
            });
        }
        if (isFinish) {
            sequenceCounter.incrementAndGet();
        }
    }

    /**
     * Stores the VAD skip flag before setRealtime restarts, so shouldOpenVad sees the new value
     * during the restart.
     */
    public void applySkipVad(boolean realtime, boolean skip) {
        skipVad = skip;
        setRealtime(realtime);
    }

    // 目标语言不是 27 时把中文句号换成英文句号
    public final String normalizePunctuation(String translation, TranslateLanModel model) {
        // dst is the id of the opposite side. With left id 27 and right id 1, a right-side result
        // gets dst "27" and keeps "。". A left-side result gets dst "1" and "。" becomes ".".
        String src = leftModel.getId() + "";
        String dst = (model.getId() == leftModel.getId()) ? rightModel.getId() + "" : src;
        if (dst.equals("27")) {
            return translation;
        }
        return translation.replace("。", ".");
    }

    /**
     * The offline counterpart of deliverTranslation: it updates the same text buffer and content
     * but leaves pendingCount and punctuation as they are. It clears offlineBusy. With
     * enableOfflineMt it sends the play signal at once; otherwise it calls checkOfflinePlay only
     * after recognition has stopped.
     */
    public final void dealOfflineTranslateResult(TranslateLanModel languageModel, String source, String translated, boolean isFinal, boolean enableOfflineMt, int translateId) {
        String text = translated == null || TextUtils.equals("null", translated.toLowerCase()) ? "" : translated;
        if (isFinal) {
            textBuffer.append(text);
            FailureCounter.translatedContent = textBuffer.toString();
        } else {
            FailureCounter.translatedContent = textBuffer + text;
        }
        offlineBusy = false;
        dispatchTranslateResult(languageModel, source, text, isFinal, translateId, enableOfflineMt);
        new StringBuilder().append("OfflineAsr dealOfflineTranslateResult isStart").append(asrRunning);
        if (enableOfflineMt) {
            TranslateDispatcher.getInstance().onPlayStateChanged(false);
        } else if (!asrRunning) {
            checkOfflinePlay();
        }
    }

    /**
     * source must be non-empty, since the first character is taken with substring(0, 1). A lone
     * ASCII or full-width question mark, comma or full stop sets canContinue to false. A longer
     * text loses one leading mark, so ",hello" becomes "hello" and ",," becomes ",".
     */
    public final FixOfflinePunctuationModel splitPunctuation(String source) {
        FixOfflinePunctuationModel result = new FixOfflinePunctuationModel(true, source);
        String firstChar = source.substring(0, 1);
        if (source.length() == 1) {
            if (TextUtils.equals(source, "?")
                    || TextUtils.equals(source, ",")
                    || TextUtils.equals(source, ".")
                    || TextUtils.equals(source, "？")
                    || TextUtils.equals(source, "，")
                    || TextUtils.equals(source, "。")
            ) {
                result.canContinue = false;
                return result;
            }
        } else {
            if (TextUtils.equals(firstChar, "?")
                    || TextUtils.equals(firstChar, ",")
                    || TextUtils.equals(firstChar, ".")
                    || TextUtils.equals(firstChar, "？")
                    || TextUtils.equals(firstChar, "，")
                    || TextUtils.equals(firstChar, "。")
            ) {
                source = source.substring(1, source.length());
                result.content = source;
                return result;
            }
        }
        return result;
    }

    /**
     * True when neither code equals "cn"; translateIflytekOffline then routes through a "cn"
     * intermediate step.
     */
    public final boolean isNotChinesePair(String fromCode, String toCode) {
        return (!TextUtils.equals(fromCode, "cn"))
                && (!TextUtils.equals(toCode, "cn"));
    }

    /**
     * The speaking side sets direction and language model. Missing codes on either side stop the
     * translation. Identical codes pass the text through unchanged. A lone full-width question
     * mark or full stop is dropped once some recognized text exists. Work leaves the main thread
     * because the offline translator blocks.
     */
    public final void translateOfflineText(String source, boolean isFinal, boolean enableOfflineMt, int translateId) {
        String fromCode = leftModel.getKedaOffMtCode();
        String toCode = rightModel.getKedaOffMtCode();
        TranslateLanModel languageModel = leftModel;
        if (!leftSide) {
            fromCode = rightModel.getKedaOffMtCode();
            toCode = leftModel.getKedaOffMtCode();
            languageModel = rightModel;
        }
        if (TextUtils.isEmpty(fromCode) || TextUtils.isEmpty(toCode)) {
            return;
        }
        if (TextUtils.equals(fromCode, toCode)) {
            dealOfflineTranslateResult(languageModel, source, source, isFinal, enableOfflineMt, translateId);
            return;
        }
        if ((TextUtils.equals("？", source) || TextUtils.equals("。", source))
                && !TextUtils.isEmpty(FailureCounter.asrContent)) {
            return;
        }
        FixOfflinePunctuationModel punctuationModel = splitPunctuation(source);
        if (!punctuationModel.canContinue) {
            return;
        }
        source = punctuationModel.content;
        if (TextUtils.equals("main", Thread.currentThread().getName())) {
            // The anonymous Runnable may only capture effectively final locals, and these four
            // were reassigned above, so they are copied first.
            TranslateLanModel finalLanguageModel = languageModel;
            String finalFromCode = fromCode;
            String finalToCode = toCode;
            String finalSource = source;
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    translateIflytekOffline(finalLanguageModel, finalFromCode, finalToCode, finalSource, isFinal, enableOfflineMt, translateId);
                }
            });
        } else {
            translateIflytekOffline(languageModel, fromCode, toCode, source, isFinal, enableOfflineMt, translateId);
        }
    }

    // 两端都不是中文时先译成中文再译成目标语言
    public final void translateIflytekOffline(TranslateLanModel languageModel, String fromCode, String toCode, String source, boolean isFinal, boolean enableOfflineMt, int translateId) {
        // Marked busy before the first call. The direction string is the two codes joined, so "xx"
        // to "yy" runs "xxcn", then "cnyy". When a step returns null or the first step has a
        // non-zero code, no result is delivered and offlineBusy stays set until
        // restartRecognition.
        offlineBusy = true;
        if (isNotChinesePair(fromCode, toCode)) {
            IflytekOfflineMtResult result = SpeechTranslator.getInstance().translateSync(source, fromCode + "cn");
            if (result != null && result.getResultCode() == 0) {
                String source2 = result.getResult();
                IflytekOfflineMtResult result2 = SpeechTranslator.getInstance().translateSync(source2, "cn" + toCode);
                if (result2 != null) {
                    dealOfflineTranslateResult(languageModel, source, result2.getResult(), isFinal, enableOfflineMt, translateId);
                }
            }
        } else {
            IflytekOfflineMtResult result = SpeechTranslator.getInstance().translateSync(source, fromCode + toCode);
            if (result != null) {
                dealOfflineTranslateResult(languageModel, source, result.getResult(), isFinal, enableOfflineMt, translateId);
            }
        }
    }

    /**
     * Treats typed or sent text as one finished sentence. It checks the feature allowance, clears
     * the session and sets the recognized content. Then it translates with the offline engine in
     * cloudMode outside mode 14, and with the online engines otherwise. The counter is incremented
     * after use.
     */
    public final void sendAsrText(String asrText) {
        boolean allow = FreeUseManager.getInstance().canUseFeature(currentMode, cloudMode);
        if (!allow) {
            return;
        }
        resetSession();
        FailureCounter.asrContent = asrText;
        updateTextForMode(asrText);
        if (cloudMode && currentMode != 14) {
            translateKedaPartial(asrText, sequenceCounter.get());
        } else {
            handleRealtimeAsrResult(asrText, sequenceCounter.get());
        }
        this.sequenceCounter.incrementAndGet();
    }

    /**
     * Only mode 6 pushes the typed text into the recognized-text display, as a final result of the
     * speaking side.
     */
    public final void updateTextForMode(String content) {
        if (currentMode == 6) {
            TranslateLanModel model = leftSide ? leftModel : rightModel;
            updateText(model, content, true, sequenceCounter.get());
        }
    }

    /**
     * Runs the offline translation as a final result with enableOfflineMt true, so
     * dealOfflineTranslateResult sends the play signal without waiting for recognition to stop.
     */
    public final void translateKedaPartial(String text, int sequence) {
        translateOfflineText(text, true, true, sequence);
    }

    /**
     * Uses the speaking side as the source, marks the text final and passes offline true, which
     * the translators forward to listeners.
     */
    public final void handleRealtimeAsrResult(String recognized, int sequence) {
        TranslateLanModel target = leftSide ? leftModel : rightModel;
        handleAsrResultTranslate(target, recognized, true, sequence, true);
    }

    /**
     * initOnce runs before the running check, so the first call always loads the config and
     * clients. Automatic language detection stays only in mode 4. The translation buffer is
     * cleared, VAD recomputed, and the TTS player released except in mode 6.
     */
    private void restartRecognition() {
        initOnce();
        if (asrRunning) {
            return;
        }
        if (currentMode != 4) {
            autoLang = false;
        }
        if (textBuffer.length() > 0) {
            textBuffer.delete(0, textBuffer.length());
        }
        offlineBusy = false;
        openVad = shouldOpenVad();
        new StringBuilder().append("openVad:").append(openVad).append(" currentMode:").append(currentMode)
                .append(" autoLang:").append(autoLang);
        if (currentMode != 6) {
            TtsHelper.releasePlayer();
        }
        // Without microphone permission it ends the handset session in mode 1 and broadcasts a
        // stop. It also tells the dispatcher a translation round started, then returns before
        // anything is reset.
        if (!PermissionHelper.getInstance().hasRecordAudioPermission(this)) {
            if (currentMode == 1) {
                sendEndIfNeeded();
            }
            broadcastAction("action_stop_asr");
            TranslateDispatcher.getInstance().onTranslateStart();
            return;
        }
        resetSession();
        TranslateDispatcher.getInstance().onFlagsChanged(realtimeEnabled, autoLang);
        // Transcription and video call modes skip the free-use check here, because
        // startRecordingFlow opens its own usage session; other modes are blocked when
        // FreeUseManager refuses.
        if (isTranscribeMode() || isVideoCallMode()) {
            startRecordingFlow();
        } else {
            if (FreeUseManager.getInstance().canUseFeature(currentMode, cloudMode)) {
                startLocalRecording();
            } else {
                TranslateDispatcher.getInstance().onStateChanged(realtimeEnabled);
            }
        }
    }

    public final boolean isVideoCallMode() {
        return currentMode == 14;
    }

    /**
     * Mode 14 accepts the text even when empty or while recognition runs; other modes need
     * non-empty text and no running recognition. pendingCount is reset so earlier translations
     * cannot delay the ready check.
     */
    public void onTextInput(String content) {
        if ((!TextUtils.isEmpty(content) && !asrRunning) || currentMode == 14) {
            pendingCount.set(0);
            sendAsrText(content);
        }
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Every getString and getResources call in this service resolves through the context
        // returned by ContextWrapperHelper.wrap.
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setLeftSideSelected(boolean left) {
        leftSide = left;
    }

    /**
     * Synchronized like playTextToSpeech. It stops the dispatcher and honours the not-play
     * preference. It speaks through SpeechTranslator only when some translated text exists and the
     * model is not already playing; failures are printed.
     */
    public synchronized void playIfNotPlaying(TransLateModel model, boolean foreground) {
        TranslateDispatcher.getInstance().onStop();
        boolean notPlay = SharedPreferencesUtil.getBoolean("askSpName", "SP_not_play", false);
        if (notPlay) {
            return;
        }
        if (!TextUtils.isEmpty(FailureCounter.translatedContent) && !model.isPlaying()) {
            applyAudioOutput();
            try {
                SpeechTranslator.getInstance().speakTranslation(model,foreground);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two actions come from the platform and three are the app's own. RECEIVER_NOT_EXPORTED limits
     * delivery to broadcasts from this app and the system.
     */
    public final void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_TRANS_CODE_MODIFY");
        filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        filter.addAction("ACTION_ABORT_HANDSET");
        filter.addAction("action_switch_vad");
        filter.addAction("action_clear_translate");
        actionReceiver = new ActionReceiver();
        registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Despite its name, it prepares SpeechManager, the recognizer used by startOnlineAsr and
     * stopped by stopOfflineVad, and routes its callbacks here.
     */
    public synchronized void initMt() {
        SpeechManager.getInstance().init();
        SpeechManager.getInstance().setListener(this);
    }

    /**
     * Runs at most once, and only when OfflineModelManager reports two offline models; otherwise
     * the flag stays false and the next setCloudMode(true) tries again.
     */
    public synchronized void initOfflineEngine() {
        if (!offlineEngineInitialized && OfflineModelManager.getInstance().hasTwoOfflineModels()) {
            initOfflineAsr();
            offlineEngineInitialized = true;
        }
    }

    /**
     * Wires the offline recognizer's callbacks into the same text and translation flow the online
     * engines use, with activeLangModel as the source side.
     */
    public final void initOfflineAsr() {
        SpeechTranslator.getInstance().init();
        SpeechTranslator.getInstance().setCallback(new SpeechCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onStopped() {
                // An offline stop ends the session the same way as a user stop, and only in
                // cloudMode.
                finishOfflineSession();
            }

            @Override
            public void onSpeechEnd() {
            }

            @Override
            public void onInit(boolean success) {
                new StringBuilder().append("onInit ").append(success);
                // A failed init is reported as a broadcast so the UI can ask for network access.
                if (!success) {
                    broadcastAction("action_offline_auth_need_network");
                }
            }

            @Override
            public void onResult(String result, boolean isComplete, boolean isFinish) {
                new StringBuilder().append("OfflineAsr isComplete result:").append(result).append(" ;isComplete:")
                        .append(isComplete).append(" ;isFinish:").append(isFinish);
                if (!TextUtils.isEmpty(result)) {
                    // Unlike onAsrResult, every non-empty offline result, partial or complete,
                    // takes its own index. A complete result's text and translation share that
                    // index.
                    int index = sequenceCounter.getAndIncrement();
                    updateText(activeLangModel, result, isComplete, index);
                    if (isComplete) {
                        translateOfflineText(result, isComplete, false, index);
                    }
                }
                // With VAD on, a finished utterance ends the session, and playback is checked
                // right away unless a translation is still running.
                if (isFinish && openVad) {
                    finishOfflineSession();
                    if (!offlineBusy) {
                        checkOfflinePlay();
                    }
                }
            }

            @Override
            public void onComplete() {
                // With VAD on, completion also ends the handset session; playback is checked once
                // no offline translation is busy.
                if (openVad) {
                    sendEndIfNeeded();
                }
                if (!offlineBusy) {
                    checkOfflinePlay();
                }
            }

            @Override
            public void onStart(boolean success) {
                new StringBuilder().append("OfflineAsr startSuccess ").append(success);
                // Marks recognition as running and allows one more checkOfflinePlay signal for the
                // new session, whatever the success value.
                asrRunning = true;
                alreadyPlayed = false;
            }
        });
    }

    /**
     * Modes 12 and 13 display recognized text without translating it in onAsrResult.
     */
    public final boolean isLimitOrFreeMode() {
        return currentMode == 12
                || currentMode == 13;
    }


    /**
     * Passed to every recognizer start; restartRecognition clears it in every mode except 4, and
     * applyAutoLang sets it.
     */
    public boolean autoLang = false;

    /**
     * Sets the flag before setRealtime restarts recognition, so the new session starts with it.
     */
    public void applyAutoLang(boolean lang, boolean realtime) {
        autoLang = lang;
        setRealtime(realtime);
    }

    /**
     * The speaking side follows the flag, so true puts leftModel on the source side before
     * recognition restarts.
     */
    public void setRealtime(boolean enabled) {
        realtimeEnabled = enabled;
        setLeftSide(realtimeEnabled);
        restartRealtimeRecognition();
    }

    public final void restartRealtimeRecognition() {
        MainService.this.restartRecognition();
    }

    /**
     * Creates a high-importance channel and runs as foreground notification 1. From API level 29
     * it declares the microphone type, which lets the recognizers record while the service is in
     * the foreground.
     */
    public final void createForegroundNotification() {
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        int APILevel = Build.VERSION.SDK_INT;
        NotificationChannel channel = new NotificationChannel(channelId, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
        if (APILevel >= 29) {
            startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, buildNotification());
        }
    }

    /**
     * Built with the channel id so it shows in the channel created just before.
     */
    public final Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setChannelId(channelId);
        return builder.build();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }


    @Override
    public void onBluetoothOpen() {
        BluetoothEventDispatcher.getInstance().notifyBluetoothOpen();
    }

    /**
     * Stops every recognition session before telling other listeners that Bluetooth is off.
     */
    @Override
    public void onBluetoothOff() {
        stopAllSessions();
        BluetoothEventDispatcher.getInstance().notifyBluetoothOff();
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice bleDevice) {
    }

    @Override
    public void onDeviceConnected(BluetoothDevice bleDevice) {

    }

    /**
     * Ignores null devices and those for which ConnectedDevice.isSolretoFYB returns true; other
     * devices go to handleHeadsetDisconnect, which only acts when the address matches.
     */
    @Override
    public void onDeviceDisconnect(BluetoothDevice bt) {
        // 清除蓝牙连接的对象
        if (bt != null && !ConnectedDevice.isSolretoFYB(bt)) {
            handleHeadsetDisconnect(bt);
        }
    }

    /**
     * Returned by onBind; it adds nothing to Binder.
     */
    public class LocalBinder extends Binder {

    }

    /**
     * Language changes and SCO state are applied directly in onReceive. The other three actions
     * become messages for actionHandler, where their work runs on that handler's looper.
     */
    public class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_TRANS_CODE_MODIFY")) {
                applyLangIntent(intent);
            } else if ("android.media.ACTION_SCO_AUDIO_STATE_UPDATED".equals(intent.getAction())) {
                // Stores the raw SCO state, or -1 when the extra is missing, in the static
                // scoStatus.
                scoStatus = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                new StringBuilder().append("接收到蓝牙sco连接状态的广播 ").append(audioManager.isBluetoothScoOn())
                        .append(" ,scoStatus:").append(scoStatus);
            } else if ("ACTION_ABORT_HANDSET".equals(intent.getAction())) {
                Message msg = actionHandler.obtainMessage();
                msg.obj = "ACTION_ABORT_HANDSET";
                msg.what = 1;
                actionHandler.sendMessage(msg);
            } else if ("action_switch_vad".equals(intent.getAction())) {
                Message msg = actionHandler.obtainMessage();
                msg.obj = "action_switch_vad";
                msg.what = 1;
                actionHandler.sendMessage(msg);
            } else if ("action_clear_translate".equals(intent.getAction())) {
                Message msg = actionHandler.obtainMessage();
                msg.obj = "action_clear_translate";
                msg.what = 1;
                actionHandler.sendMessage(msg);
            }
        }
    }

    /**
     * A swap request takes precedence and exchanges both models. Otherwise each side is replaced
     * on its own when its extra is present and non-null. For example, an intent with only a right
     * model changes rightModel and keeps leftModel.
     */
    public final void applyLangIntent(Intent intent) {
        if (intent.getBooleanExtra("action_switch_lang_model", false)) {
            TranslateLanModel left = leftModel;
            leftModel = rightModel;
            rightModel = left;
        } else {
            if (intent.hasExtra("action_left_lang_model")) {
                TranslateLanModel model = (TranslateLanModel) intent.
                        getSerializableExtra("action_left_lang_model");
                if (model != null) {
                    leftModel = model;
                }
            }
            if (intent.hasExtra("action_right_lang_model")) {
                TranslateLanModel model = (TranslateLanModel) intent.
                        getSerializableExtra("action_right_lang_model");
                if (model != null) {
                    rightModel = model;
                }
            }
        }
    }
}
