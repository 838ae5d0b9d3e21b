/*
 * Shows a custom toast. Each call inflates the toast layout with the application context, binds
 * its text view through the inner ViewHolder, and shows the padded message at 70% opacity,
 * stretched across the width. One eagerly created instance is shared by all callers. Each call
 * replaces the toast and holder fields, so after a call they refer to the toast it just built.
 */
package com.solreto.zx.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solreto.zx.R;

public class ToastUtil {

    public Toast toast;
    public ViewHolder holder;
    public static ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance() {
        return instance;
    }


    public void showShort(Context context, String msg){
        toast = new Toast(context.getApplicationContext());
        View view = View.inflate(context.getApplicationContext(), R.layout.dialog_toast, null);
        holder = new ViewHolder(view);

        view.setAlpha(0.7f);
        toast.setView(view);
        toast.setGravity(Gravity.FILL_HORIZONTAL,0 , 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Two spaces are added on each side, so "hi" shows as "  hi  " and a null msg shows as "
        // null  ".
        holder.toastTv.setText("  "+msg+"  ");
        toast.show();
    }

    public void showLong(Context context, String msg){
        toast = new Toast(context.getApplicationContext());
        View view = View.inflate(context.getApplicationContext(), R.layout.dialog_toast, null);
        holder = new ViewHolder(view);

        view.setAlpha(0.7f);
        toast.setView(view);
        toast.setGravity(Gravity.FILL_HORIZONTAL,0 , 0);
        toast.setDuration(Toast.LENGTH_LONG);

        holder.toastTv.setText("  "+msg+"  ");
        toast.show();
    }

    public class ViewHolder {
        @BindView(2131297152)
        public TextView toastTv;

        public ViewHolder(View view) {
            // ButterKnife.bind fills toastTv from view and throws if the view is missing, so
            // toastTv is set before showShort or showLong writes to it.
            ButterKnife.bind(this, view);
        }
    }
}
