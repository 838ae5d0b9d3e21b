/*
 * Sets up dialog_load once in its constructor: no title bar, a transparent window, and no closing
 * on outside touches.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.solreto.zx.R;

/**
 * The "loading" box shown while a request runs (BaseActivity/BaseFragment showProgress): a spinner
 * and a short text on a transparent window. Whether back cancels it is set by the caller.
 */
public class LoadDialog extends AppCompatDialog {

    public LoadDialog(Context context) {
        super(context);
        // Requested before setContentView, as Android requires for window features.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_load);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
