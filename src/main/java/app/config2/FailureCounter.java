package app.config2;

public abstract class FailureCounter {

    /**
     * Volatile, so a write from one thread is visible to readers on other threads.
     */
    public static volatile String sessionId = "";

    public static int unreadCount;

    public static String language = "";

    public static float displayScale;

    /**
     * Consecutive failed fee deductions (RemoteApiClient); a success or FreeUseManager.stopPolling
     * sets it back to 0.
     */
    public static int failureCount;

    /**
     * The recognised text and its translation of the sentence in progress, written by MainService
     * and read by the translation screens.
     */
    public static volatile String asrContent = "";

    public static volatile String translatedContent = "";
}
