package app.config2;

public abstract class FailureCounter {

    /**
     * Volatile, so a write from one thread is visible to readers on other threads.
     */
    public static volatile String sessionId = "";

    public static int unreadCount;

    public static String language = "";

    public static float displayScale;
}
