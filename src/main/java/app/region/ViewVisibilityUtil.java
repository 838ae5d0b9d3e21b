/*
 * Static helpers that set a view VISIBLE or GONE, where GONE also gives up its layout space; a
 * null view is skipped.
 */
package app.region;

import android.view.View;

/**
 * Shows or hides a panel; a null view is ignored.
 */
public class ViewVisibilityUtil {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
