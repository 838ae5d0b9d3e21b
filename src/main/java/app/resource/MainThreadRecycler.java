/*
 * Recycles resources on the main thread and guards against re-entry. recycling is set while a
 * resource's recycle runs; if that recycle leads to another recycleOnMainThread call, the nested
 * resource is posted to the main looper instead. RecycleCallback recycles it later, after the
 * outer call has returned.
 */
package app.resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.ThreadChecker;

public class MainThreadRecycler {

    public final Handler mainHandler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public boolean recycling;


    public void recycleOnMainThread(Resource resource) {
        ThreadChecker.assertMainThread();
        if (recycling) {
            // Recycling is already in progress; defer to the main looper to avoid re-entrance
            mainHandler.obtainMessage(MSG_TYPE_WHAT_RECYCLE, resource).sendToTarget();
            return;
        }
        recycling = true;
        resource.recycle();
        recycling = false;
    }

    private static final int MSG_TYPE_WHAT_RECYCLE = 1;

    public static final class RecycleCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Any other message type is reported as unhandled, so the Handler can fall back to its
            // own handleMessage.
            if (msg.what == MSG_TYPE_WHAT_RECYCLE) {
                ((Resource) msg.obj).recycle();
                return true;
            } else {
                return false;
            }
        }
    }
}
