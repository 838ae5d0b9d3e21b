/*
 * Shows a full-width, vertically centered hint dialog built from dialog_offline_pin_hint. Tapping
 * its tv_sure view or touching outside the window closes it, and no result is reported to the
 * caller.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.solreto.zx.R;

import app.dialog.EditRecordDialog;

/**
 * Offline PIN hint dialog
 * Display offline PIN hint message
 */
public class OfflinePinHintDialog extends EditRecordDialog {

    public OfflinePinHintDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with a null parent, so the size attributes on its root are not
        // applied; the window size set below decides the dialog's size instead.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_offline_pin_hint, null);

        setContentView(v);
        Window dialogWindow = getWindow();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the screen width and is
        // only as tall as its content.
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        View sure = v.findViewById(R.id.tv_sure);
        sure.setOnClickListener(v1 -> {
            dismiss();
        });
    }

    /**
     * The body is empty, so a listener passed here is never attached and tv_sure keeps its plain
     * dismiss behaviour.
     */
    @Override
    public void setSureListener(View.OnClickListener sureListener) {

    }
}
