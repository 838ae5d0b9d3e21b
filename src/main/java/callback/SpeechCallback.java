/*
 * Listener contract for offline speech sessions. SpeechTranslator calls onInit from its worker,
 * onStart from the caller of start, and onResult from the listening thread.
 */
package callback;

/** Events of the offline speech translator (app.speech3.SpeechTranslator). */
public interface SpeechCallback {
    /** The engine was initialised; false when it is not licensed or its models are missing. */
    void onInit(boolean success);

    /** A session started listening (or failed to). */
    void onStart(boolean success);

    /**
     * Recognised text: isComplete marks a finished sentence, isFinish the last result of the
     * session (the speaker stopped).
     */
    void onResult(String result, boolean isComplete, boolean isFinish);

    /**
     * Sent just before onComplete when a session ends after its last sentence; stop never sends
     * it.
     */
    void onSpeechEnd();

    /** The session ended after its last result. */
    void onComplete();

    /** The session was stopped before its end. */
    void onStopped();

    void onError(String message);
}
