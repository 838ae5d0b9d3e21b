/*
 * Hides the cancel button and its divider after ConfirmDialog has built the layout. It also
 * overrides the cancel hook, so any cancel getter shows them again.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A message with one button (confirm) that closes it: the ConfirmDialog layout with the cancel
 * button hidden until a caller asks for it (it then shows, for two-button messages).
 */
public class MessageDialog extends ConfirmDialog {

    public MessageDialog(Context context) {
        super(context);
        cancelView.setVisibility(View.GONE);
        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Every call shows them again, not only the first; the divider checks cover a layout without a
     * line view.
     */
    @Override
    protected TextView cancelView() {
        cancelView.setVisibility(View.VISIBLE);
        if (dividerView != null) {
            dividerView.setVisibility(View.VISIBLE);
        }
        return cancelView;
    }
}
