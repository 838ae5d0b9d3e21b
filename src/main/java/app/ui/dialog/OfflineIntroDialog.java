/*
 * Shows the offline-version hint with two choices and a close icon, and cannot be cancelled by
 * back or an outside tap because both cancel settings are false. The cancel button stores
 * "sp_i_know_offline" as true and closes. The OK button opens OfflineManagerActivity and closes
 * without storing anything, and the close icon only dismisses. The hint line in tv1 comes from
 * buildHintText, which mixes two string resources with an inline image.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.activity.OfflineManagerActivity;

import app.dialog.EditRecordDialog;

/*
 * @Description 离线版本提示引导
 */
public class OfflineIntroDialog extends EditRecordDialog {

    public OfflineIntroDialog(Context context) {
        super(context);
        initView(context);
    }

    public void setSureListener(View.OnClickListener sureListener) {

    }

    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_version_offline_hint_guide, null);

        setContentView(contentView);

        Window win = getWindow();
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tv1 = contentView.findViewById(R.id.tv1);

        contentView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.putBoolean("askSpName","sp_i_know_offline", true);
                dismiss();
            }
        });

        contentView.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the dialog's own context before dismissing it.
                getContext().startActivity(new Intent(getContext(), OfflineManagerActivity.class));
                dismiss();
            }
        });

        // Text is set after the listeners are attached; tv1 is fetched earlier only to keep the
        // reference.
        tv1.setText(buildHintText(getContext()));

    }

    public final CharSequence buildHintText(Context context) {

        String str1 = context.getString(R.string.text_offline_version_dialog_content_one);
        String str2 = context.getString(R.string.text_offline_version_dialog_content_two);

        // The two strings are placed into the markup as-is, so any tag or entity inside them is
        // parsed as HTML. The img tag's src "Picture" is handed to the ImageGetter below to get a
        // drawable for the inline image.
        return Html.fromHtml("<font>" + str1 + "</font><img src=Picture > <font> " + str2 + "</font>", new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                int res;
                switch (s) {
                    case "Picture":
                        res = R.mipmap.ic_home_new_me_bg;
                        break;
                    default:
                        // Any src other than "Picture" gets no drawable from this getter.
                        return null;
                }
                Drawable drawable = context.getResources().getDrawable(res);
                // Bounds are set to the drawable's intrinsic size because the inline image span
                // draws within the drawable's bounds; with empty bounds nothing would show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null);

    }

}
