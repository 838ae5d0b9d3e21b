/*
 * Runs one offline speech session at a time. init loads the engine on a worker thread, and start
 * opens a recognition instance and spawns a listening thread. end closes the session from either
 * the caller or that thread. The ready flag gates start, translation and speech. The running flag
 * is polled by the listening loop and cleared by end under the instance lock, so only one path
 * reports the session's end. Each callback is copied into a local before use, since setCallback
 * may swap it from another thread.
 */
package app.speech3;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.iflytek.offline.OfflineEngine;
import com.iflytek.voice.Constant;
import com.iflytek.voice.ErrorCode;
import com.iflytek.voice.VoiceEdgRecognizer;
import com.iflytek.voice.VoiceUtility;
import com.iflytek.voice.common.EsrSessionInfo;
import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.offline.bean.IflytekOfflineMtResult;
import com.solreto.zx.wastrans.offline.bean.XTTSParams;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.translate.FileUtils;
import callback.SpeechCallback;

/**
 * The offline speech translator (iFlytek): Edge recognition from the microphone, offline machine
 * translation and offline synthesis, with the models in the offline directory. Nothing works
 * until the SDK is licensed for the offline appid; init reports that through onInit.
 */
public class SpeechTranslator {
    private static final SpeechTranslator INSTANCE = new SpeechTranslator();
    /**
     * 16 kHz fits the 3200-byte read buffer in listen: 1600 16-bit mono samples, that is 100 ms of
     * audio per read.
     */
    private static final int SAMPLE_RATE = 16000;
    /** Edge result status of a complete sentence. */
    private static final int RESULT_COMPLETE = 5;

    /**
     * A single worker, so repeated init calls load one after another rather than at the same time.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private VoiceEdgRecognizer recognizer;
    /**
     * Written by the worker once loading ends and read from callers' threads; stays false whenever
     * loading failed.
     */
    private volatile boolean ready;
    /**
     * Read when a session starts, to set the engine's VAD parameter, and again at each complete
     * sentence, to decide whether that sentence ends the session.
     */
    private volatile boolean vadOpen = true;
    /**
     * True only from a successful start until end; the listening thread loops while it holds.
     */
    private volatile boolean running;
    private volatile SpeechCallback callback;

    public static SpeechTranslator getInstance() {
        return INSTANCE;
    }

    /** Loads the engine in the background and reports the outcome with onInit. */
    public void init() {
        worker.execute(() -> {
            ready = load();
            SpeechCallback cb = callback;
            // onInit is sent only if a callback is already set when loading finishes.
            if (cb != null) cb.onInit(ready);
        });
    }

    private boolean load() {
        try {
            Context context = AskApplication.getAppContext();
            // A null utility means the appid setting was refused; nothing else is created then.
            if (VoiceUtility.createUtility(context, Constant.APPID + "=" + SecretKeyProvider.getInstance().getOfflineAppId(context)) == null) {
                return false;
            }
            recognizer = VoiceEdgRecognizer.createRecognizer(context);
            if (recognizer == null) return false;
            // The resource paths are joined by plain concatenation, so they resolve only when this
            // directory ends with a separator.
            String dir = FileUtils.getOfflineDir();
            recognizer.setEdgeProParameter(Constant.EDGE_WORK_DIR, dir);
            recognizer.setEdgeProParameter(Constant.MLP_RES_PATH, dir + "esr/mlp.bin");
            recognizer.setEdgeProParameter(Constant.WORD_RES_PATH, dir + "esr/word.bin");
            recognizer.setEdgeProParameter(Constant.VAD_RES_PATH, dir + "esr/vad.bin");
            // loadResource runs only after createEngine succeeded; both must return SUCCESS for
            // ready to become true.
            return recognizer.createEngine() == ErrorCode.SUCCESS && recognizer.loadResource() == ErrorCode.SUCCESS;
        } catch (Exception e) {
            // Any exception leaves ready false; the cause is only printed.
            e.printStackTrace();
            return false;
        }
    }

    public void setCallback(SpeechCallback callback) {
        this.callback = callback;
    }

    /** With VAD the session ends after the first sentence; without it, only stop ends it. */
    public void setVadOpen(boolean open) {
        vadOpen = open;
    }

    /** Starts listening in the model's offline language; onStart tells whether it started. */
    public synchronized void start(TranslateLanModel model) {
        // A second start during a session is ignored and sends no onStart.
        if (running) return;
        // Before init succeeded, or without a model, the start fails but onStart(false) is still
        // sent.
        boolean ok = ready && recognizer != null && model != null;
        if (ok) {
            recognizer.setEdgeParameter(Constant.LAN_TYPE, String.valueOf(model.getKedaOffAsrCode()));
            recognizer.setEdgeParameter(Constant.VAD_ENABLE, vadOpen ? "1" : "0");
            ok = recognizer.startInst() == ErrorCode.SUCCESS;
        }
        // Set before the thread starts, so its loop condition already holds on the first pass.
        running = ok;
        SpeechCallback cb = callback;
        if (cb != null) cb.onStart(ok);
        if (ok) {
            Thread t = new Thread(this::listen, "offline-asr");
            // A daemon thread does not keep the process alive.
            t.setDaemon(true);
            t.start();
        }
    }

    /** Feeds the microphone to the engine and hands on each sentence it recognises. */
    private void listen() {
        AudioRecord mic = null;
        try {
            mic = new AudioRecord.Builder().setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                    .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build())
                    .build();
            mic.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            if (mic != null) mic.release();
            mic = null;
            // A microphone that cannot be built or started ends the session as stopped, so the
            // callback hears onStopped, not onComplete.
            end(false);
            return;
        }
        byte[] buffer = new byte[3200];
        // The first chunk written is marked BEGIN and every later chunk CONTINUE.
        Constant.AudioStatus status = Constant.AudioStatus.ESR_AUDIO_BEGIN;
        try {
            while (running) {
                int n = mic == null ? 0 : mic.read(buffer, 0, buffer.length);
                if (n > 0) {
                    // Only the n bytes actually read are passed, not the whole buffer.
                    recognizer.writeAudio(buffer, n, status);
                    status = Constant.AudioStatus.ESR_AUDIO_CONTINUE;
                }
                EsrSessionInfo info = new EsrSessionInfo();
                // The result is polled after every read, even when no audio arrived, so a pending
                // sentence is still collected.
                byte[] result = recognizer.getInstResult(info, VoiceEdgRecognizer.busin);
                // Only complete sentences are handed on; any other result status is dropped.
                if (result != null && info.rsltStatus == RESULT_COMPLETE) {
                    String text = new String(result, StandardCharsets.UTF_8);
                    // vadOpen is read again here, so its value now, not at start, decides whether
                    // this sentence ends the session.
                    boolean last = vadOpen;
                    SpeechCallback cb = callback;
                    if (cb != null) cb.onResult(text, true, last);
                    if (last) {
                        // end(true) clears running, so the loop exits after this pass and the
                        // callback hears onSpeechEnd and then onComplete.
                        end(true);
                    }
                } else if (n <= 0) {
                    // Sleeps 50 ms only when there was neither audio nor a complete result, so the
                    // loop does not spin.
                    Thread.sleep(50);
                }
            }
        } catch (InterruptedException ignored) {
        } finally {
            // Runs however the loop ends; an exception from stop is ignored so that release still
            // runs.
            if (mic != null) {
                try {
                    mic.stop();
                } catch (Exception ignored) {
                }
                mic.release();
            }
        }
    }

    /** Ends the session; the callback hears onStopped only when one was running. */
    public void stop() {
        end(false);
    }

    private void end(boolean completed) {
        // Check and clear happen under the lock, so when stop and the listening thread race, only
        // the first stops the instance and reports.
        synchronized (this) {
            if (!running) return;
            running = false;
            if (recognizer != null) recognizer.stopInst();
        }
        // Callbacks run outside the lock, on whichever thread called end.
        SpeechCallback cb = callback;
        if (cb == null) return;
        if (completed) {
            cb.onSpeechEnd();
            cb.onComplete();
        } else {
            cb.onStopped();
        }
    }

    /**
     * Translates with the offline engine; pair is the two offline codes ("en" + "cn"). Blocks.
     * Fails with ERROR_ENG_INVALID while the engine is not ready.
     */
    public IflytekOfflineMtResult translateSync(String text, String pair) {
        // Same ready flag as start, so translation fails until init has succeeded.
        if (!ready) {
            return new IflytekOfflineMtResult(ErrorCode.ERROR_ENG_INVALID, null);
        }
        // The engine answers with a two-slot array, the code first and the text second; the casts
        // throw if it holds other types.
        Object[] result = OfflineEngine.translate(pair, text);
        return new IflytekOfflineMtResult((Integer) result[0], (String) result[1]);
    }

    /** Speaks the model's translation with the offline voice. */
    public void speakTranslation(TransLateModel model, boolean foreground) {
        // Does nothing, silently, when the engine is not ready or there is no text to speak.
        if (!ready || model == null || TextUtils.isEmpty(model.getTransContent())) {
            return;
        }
        // The voice is the default vcn of a new XTTSParams.
        OfflineEngine.speak(model.getTransContent(), new XTTSParams().vcn);
    }
}
