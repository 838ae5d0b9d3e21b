/* Stand-in for the Baidu speech recogniser SDK (cloud ASR, not served; imported under the short packages listener/recognizer): called members only. See com.solreto.standin.SpeechStandIn. */
package recognizer;

import android.content.Context;

import com.solreto.standin.SpeechStandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import listener.RecognizerListener;

/**
 * start(params) opens a session that listens on SpeechStandIn: each text arrives as speech start,
 * partial result and final result. With "vad" other than "touch" the end of the utterance ends
 * the session (speech end, recognition end); in touch mode the session runs until stop().
 */
public class SpeechRecognizer2 {
    private final RecognizerListener listener;
    private RecognizerSession session;
    private final Consumer<String> sink = this::hear;

    public SpeechRecognizer2(Context context, RecognizerListener listener) {
        this.listener = listener;
    }

    public synchronized void start(Map<String, Object> params) {
        session = new RecognizerSession(new HashMap<>(params));
        SpeechStandIn.listen(sink);
        listener.onRecognitionStarted();
    }

    private void hear(String text) {
        RecognizerSession s = session;
        if (s == null) return;
        listener.onSpeechStarted();
        listener.onPartialResult(new String[]{text}, s);
        listener.onFinalResult(new String[]{text}, s);
        if (!"touch".equals(s.params.get("vad"))) {
            end();
        }
    }

    private synchronized void end() {
        if (session == null) return;
        session = null;
        SpeechStandIn.unlisten(sink);
        listener.onSpeechEnded();
        listener.onRecognitionEnded();
    }

    public void stop() {
        end();
    }

    public synchronized void cancel() {
        RecognizerSession s = session;
        session = null;
        SpeechStandIn.unlisten(sink);
        if (s != null) listener.onRecognitionCancelled(s);
    }

    public synchronized void release() {
        session = null;
        SpeechStandIn.unlisten(sink);
    }
}
