/* Stand-in for the Baidu speech recogniser SDK (cloud ASR, not served; imported under the short packages listener/recognizer): called members only. See com.solreto.standin.SpeechStandIn. */
package listener;

import recognizer.RecognizerSession;

/** Passes every SDK event on to the wrapped listener, swallowing what it throws as the SDK does. */
public class ListenerWrapper implements RecognizerListener {
    private final RecognizerListener listener;

    public ListenerWrapper(RecognizerListener listener) {
        this.listener = listener;
    }

    private interface Call {
        void run();
    }

    private void safely(Call call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override public void onRecognitionCancelled(RecognizerSession s) { safely(() -> listener.onRecognitionCancelled(s)); }
    @Override public void onError() { safely(listener::onError); }
    @Override public void onRecognitionStarted() { safely(listener::onRecognitionStarted); }
    @Override public void onRecognitionEnded() { safely(listener::onRecognitionEnded); }
    @Override public void onAudioVolumeUpdate(byte[] b, int n, int v) { safely(() -> listener.onAudioVolumeUpdate(b, n, v)); }
    @Override public void onRmsUpdate(int v, int rms) { safely(() -> listener.onRmsUpdate(v, rms)); }
    @Override public void onPhonemesReceived(String p) { safely(() -> listener.onPhonemesReceived(p)); }
    @Override public void onSpeechStarted() { safely(listener::onSpeechStarted); }
    @Override public void onSpeechEnded() { safely(listener::onSpeechEnded); }
    @Override public void onPartialResult(String[] r, RecognizerSession s) { safely(() -> listener.onPartialResult(r, s)); }
    @Override public void onFinalResult(String[] r, RecognizerSession s) { safely(() -> listener.onFinalResult(r, s)); }
    @Override public void onTimeout() { safely(listener::onTimeout); }
    @Override public void onRecognitionError(int c, int sc, String r, RecognizerSession s) { safely(() -> listener.onRecognitionError(c, sc, r, s)); }
}
