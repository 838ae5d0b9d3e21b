/*
 * Holds a process-wide single-thread executor that callers fetch and submit translation work to.
 */
package asr;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread on which recognised text is translated: the MT engines block, and a
 * single thread keeps the pieces of an utterance in the order they were recognised.
 */
public class AsrExecutor {
    private static final AsrExecutor INSTANCE = new AsrExecutor();
    /**
     * A named daemon thread, so pending work never keeps the process alive and the thread is easy
     * to spot.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "asr-translate");
        t.setDaemon(true);
        return t;
    });

    public static AsrExecutor getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
