/*
 * Shows a one-time play-mode guide for either glasses or headset, picked by glassesMode. The mode
 * selects the guide image, replaces the two text lines for glasses, and selects the preference key
 * for the remember toggle. The toggle is read from shared preferences, defaulting to true when the
 * key has never been stored, and flips on each tap of its row. Its current value is written back
 * under the same key on every dismissal, whether by the close icon or by cancelling.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;

import app.dialog.EditRecordDialog;

/*
 * @Description 眼镜，耳机 播放模式引导提示
 */
public class GuideDialog extends EditRecordDialog {

    public boolean rememberChecked;
    public boolean glassesMode;

    public GuideDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * glassesMode is assigned before initView because initView reads it to choose the image, texts
     * and preference key.
     */
    public GuideDialog(Context context,boolean glassesMode) {
        super(context);
        this.glassesMode = glassesMode;
        initView(context);
    }

    public void setSureListener(View.OnClickListener sureListener) {

    }

    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_headset_play_mode_guide, null);

        setContentView(contentView);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);

        ImageView ivGuide = contentView.findViewById(R.id.ivGuide);
        // Only glasses mode overwrites tv1 and tv2; in headset mode they keep the text set in the
        // layout.
        if (glassesMode){
            Glide.with(context).load(R.drawable.ic_play_glasses_guide)
                    .into(ivGuide);
            TextView tvOne = contentView.findViewById(R.id.tv1);
            TextView tvTwo = contentView.findViewById(R.id.tv2);
            tvOne.setText(context.getString(R.string.text_glasses_guide_one));
            tvTwo.setText(context.getString(R.string.text_glasses_guide_two));
        }else{
            Glide.with(context).load(R.drawable.ic_play_guide)
                    .into(ivGuide);
        }

        setCancelable(false);
        // With Android's Dialog, turning on cancel-on-outside-touch also makes the dialog
        // cancelable again. Because this call comes after setCancelable(false), both back and an
        // outside tap close the dialog.
        setCanceledOnTouchOutside(true);

        if (glassesMode){
            rememberChecked = SharedPreferencesUtil.getBoolean("askSpName",
                    "sp_glasses_play_model_guide_open",true);
        }else{
            rememberChecked = SharedPreferencesUtil.getBoolean("askSpName",
                    "sp_headset_play_model_guide_open",true);
        }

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
                // The flipped value is kept only in memory until the dismiss listener stores it.
                rememberChecked = !rememberChecked;
                updateRememberIcon(rememberChecked,rememberIcon);
            }
        });

        // Cancelling a Dialog also dismisses it, so this listener saves the toggle on every way
        // the dialog closes.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (glassesMode){
                    SharedPreferencesUtil.putBoolean("askSpName",
                            "sp_glasses_play_model_guide_open",rememberChecked);
                }else{
                    SharedPreferencesUtil.putBoolean("askSpName",
                            "sp_headset_play_model_guide_open",rememberChecked);
                }
            }
        });

    }

    /**
     * true shows ic_guide_no_select and false shows ic_guide_no_selected; the parameter shadows
     * the field, so the caller decides which value is drawn.
     */
    private void updateRememberIcon(boolean rememberChecked, ImageView ivRemember) {
        if (rememberChecked){
            ivRemember.setImageResource(R.mipmap.ic_guide_no_select);
        }else{
            ivRemember.setImageResource(R.mipmap.ic_guide_no_selected);
        }
    }
}
