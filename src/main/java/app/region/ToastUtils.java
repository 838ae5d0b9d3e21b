/*
 * Shows a custom toast built from R.layout.toast, with the message padded by spaces, 70% opacity
 * and full-width gravity, in a short or long duration. Each call inflates a fresh view and
 * replaces the toast and toastHolder fields, so they refer to the most recent toast.
 */
package app.region;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solreto.zx.R;

/**
 * <pre>
 *     desc   : toast工具类
 * </pre>
 */
public class ToastUtils {

    public Toast toast;
    public ToastHolder toastHolder;

    public static ToastUtils instance = new ToastUtils();

    public static ToastUtils getInstance() {
        return instance;
    }

    public void showShortToast(Context context, String message) {
        // The toast and its view are built from the application context rather than the given
        // context.
        toast = new Toast(context.getApplicationContext());
        View toastView = View.inflate(context.getApplicationContext(), R.layout.toast, null);
        toastHolder = new ToastHolder(toastView);
        toastView.setAlpha(0.7f);
        toast.setView(toastView);
        toast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toastHolder.textView.setText("  " + message + "  ");
        toast.show();

    }

    /**
     * Same as showShortToast except for LENGTH_LONG.
     */
    public void showLongToast(Context context, String message) {
        toast = new Toast(context.getApplicationContext());
        View toastView = View.inflate(context.getApplicationContext(), R.layout.toast, null);
        toastHolder = new ToastHolder(toastView);
        toastView.setAlpha(0.7f);
        toast.setView(toastView);
        toast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toastHolder.textView.setText("  " + message + "  ");
        toast.show();

    }

    /**
     * An inner holder that finds the TextView with id toast_tv in the inflated view; setting text
     * fails if the layout has no such id.
     */
    public class ToastHolder {
        public TextView textView;

        public ToastHolder(View toastView) {

            textView = toastView.findViewById(R.id.toast_tv);
        }

    }
}
