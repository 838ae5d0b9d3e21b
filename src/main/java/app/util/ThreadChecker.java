/*
 * Static check that throws unless the caller runs on the main looper's thread.
 */
package app.util;

import android.os.Looper;

/**
 * Guards code that may only run on the main (UI) thread.
 */
public final class ThreadChecker {
    /**
     * No instances; only the static check is used.
     */
    private ThreadChecker() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
