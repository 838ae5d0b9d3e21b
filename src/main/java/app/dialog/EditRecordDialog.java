/*
 * Dialog base that shows nothing of its own. The constructor drops the title bar and clears the
 * window background. setSureListener only stores the click action in a protected field, so each
 * subclass decides where that action is wired.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A bare dialog for custom content: no title bar and a transparent window, so the view given to
 * setContentView draws its own card. Callers and the dialogs of app/ui/dialog set their layout,
 * size and buttons; setSureListener keeps the action of the "sure" button for subclasses to use.
 */
public class EditRecordDialog extends AppCompatDialog {

    protected View.OnClickListener sureListener;

    public EditRecordDialog(Context context) {
        super(context);
        // Requested in the constructor, before any content is set, because window features must be
        // requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
    }
}
