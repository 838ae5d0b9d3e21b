/*
 * Keeps one recogniser for the whole process behind synchronized init, stop and release, so these
 * steps never overlap. init brings the SDK up once and afterwards only reports readiness; stop
 * ends a running instance, and release also takes the engine down. setListener only picks who
 * hears onAsrStopped.
 */
package keda;

import android.content.Context;

import com.iflytek.voice.Constant;
import com.iflytek.voice.ErrorCode;
import com.iflytek.voice.VoiceEdgRecognizer;
import com.iflytek.voice.VoiceUtility;
import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;

import app.translate.FileUtils;
import asr.AsrListener;

/**
 * The iFlytek (Keda) Edge recogniser (asrId 4): init creates the SDK with the offline appid and
 * starts the engine in the offline work directory; it stays unusable when the SDK is not licensed.
 */
public class KedaSpeechManager {
    public static final int ASR_ID = 4;
    private static final KedaSpeechManager INSTANCE = new KedaSpeechManager();

    private VoiceEdgRecognizer recognizer;
    private AsrListener listener;

    public static KedaSpeechManager getInstance() {
        return INSTANCE;
    }

    /** Returns whether the engine is ready. */
    public synchronized boolean init() {
        // Already initialised: the SDK is not set up a second time.
        if (recognizer != null && recognizer.bInit) {
            return true;
        }
        try {
            Context context = AskApplication.getAppContext();
            // Without a utility object the recogniser is never created.
            if (VoiceUtility.createUtility(context, Constant.APPID + "=" + SecretKeyProvider.getInstance().getOfflineAppId(context)) == null) {
                return false;
            }
            recognizer = VoiceEdgRecognizer.createRecognizer(context);
            if (recognizer == null) {
                return false;
            }
            // The work directory is set before createEngine so the engine starts in the offline
            // directory.
            recognizer.setEdgeProParameter(Constant.EDGE_WORK_DIR, FileUtils.getOfflineDir());
            return recognizer.createEngine() == ErrorCode.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setListener(AsrListener listener) {
        this.listener = listener;
    }

    /** Stops a running instance; the listener hears onAsrStopped only when one was listening. */
    public synchronized void stop() {
        if (recognizer != null && recognizer.bInst) {
            recognizer.stopInst();
            if (listener != null) {
                listener.onAsrStopped(ASR_ID);
            }
        }
    }

    public synchronized void release() {
        stop();
        // The engine is destroyed even when no instance was running; the recogniser object itself
        // is kept.
        if (recognizer != null) {
            recognizer.destroyEngine();
        }
    }
}
