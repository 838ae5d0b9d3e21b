/*
 * Builds the confirm dialog in its constructor, binding each layout view once to a final field and
 * giving both buttons a shared close. Every getter alias hands out one of those fields, so a
 * caller that sets text or a listener under any name changes the same view. The cancel aliases go
 * through cancelView(), the one hook a subclass changes: MessageDialog uses it to reveal its
 * hidden cancel button when asked for it.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.solreto.zx.R;

/**
 * A title, a message and two buttons (cancel on the left, confirm on the right), laid out by
 * dialog_sure. Both buttons close the dialog until the caller gives them its own click listener.
 * Callers reach the parts under two sets of names (title/content/confirm/cancel and
 * message/positive/negative, left/right, ok/secondary); each name returns the same view.
 */
public class ConfirmDialog extends AppCompatDialog {

    protected final TextView titleView;
    protected final TextView contentView;
    protected final TextView confirmView;
    protected final TextView cancelView;
    protected final ImageView iconView;
    protected final View dividerView;

    public ConfirmDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android accepts window features only before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure);
        Window window = getWindow();
        if (window != null) {
            // The window draws no background of its own, so only the layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_sure);
        cancelView = findViewById(R.id.bt_cancel);
        iconView = findViewById(R.id.ivIcon);
        dividerView = findViewById(R.id.line);
        // A caller's setOnClickListener replaces this listener rather than adding to it, so such a
        // caller must dismiss the dialog itself.
        View.OnClickListener close = v -> dismiss();
        confirmView.setOnClickListener(close);
        cancelView.setOnClickListener(close);
    }

    public TextView getTitleView() { return titleView; }
    public TextView getTitleText() { return titleView; }
    public void setTitleText(CharSequence text) { titleView.setText(text); }

    /**
     * Keeps the window title and the layout's title text the same. The null check covers a call
     * made before the constructor has bound titleView.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) titleView.setText(title);
    }

    public TextView getContentView() { return contentView; }
    public TextView getContentText() { return contentView; }
    public TextView getMessageView() { return contentView; }
    public TextView getMessageText() { return contentView; }
    public TextView getHintView() { return contentView; }
    public void setContentText(CharSequence text) { contentView.setText(text); }
    public void setMessageText(CharSequence text) { contentView.setText(text); }
    public void setMessage(CharSequence text) { contentView.setText(text); }

    public TextView getConfirmView() { return confirmView; }
    public TextView getConfirmButton() { return confirmView; }
    public TextView getConfirmText() { return confirmView; }
    /**
     * The layout getters return the button itself, typed as View.
     */
    public View getConfirmLayout() { return confirmView; }
    public TextView getRightButton() { return confirmView; }
    public TextView getRightView() { return confirmView; }
    public TextView getPositiveView() { return confirmView; }
    public TextView getOkButton() { return confirmView; }
    public TextView getOkView() { return confirmView; }
    public TextView getButtonView() { return confirmView; }
    public TextView getContinueView() { return confirmView; }
    public void setConfirmText(CharSequence text) { confirmView.setText(text); }

    /**
     * Each cancel name goes through cancelView() rather than the field, so a subclass's override
     * applies to all of them.
     */
    public TextView getCancelView() { return cancelView(); }
    public TextView getCancelButton() { return cancelView(); }
    public TextView getCancelText() { return cancelView(); }
    public View getCancelLayout() { return cancelView(); }
    public TextView getLeftButton() { return cancelView(); }
    public TextView getLeftView() { return cancelView(); }
    public TextView getNegativeView() { return cancelView(); }
    public TextView getSecondaryButton() { return cancelView(); }
    public TextView getRecordView() { return cancelView(); }

    public ImageView getIconView() { return iconView; }
    public View getDividerView() { return dividerView; }

    /**
     * The redeem variant (used when the user has bought packages before): the confirm button,
     * which leads to redemption, is drawn bold so it stands out from cancel.
     */
    public void applyRedeemMode() {
        // Only the typeface changes; the text and listener stay as the caller set them.
        confirmView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    }

    /** The cancel button, for callers that use it. */
    protected TextView cancelView() {
        return cancelView;
    }
}
