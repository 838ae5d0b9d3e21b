/*
 * Shows a two-button dialog from the dialog_attention layout. initView looks up bt_cancel and
 * bt_report in contentView, which must already be inflated, and makes this class their click
 * handler. onClick closes the dialog on cancel, or tells the optional confirm listener and then
 * closes on report.
 */
package com.solreto.zx.user.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseDialogFragment;

public class AttentionDialog extends BaseDialogFragment implements View.OnClickListener {

    public Button reportButton;
    public Button cancelButton;
    /** Told when the user confirms (the unfollow button, bt_report); cancel just closes. */
    public OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        // Replaces any earlier listener; passing null makes the report button simply close the
        // dialog.
        onConfirmListener = listener;
    }

    public AttentionDialog() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_attention;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancelButton = (Button) contentView.findViewById(R.id.bt_cancel);
        reportButton = (Button) contentView.findViewById(R.id.bt_report);
        cancelButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_cancel) {
            dismiss();
        } else if (id == R.id.bt_share) {
        } else if (id == R.id.bt_report) {
            // The listener is called before dismiss is requested, and a missing listener is
            // skipped rather than failing.
            if (onConfirmListener != null) onConfirmListener.onConfirm();
            dismiss();
        }
    }
}
