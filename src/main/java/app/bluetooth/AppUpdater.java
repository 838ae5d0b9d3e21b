/*
 * Shows an update prompt built from an AppUpdateMode, where the version status picks the dialog's
 * behaviour: "0" shows nothing, "2" makes the dialog non-cancelable and hides the cancel button,
 * and "1" allows dismissal. The confirm button hands the download URL to startViewIntent, which
 * opens it with an ACTION_VIEW intent. The cancel button only closes the dialog.
 */
package app.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.AppUpdateMode;

import app.dialog.EditRecordDialog;

public class AppUpdater {

    public static AppUpdater instance = new AppUpdater();

    public static AppUpdater getInstance() {
        return instance;
    }

    /**
     * A status other than "0", "1" or "2" still shows the dialog, with the dialog's default
     * cancelability and the cancel button visible.
     */
    public void showUpdateDialog(final AppUpdateMode updateMode, final Context context){
        if(updateMode == null){
            return;
        }
        //不需要更新
        if(TextUtils.equals(updateMode.getVersionStatus(), "0")){
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
        final EditRecordDialog dialog = new EditRecordDialog(context);
        dialog.setContentView(dialogView);
        // These views are looked up through the dialog, so setContentView must come first or the
        // lookups return null.
        View tvCancel = (View)dialog.findViewById(R.id.tvCancel);
        TextView tvDesc = (TextView)dialog.findViewById(R.id.tvDesc);
        View line = (View)dialog.findViewById(R.id.line);
        View tvOk = (View)dialog.findViewById(R.id.tvOk);
        tvDesc.setText(updateMode.getMessage());
        //需要强制更新
        if(TextUtils.equals(updateMode.getVersionStatus(), "2")){
            dialog.setCancelable(false);
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if(TextUtils.equals(updateMode.getVersionStatus(), "1")){
            //推荐更新
            dialog.setCancelable(true);
        }
        // Confirm does not dismiss the dialog; it only launches the download page.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startViewIntent(context, updateMode.getDownloadUrl());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 调用系统的浏览器打开一个网页
     */
    public final void startViewIntent(Context context, String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity. A URL that no
        // installed app can view makes startActivity throw ActivityNotFoundException.
        context.startActivity(intent);
    }
}
