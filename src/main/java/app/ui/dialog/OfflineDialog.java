/*
 * Shows a centered, full-width offline hint that stores no state and closes through its close
 * icon. Calling setCanceledOnTouchOutside(true) after setCancelable(false) makes the Android
 * Dialog cancelable again, so back and outside taps close it too.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solreto.zx.R;

import app.dialog.EditRecordDialog;

/*
 * @Description 离线提示引导
 */
public class OfflineDialog extends EditRecordDialog {

    public OfflineDialog(Context context) {
        super(context);
        initView(context);
    }

    public void setSureListener(View.OnClickListener sureListener) {

    }

    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_offline_hint_guide, null);

        setContentView(contentView);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);

        setCancelable(false);
        setCanceledOnTouchOutside(true);

        contentView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
