/*
 * A single eagerly made instance owns a cached thread pool. Its threads are made on demand, reused
 * while idle, and ended after sitting unused for sixty seconds.
 */
package app.region;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One shared background pool for short jobs (log uploads, file work, database writes) that must
 * not run on the main thread.
 */
public class ThreadManager {

    private static final ThreadManager instance = new ThreadManager();

    private final ExecutorService executor;

    private ThreadManager() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Numbered from 1, so threads are named app-worker-1, app-worker-2 and so on.
                Thread thread = new Thread(r, "app-worker-" + count.incrementAndGet());
                // Daemon threads do not keep the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ThreadManager getInstance() {
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
