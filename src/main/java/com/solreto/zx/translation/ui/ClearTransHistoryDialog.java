/*
 * Confirmation dialog for clearing translation history. onCreate inflates the layout, stretches
 * the window to the display width and full height, and wires three taps. A tap on the root layout
 * only closes the dialog. OK and Cancel also close it and then call the matching OnItemClick
 * method. The listener is read at click time, so setOnItemClick can be called before or after
 * show, and leaving it null means the buttons only dismiss.
 */
package com.solreto.zx.translation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;

public class ClearTransHistoryDialog extends Dialog {
    private OnItemClick onItemClick;


    /**
     * Applies the shareDialog style; the other constructor keeps the default theme and takes a
     * cancel listener instead.
     */
    public ClearTransHistoryDialog(@NonNull Context context) {
        super(context, R.style.shareDialog);

    }


    public ClearTransHistoryDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_trans_history);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        // -1 is MATCH_PARENT, so the window fills the height.
        attributes.height = -1;
        getWindow().setAttributes(attributes);

        Button okBtn = (Button) findViewById(R.id.bt_ok);
        Button cancelBtn = (Button) findViewById(R.id.bt_cancel);
        PercentLinearLayout layRoot = (PercentLinearLayout) findViewById(R.id.layRoot);
        // Catches taps that no child view handles, closing the dialog without notifying the
        // listener.
        layRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the listener runs after the dialog has
                // started closing.
                dismiss();
                if (null != onItemClick) {
                    onItemClick.onOkClick();

                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onItemClick) {
                    onItemClick.onCancelClick();
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        public void onOkClick();

        public void onCancelClick();
    }
}
