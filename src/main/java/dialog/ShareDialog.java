/*
 * Keeps two click targets whose meaning depends on which listener was set last. Setting one
 * listener clears the other and rewrites the two labels, so the texts and the callbacks always
 * match. The constructor starts in share mode with no listener, so a choice only closes the dialog
 * until a caller sets one. choose dismisses first, then calls the first or second method of
 * whichever listener is set.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.solreto.zx.R;

/**
 * The share choice at the bottom of the screen (layout dialog_share): two choices and cancel.
 * Callers use it in one of two ways: what to share (the website or the app store page,
 * OnShareListener) or in which language (Chinese or English, OnLanguageClickListener); the
 * listener set names the two choices. A choice closes the dialog and goes to the listener.
 */
public class ShareDialog extends AppCompatDialog {

    public interface OnShareListener {
        void onShareWebsite();

        void onShareAppStore();
    }

    public interface OnLanguageClickListener {
        void onChineseClick();

        void onEnglishClick();
    }

    public final TextView firstView;
    public final TextView secondView;
    public OnShareListener shareListener;
    public OnLanguageClickListener languageListener;

    public ShareDialog(Context context) {
        // The shareDialog style, together with bottom gravity and a full-width layout, shows it as
        // a sheet along the bottom edge.
        super(context, R.style.shareDialog);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        firstView = findViewById(R.id.tv_share_first);
        secondView = findViewById(R.id.tv_share_second);
        // true marks the top choice (website or Chinese) and false the lower one (app store or
        // English).
        firstView.setOnClickListener(v -> choose(true));
        secondView.setOnClickListener(v -> choose(false));
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        // Puts the share labels in place while no listener is set yet.
        setOnShareListener(null);
    }

    public void setOnShareListener(OnShareListener listener) {
        shareListener = listener;
        languageListener = null;
        firstView.setText(R.string.share_website);
        secondView.setText(R.string.share_app_store);
    }

    public void setOnLanguageClickListener(OnLanguageClickListener listener) {
        languageListener = listener;
        shareListener = null;
        firstView.setText(R.string.share_chinese);
        secondView.setText(R.string.share_english);
    }

    /**
     * With neither listener set, the tap only closes the dialog.
     */
    private void choose(boolean first) {
        dismiss();
        if (shareListener != null) {
            if (first) shareListener.onShareWebsite(); else shareListener.onShareAppStore();
        } else if (languageListener != null) {
            if (first) languageListener.onChineseClick(); else languageListener.onEnglishClick();
        }
    }
}
