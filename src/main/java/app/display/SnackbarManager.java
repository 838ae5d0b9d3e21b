/*
 * Shows Snackbars one at a time on the main thread, tracking the visible one through a weak
 * reference so it can be replaced or dismissed when another arrives.
 */
package app.display;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nispok.snackbar.Snackbar;

import java.lang.ref.WeakReference;

public abstract class SnackbarManager {
    /**
     * Posting to the main looper lets show be called from any thread, but the swap runs later, not
     * before show returns.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Weak, so a finished snackbar can be collected; getCurrent then returns null and the next one
     * is shown normally.
     */
    public static WeakReference<Snackbar> current;

    public static WeakReference<Snackbar> setCurrent(
            WeakReference<Snackbar> ref
    ){
        current = ref;
        return ref;
    }

    public static Snackbar getCurrent(){
        return current != null ? current.get() : null;
    }

    public static void show(
            final Snackbar snackbar,
            final Activity activity
    ){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Snackbar _current = getCurrent();
                if (_current != null) {
                    // a snackbar that is still showing is replaced in place
                    if (_current.isShowing() && !_current.isDimissing()) {
                        _current.dismissAnimation(false);
                        _current.dismissByReplace();
                        setCurrent(new WeakReference<>(snackbar));
                        snackbar.showAnimation(false);
                        snackbar.showByReplace(activity);
                        return;
                    }
                    _current.dismiss();
                }
                setCurrent(new WeakReference<>(snackbar));
                snackbar.show(activity);
            }
        });
    }
}
