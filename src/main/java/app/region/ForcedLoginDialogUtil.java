/*
 * Every prompt calls release first, then builds an AlertDialog and keeps it in one field, so a new
 * prompt closes the one before. A confirm action either starts a screen by class name through open
 * or runs a Runnable the caller gives. The dialog is shown only while the activity is not
 * finishing, but it is stored and returned either way.
 */
package app.region;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.solreto.zx.R;

/**
 * The prompts a screen shows when a feature may not be used yet: log in (OK opens the phone
 * login screen), recharge or buy time (OK opens the coin recharge screen), no network, no device
 * connected, and a one-button hint. One dialog is open at a time; release closes it.
 */
public class ForcedLoginDialogUtil {

    /**
     * Held as strings and resolved only when open starts the screen, so a wrong name shows up as a
     * logged ActivityNotFoundException rather than a crash.
     */
    static final String LOGIN_SCREEN = "com.solreto.zx.login.ui.PhoneLoginActivity";
    static final String RECHARGE_SCREEN = "com.solreto.zx.version1.ui.RechargeCoinActivity";

    /**
     * The one prompt this helper holds; null when none is held.
     */
    private Dialog dialog;

    /** Log-in prompt; OK opens the login screen. */
    public Dialog showLoginDialog(final Activity activity) {
        // Opened without a launcher, so no result comes back to the caller.
        return showPrompt(activity, R.string.text_need_login_dialog_content, R.string.text_login,
                new Runnable() {
                    @Override
                    public void run() {
                        open(activity, LOGIN_SCREEN, null);
                    }
                });
    }

    /** Recharge prompt; OK opens the recharge screen through the launcher (so the caller gets the result). */
    public Dialog showRechargeDialog(final Activity activity, final ActivityResultLauncher<Intent> launcher) {
        return showPrompt(activity, R.string.text_recharge_required_hint, R.string.text_recharge_now,
                new Runnable() {
                    @Override
                    public void run() {
                        open(activity, RECHARGE_SCREEN, launcher);
                    }
                });
    }

    /** Recharge prompt whose OK runs the caller's own step. */
    public Dialog showRechargeDialog(Activity activity, Runnable onConfirm) {
        // With a null onConfirm the OK button just closes the dialog, since showPrompt skips a
        // null Runnable.
        return showPrompt(activity, R.string.text_recharge_required_hint, R.string.text_recharge_now, onConfirm);
    }

    /** The free time is used up: OK recharges, the middle button logs in (for a guest). */
    public Dialog show(final Activity activity, final ActivityResultLauncher<Intent> launcher) {
        // Closes any prompt this helper holds before the field is replaced.
        release();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.text_dialog_hint)
                .setMessage(R.string.text_need_purchase_time_dialog_content)
                .setPositiveButton(R.string.text_recharge_now, (d, which) -> open(activity, RECHARGE_SCREEN, launcher))
                .setNeutralButton(R.string.text_login, (d, which) -> open(activity, LOGIN_SCREEN, null))
                .setNegativeButton(R.string.cancel, null)
                .create();
        // A finishing activity cannot show a window; the dialog is still stored, so a later
        // release clears it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /** Buying is needed to go on; offline use names the offline packages. OK opens the recharge screen. */
    public Dialog showNeedPurchaseDialog(final Activity activity, boolean offlineMode) {
        // offlineMode only changes the message; OK always opens the recharge screen without a
        // launcher.
        int message = offlineMode ? R.string.text_offline_purchase_dialog_content
                : R.string.text_need_purchase_dialog_content;
        return showPrompt(activity, message, R.string.text_recharge_now, new Runnable() {
            @Override
            public void run() {
                open(activity, RECHARGE_SCREEN, null);
            }
        });
    }

    /** No network: a notice only. */
    public Dialog showNeedNetworkDialog(Activity activity) {
        // Passing null keeps the OK button as a plain close.
        return showPrompt(activity, R.string.network_unavailable, R.string.ok, null);
    }

    /** No headset (or glasses) connected: a notice only. */
    public Dialog showConnectDeviceDialog(Activity activity, boolean glasses) {
        return showPrompt(activity, glasses ? R.string.text_glasses_connect_hint : R.string.text_headset_connect_hint,
                R.string.ok, null);
    }

    /** A hint with one button (id R.id.tv_sure) whose click goes to the listener. */
    public Dialog showHint(Activity activity, String text, final View.OnClickListener listener) {
        release();
        // 20 dp in pixels for the current density, such as 40 px at density 2.0; the bottom edges
        // use half of it.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView message = new TextView(activity);
        message.setText(text);
        root.addView(message);
        TextView sure = new TextView(activity);
        // The id lets a caller find the button in the returned dialog's view.
        sure.setId(R.id.tv_sure);
        sure.setText(R.string.ok);
        sure.setGravity(Gravity.END);
        sure.setPadding(0, pad, 0, pad / 2);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // This custom view is not an AlertDialog button and does not close the dialog by
                // itself, so release runs after the listener.
                release();
            }
        });
        root.addView(sure);
        dialog = new AlertDialog.Builder(activity).setView(root).create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public void hideHint() {
        release();
    }

    /** Closes the open prompt, if any (call from onDestroy). */
    public void release() {
        if (dialog != null) {
            // After an AlertDialog button click the dialog has already closed itself, so release
            // then only drops the field.
            if (dialog.isShowing()) {
                try {
                    // dismiss can throw when the activity's window is already gone; the exception
                    // is logged and the field is still cleared.
                    dialog.dismiss();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
    }

    private Dialog showPrompt(Activity activity, int message, int okText, final Runnable onOk) {
        release();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.text_dialog_hint)
                .setMessage(message)
                .setPositiveButton(okText, (d, which) -> {
                    // OK runs the action, and the dialog then closes itself because this is a
                    // standard AlertDialog button.
                    if (onOk != null) {
                        onOk.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /** Starts a screen by class name (the login and recharge screens are looked up at run time). */
    private static void open(Activity activity, String className, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent();
        intent.setClassName(activity, className);
        try {
            // With a launcher, the caller's registered result callback receives the screen's
            // result; otherwise the screen is started plainly.
            if (launcher != null) {
                launcher.launch(intent);
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
