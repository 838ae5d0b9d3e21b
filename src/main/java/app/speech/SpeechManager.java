/*
 * Drives one shared speech recognizer and forwards its events to a single AsrListener. init builds
 * the recognizer around listenerWrapper, which wraps the anonymous listener, so recognizer events
 * land there and are passed on as stop, speech-end, result and error callbacks, each tagged with 1
 * and the language chosen at the last start. start picks the language, builds the parameter map
 * and starts the current recognizer, while stop asks it to end. init must run before start, and
 * setListener before any events the caller wants to receive.
 */
package app.speech;

import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import asr.AsrListener;
import listener.ListenerWrapper;
import listener.RecognizerListener;
import recognizer.RecognizerSession;
import recognizer.SpeechRecognizer2;

public class SpeechManager {
    public static SpeechManager INSTANCE=new SpeechManager();
    public String TAG=SpeechManager.class.getSimpleName();
    public static volatile boolean initialized = false;
    /**
     * Set by each start and attached to every result callback, so results arriving after a later
     * start carry the new language.
     */
    public TranslateLanModel language;
    public SpeechRecognizer2 recognizer;
    public AsrListener callback;
    /**
     * Cleared on cancellation and on recognition error.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Event methods with empty bodies drop those events; only cancel, speech end, results, timeout
     * and error reach the callback.
     */
    public RecognizerListener listener = new RecognizerListener() {
        @Override
        public void onRecognitionCancelled(RecognizerSession session) {
            busy.set(false);
            if (callback != null) {
                callback.onAsrStopped(1);
            }
        }
        
        @Override
        public void onError() {
        }
        
        @Override
        public void onRecognitionStarted() {
        }
        
        @Override
        public void onRecognitionEnded() {
        }
        
        @Override
        public void onAudioVolumeUpdate(byte[] newBuffer, int newLength, int volume) {
        }
        
        @Override
        public void onRmsUpdate(int volume, int rms) {
        }
        
        @Override
        public void onPhonemesReceived(String phonemes) {
        }
        
        @Override
        public void onSpeechStarted() {
        }
        
        @Override
        public void onSpeechEnded() {
            if (callback != null) {
                callback.onSpeechEnd(1);
            }
        }
        
        @Override
        public void onPartialResult(String[] result, RecognizerSession session) {
            if (result != null && result.length > 0) {
                // Only the first hypothesis is used, with newlines stripped, so "hello\nworld"
                // becomes "helloworld".
                final String text = result[0].replace("\n", "");
                if (callback != null) {
                    // The second argument is false for partial results and true for final ones.
                    callback.onAsrResult(1, false, text, false, language);
                }
            }
        }
        
        @Override
        public void onFinalResult(String[] result, RecognizerSession session) {
            if (result != null && result.length > 0) {
                final String text = result[0].replace("\n", "");
                if (callback != null) {
                    callback.onAsrResult(1, true, text, false, language);
                }
            }
        }
        
        @Override
        public void onTimeout() {
            if (callback != null) {
                callback.onAsrStopped(1);
            }
        }
        
        @Override
        public void onRecognitionError(final int code, int subCode, final String reason, RecognizerSession session) {
            busy.set(false);
            if (recognizer != null) {
                // The recognizer is cancelled first, then released and rebuilt; if the rebuild
                // fails, the field stays null and the next start reports a stop instead of
                // starting.
                recognizer.cancel();
            }
            if (recognizer != null) {
                release();
                init();
            }
            if (callback != null) {
                // The error is reported after the rebuild, so a callback that calls start again
                // already sees the new recognizer.
                callback.onAsrError(code, 1, reason);
            }
        }
    };
    
    /**
     * Field initialisers run in textual order, so this must stay below listener; moved above it,
     * the wrapper would receive null.
     */
    public ListenerWrapper listenerWrapper = new ListenerWrapper(listener);
    
    public SpeechManager() {
    
    }
    
    public static SpeechManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * Synchronized, so concurrent restarts build one recognizer at a time.
     */
    public synchronized void init() {
        try {
            if (recognizer != null) {
                try {
                    // Releases any existing recognizer before building a new one; if release
                    // throws, the error is printed and the constructor below still replaces the
                    // field.
                    recognizer.release();
                    recognizer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            recognizer = new SpeechRecognizer2(AskApplication.getAppContext(), listenerWrapper);
        } catch (Exception e) {
            // Any construction failure leaves recognizer null rather than holding a half-built
            // instance.
            recognizer = null;
        }
    }
    
    /**
     * Exceptions from release are swallowed, and the field is cleared either way.
     */
    public void release() {
        if (recognizer != null) {
            try {
                recognizer.release();
            } catch (Exception e) {
            }
            recognizer = null;
        }
    }
    
    public void setListener(AsrListener callback) {
        this.callback = callback;
    }
    
    public void start(TranslateLanModel primaryLanguage, TranslateLanModel backupLanguage, boolean isFirst, boolean google, boolean shouldSwitchToVad) {
        // isFirst picks the primary language; otherwise the backup language is used.
        language = primaryLanguage;
        if (!isFirst) {
            language = backupLanguage;
        }
        boolean vad = shouldSwitchToVad;
        Map<String, Object> params=new HashMap<String, Object>();
        // Only in VAD mode is the endpoint timeout of 800 added to the parameters.
        if (vad) {
            params.put("vad.endpoint-timeout", 800);
        }
        // Both branches switch off volume reporting; they differ only in the vad value, "dnn" or
        // "touch".
        if (shouldSwitchToVad) {
            params.put("vad", "dnn");
            // 关闭录音音量回传
            params.put("accept-audio-volume", Boolean.FALSE);
        }
        else {
            params.put("vad", "touch");
            // 关闭录音音量回传
            params.put("accept-audio-volume", Boolean.FALSE);
        }
        
        params.put("pid", 15373);
        // If an earlier restart failed and left the recognizer null, the caller is told that
        // recognition stopped.
        SpeechRecognizer2 current = recognizer;
        if (current == null) {
            if (callback != null) {
                callback.onAsrStopped(1);
            }
            return;
        }
        // Uses the local copy, so the null check and the call act on the same recognizer even if
        // release or init replaces the field in between.
        current.start(params);
    }
    
    public void stop() {
        if (recognizer != null) {
            recognizer.stop();
        }
    }
}
