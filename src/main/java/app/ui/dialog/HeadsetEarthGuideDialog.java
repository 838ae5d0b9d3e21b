/*
 * Shows a one-time guide for the headset globe mode with a fixed image, a close icon and a
 * remember toggle. The toggle starts from the "sp_headset_earth_model_guide_open" preference, or
 * true if the preference was never saved, flips on each tap of its row, and is saved under the
 * same key when the dialog is dismissed. Because it is read and written under one key, the value
 * saved at one dismissal becomes the starting value the next time the dialog is built.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;

import app.dialog.EditRecordDialog;

/*
 * @Description 耳机地球仪模式引导一次提示
 */
public class HeadsetEarthGuideDialog extends EditRecordDialog {
    public boolean rememberChecked;

    public HeadsetEarthGuideDialog(Context context) {
        super(context);
        initView(context);
    }

    public void setSureListener(View.OnClickListener sureListener) {
    }

    public final void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_headset_earth_mode_guide, null);

        setContentView(contentView);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);

        ImageView ivGuide = contentView.findViewById(R.id.ivGuide);
        Glide.with(context).load(R.drawable.ic_earth_guide)
                .into(ivGuide);

        setCancelable(false);
        // Placed after setCancelable(false), this call makes the Android Dialog cancelable again,
        // so back and outside taps close it.
        setCanceledOnTouchOutside(true);

        rememberChecked = SharedPreferencesUtil.getBoolean("askSpName",
                "sp_headset_earth_model_guide_open", true);

        contentView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView rememberIcon = contentView.findViewById(R.id.ivRemember);
        updateRememberIcon(rememberChecked, rememberIcon);

        contentView.findViewById(R.id.llRemember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-memory value is flipped and the icon redrawn at once; it is persisted
                // only on dismissal.
                rememberChecked = !rememberChecked;
                updateRememberIcon(rememberChecked, rememberIcon);
            }
        });

        // Runs on both explicit dismiss and cancel, so the latest toggle state is saved however
        // the dialog closes.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SharedPreferencesUtil.putBoolean("askSpName",
                        "sp_headset_earth_model_guide_open", rememberChecked);
            }
        });

    }

    /**
     * Maps the toggle to its icon: true gives ic_guide_no_select and false gives
     * ic_guide_no_selected.
     */
    public final void updateRememberIcon(boolean rememberChecked, ImageView ivRemember) {
        if (rememberChecked) {
            ivRemember.setImageResource(R.mipmap.ic_guide_no_select);
        } else {
            ivRemember.setImageResource(R.mipmap.ic_guide_no_selected);
        }
    }
}
