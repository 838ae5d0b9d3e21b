/* Stand-in for the Baidu speech recogniser SDK (cloud ASR, not served; imported under the short packages listener/recognizer): called members only. See com.solreto.standin.SpeechStandIn. */
package listener;

import recognizer.RecognizerSession;

public interface RecognizerListener {
    void onRecognitionCancelled(RecognizerSession session);

    void onError();

    void onRecognitionStarted();

    void onRecognitionEnded();

    void onAudioVolumeUpdate(byte[] newBuffer, int newLength, int volume);

    void onRmsUpdate(int volume, int rms);

    void onPhonemesReceived(String phonemes);

    void onSpeechStarted();

    void onSpeechEnded();

    void onPartialResult(String[] result, RecognizerSession session);

    void onFinalResult(String[] result, RecognizerSession session);

    void onTimeout();

    void onRecognitionError(int code, int subCode, String reason, RecognizerSession session);
}
