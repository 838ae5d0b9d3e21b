/*
 * Shows a one-time guide for the headset normal mode with a fixed image, a close icon and a
 * remember toggle. The toggle starts from the "sp_headset_touch_model_guide_open" preference,
 * defaulting to true when absent, flips on each tap of its row, and is stored back under that key
 * on dismissal. The stored value is what the next instance reads, so the toggle state carries over
 * between showings.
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
 * @Description 耳机普通模式引导一次提示
 */
public class HeadsetGuideDialog extends EditRecordDialog {

    public boolean rememberChecked;

    public HeadsetGuideDialog(Context context) {
        super(context);
        initView(context);
    }

    public void setSureListener(View.OnClickListener sureListener) {

    }

    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_headset_normal_guide, null);

        setContentView(contentView);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);

        ImageView ivGuide = contentView.findViewById(R.id.ivGuide);
        Glide.with(context).load(R.drawable.ic_normal_guide)
                .into(ivGuide);

        setCancelable(false);
        // Coming after setCancelable(false), enabling outside-touch cancel also sets the Android
        // Dialog back to cancelable, so back and outside taps both close it.
        setCanceledOnTouchOutside(true);

        rememberChecked = SharedPreferencesUtil.getBoolean("askSpName",
                "sp_headset_touch_model_guide_open",true);

        contentView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView rememberIcon = contentView.findViewById(R.id.ivRemember);
        updateRememberIcon(rememberChecked,rememberIcon);

        contentView.findViewById(R.id.llRemember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field and icon change here; the dismiss listener persists the value.
                rememberChecked = !rememberChecked;
                updateRememberIcon(rememberChecked,rememberIcon);
            }
        });

        // Cancel also ends in dismiss, so this single listener covers the close icon, back and
        // outside taps.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SharedPreferencesUtil.putBoolean("askSpName",
                        "sp_headset_touch_model_guide_open",rememberChecked);
            }
        });

    }

    /**
     * true draws ic_guide_no_select and false draws ic_guide_no_selected.
     */
    private void updateRememberIcon(boolean rememberChecked, ImageView ivRemember) {
        if (rememberChecked){
            ivRemember.setImageResource(R.mipmap.ic_guide_no_select);
        }else{
            ivRemember.setImageResource(R.mipmap.ic_guide_no_selected);
        }
    }
}
