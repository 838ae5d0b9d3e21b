/*
 * Keeps a single current call: starting a download cancels the one before, and cancel acts on
 * whichever call is current. The call runs on OkHttp's own threads; save streams the body into the
 * part file while reporting progress, and finish, reached from every outcome, clears current if it
 * still points at that call and then tells the listener exactly one result.
 */
package network.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time over HTTP into a given path (the offline language packs and their
 * config). The body is written to "path.part" and renamed to the path only when it is complete, so
 * a failed or cancelled download never leaves a file that looks whole. The listener is called on
 * the download thread; tag is handed back unchanged in every call.
 */
public class DownloadManager {

    public interface DownloadListener {
        void onDownloadSuccess(String filePath, String tag);

        void onFailed(String filePath, String tag);

        /** progress: 0..100, reported each time the whole percentage grows. */
        void onProgress(int progress, String filePath, String tag);

        void onCancelled(String filePath, String tag);
    }

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Guarded by this object's lock; finish clears it only for its own call.
     */
    private Call current;

    /** Starts downloading url into filePath; a download still running is cancelled first. */
    public synchronized void download(String url, String filePath, String tag, DownloadListener listener) {
        if (current != null && !current.isCanceled()) {
            // The earlier call ends through its own finish, so its listener hears onCancelled.
            current.cancel();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {   // no or malformed URL
            // This failure is reported on the calling thread while the lock is held, not on a
            // download thread.
            listener.onFailed(filePath, tag);
            return;
        }
        Call call = client.newCall(request);
        current = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, false, filePath, tag, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        ok = save(call, body, filePath, tag, listener);
                    }
                } catch (IOException e) {
                    // A read or write error ends as not ok, and finish picks onCancelled or
                    // onFailed by whether the call was cancelled.
                    ok = false;
                }
                finish(call, ok, filePath, tag, listener);
            }
        });
    }

    /** Cancels the running download; its listener gets onCancelled. */
    public synchronized void cancel() {
        if (current != null) {
            current.cancel();
        }
    }

    private boolean save(Call call, ResponseBody body, String filePath, String tag, DownloadListener listener) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File part = new File(filePath + ".part");
        // contentLength is -1 when the server sends no length, and then no progress is reported
        // until the final 100.
        long total = body.contentLength();
        long done = 0;
        int reported = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                // Checked once per buffer, so a cancel stops the copy within 8192 bytes.
                if (call.isCanceled()) {
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // done * 100 stays in long, which as an int would overflow past 21474836
                    // bytes; e.g. 8192 of 200000 bytes gives 819200 / 200000 = 4.
                    int progress = (int) (done * 100 / total);
                    if (progress > reported) {
                        reported = progress;
                        listener.onProgress(progress, filePath, tag);
                    }
                }
            }
        }
        // A body shorter or longer than its announced length is treated as failed.
        if (total > 0 && done != total) {
            return false;
        }
        // Ensures 100 is reported exactly once before success, also when the length was unknown.
        if (reported < 100) {
            listener.onProgress(100, filePath, tag);
        }
        // An older file at the path is removed first; if renameTo still fails, the download counts
        // as failed.
        file.delete();
        return part.renameTo(file);
    }

    private void finish(Call call, boolean ok, String filePath, String tag, DownloadListener listener) {
        synchronized (this) {
            if (current == call) {
                current = null;
            }
        }
        if (ok) {
            listener.onDownloadSuccess(filePath, tag);
            return;
        }
        // The partial file is removed on every unsuccessful end, cancelled or failed.
        new File(filePath + ".part").delete();
        if (call.isCanceled()) {
            listener.onCancelled(filePath, tag);
        } else {
            listener.onFailed(filePath, tag);
        }
    }
}
