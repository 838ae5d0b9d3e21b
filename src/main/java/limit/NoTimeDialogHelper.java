/*
 * Owns at most one notice at a time: a call while one is showing does nothing, and release
 * dismisses it and forgets it so the next call builds a fresh one.
 */
package limit;

import android.app.Activity;

import com.solreto.zx.R;

import dialog.MessageDialog;

/**
 * The "no time" notice of the recorder screens: shown when offline use is asked for without
 * offline time or an offline language package; release() closes it with the screen.
 */
public class NoTimeDialogHelper {
    public MessageDialog dialog;

    /** hint replaces the default text when it is not empty. */
    public void showNoTimeDialog(Activity activity, String hint) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new MessageDialog(activity);
        dialog.setMessage(hint == null || hint.isEmpty() ? activity.getString(R.string.text_record_no_offline_model) : hint);
        dialog.show();
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
