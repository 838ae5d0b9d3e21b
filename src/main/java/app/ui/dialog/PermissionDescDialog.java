/*
 * Shows a full-screen, top-aligned dialog that explains why a permission is needed, with
 * setPermissionType filling the title and body for one of four permission kinds after
 * construction. A tap on the root view, a tap outside, or a back press closes it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solreto.zx.R;

import app.dialog.EditRecordDialog;

/**
 * Permission description dialog
 * Display permission usage explanation in dialog
 */
public class PermissionDescDialog extends EditRecordDialog {

    public TextView titleView;
    public TextView contentView;

    public PermissionDescDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_permission_desc, null);

        setContentView(v);
        Window dialogWindow = getWindow();
        // Both dimensions are MATCH_PARENT, so the window fills the screen and rootView's
        // tap-to-dismiss covers the whole dialog area.
        dialogWindow.setLayout(-1, -1);
        dialogWindow.setGravity(Gravity.TOP);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView = v.findViewById(R.id.tv_title);
        contentView = v.findViewById(R.id.tv_content);

        View rootView = v.findViewById(R.id.rootView);
        rootView.setOnClickListener(v1 -> {
            dismiss();
        });
    }

    /**
     * Set permission type and description
     * @param permissionType 1: Audio permission, 2: File feed permission, 3: Camera translate permission, 4: Bluetooth permission
     */
    public void setPermissionType(int permissionType) {
        // The strings are resolved through titleView's context, which exists only after initView
        // has run. A type outside 1 to 4, such as 5, changes neither view, so the layout's own
        // text stays.
        Context ctx = titleView.getContext();
        if (permissionType == 1) {
            titleView.setText(ctx.getString(R.string.audio_permission));
            contentView.setText(ctx.getString(R.string.audio_permission_hint));
        } else if (permissionType == 2) {
            titleView.setText(ctx.getString(R.string.file_feed_permission));
            contentView.setText(ctx.getString(R.string.file_feed_permission_hint));
        } else if (permissionType == 3) {
            titleView.setText(ctx.getString(R.string.camera_translate_permission));
            contentView.setText(ctx.getString(R.string.camera_translate_permission_hint));
        } else if (permissionType == 4) {
            titleView.setText(ctx.getString(R.string.bluetooth_permission));
            contentView.setText(ctx.getString(R.string.bluetooth_permission_hint));
        }
    }

    /**
     * The body is empty, so a listener passed here is never attached.
     */
    @Override
    public void setSureListener(View.OnClickListener sureListener) {

    }
}
