/*
 * Moves work onto the main thread through a handler bound to the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a job on the main thread (call events arrive on SDK threads but open screens).
 */
public class TaskRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs now when already on the main thread, otherwise posts to it. */
    public static void post(Runnable task) {
        // On the main thread the task runs before post returns; from other threads it runs later,
        // in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
