/*
 * Shows a full-width, vertically centered guide dialog built from dialog_vad_hint_guide. It closes
 * when the ivClose view is tapped or the user touches outside the window.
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
 * VAD hint guide dialog
 * Display VAD usage guide in dialog
 */
public class VadHintGuideDialog extends EditRecordDialog {

    public VadHintGuideDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_vad_hint_guide, null);

        setContentView(v);
        Window dialogWindow = getWindow();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the width fills the screen and the height
        // follows the content.
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        View ivClose = v.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v1 -> {
            dismiss();
        });
    }

    /**
     * The body is empty, so a listener passed here is never attached.
     */
    @Override
    public void setSureListener(View.OnClickListener sureListener) {

    }
}
