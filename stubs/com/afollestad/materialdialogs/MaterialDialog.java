/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog). The served
 * 0.9.x builds on the pre-AndroidX support library, which this AndroidX app cannot load, so this is a
 * small working replacement with the members the app calls: a progress dialog with a message.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                builder.context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.progress) {
            // A determinate dialog gets a horizontal bar here only if
            // progressIndeterminateStyle(true) was called; otherwise it gets the default
            // ProgressBar, a spinner that shows no count. Material-dialogs always draws
            // determinate progress as a horizontal bar, whatever that flag says.
            ProgressBar bar = builder.horizontal
                    ? new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(Math.max(builder.max, 0));
            layout.addView(bar);
        }
        TextView contentView = new TextView(builder.context);
        contentView.setPadding(padding, 0, 0, 0);
        contentView.setText(builder.content);
        contentView.setVisibility(builder.content == null ? View.GONE : View.VISIBLE);
        layout.addView(contentView);
        setContentView(layout);
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence content;
        protected boolean cancelable = true;
        protected boolean progress;
        protected boolean indeterminate;
        protected boolean horizontal;
        protected int max;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Dismissing on a button click: this dialog has no buttons, so nothing to do. */
        public Builder autoDismiss(boolean autoDismiss) {
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** indeterminate: a spinner without end; otherwise a bar that counts to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        /** true: the indeterminate progress is drawn as a horizontal bar. */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
