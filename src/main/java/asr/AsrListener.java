/*
 * Callback contract through which every recognizer reports; asrId identifies the engine, so one
 * implementation can serve them all.
 */
package asr;

import com.solreto.zx.wastrans.bean.TranslateLanModel;

/**
 * Receives the events of every speech recogniser (MainService implements it). asrId tags the
 * engine that reports: 1 Baidu (SpeechManager), 2 Microsoft (MicrosoftSpeechRecognizer), 3 Google
 * cloud (CloudAsrManager), 4 iFlytek (KedaSpeechManager).
 */
public interface AsrListener {
    void onAsrStarted(int asrId);

    void onAsrStopped(int asrId);

    /**
     * A recognised piece: partial while isFinish is false; autoLang tells whether the language was
     * detected; language is the side the text was heard in.
     */
    void onAsrResult(int asrId, boolean isFinish, String result, boolean autoLang, TranslateLanModel language);

    /**
     * The error code comes before asrId here, unlike the other methods; CloudAsrManager passes -1
     * for every error.
     */
    void onAsrError(int errorCode, int asrId, String msg);

    /** The speaker stopped talking; recognition may still deliver a final result. */
    default void onSpeechEnd(int asrId) {
    }
}
