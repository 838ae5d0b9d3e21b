// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.WheelPicker (with the parts of its ConfirmPopup and
// BasicPopup bases that callers use; the library is served by no registry here): a dialog with a top bar
// (cancel, title, submit) over wheels built from android.widget.NumberPicker. Called members only.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private TextView titleView;
    private CharSequence titleText = "";
    private int titleTextColor = 0xFF000000;
    private int titleTextSize = 0;
    private boolean canceledOnTouchOutside = true;
    protected boolean cycleDisable = false;
    protected boolean useWeight = true;
    protected boolean dividerVisible = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence text) {
        titleText = text == null ? "" : text;
        if (titleView != null) titleView.setText(titleText);
    }

    public void setTitleText(int textRes) {
        setTitleText(activity.getString(textRes));
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    /** In sp. */
    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    /** True: a wheel stops at its first and last item instead of wrapping round. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** True: the wheels share the width by weight; false: each keeps its own width. */
    public void setUseWeight(boolean use) {
        useWeight = use;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /** The wheels of this picker, laid out in a row. */
    protected abstract View makeCenterView();

    /** The submit button was pressed. */
    protected abstract void onSubmit();

    protected NumberPicker makeWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (!dividerVisible) wheel.setSelectionDividerHeight(0);
        return wheel;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(dp(12), dp(12), dp(12), dp(12));
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(titleTextColor);
        if (titleTextSize > 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setText(titleText);
        TextView submit = new TextView(activity);
        submit.setText(android.R.string.ok);
        submit.setPadding(dp(12), dp(12), dp(12), dp(12));
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(submit);
        root.addView(top);
        root.addView(makeCenterView());

        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
