/*
 * Callback for a tap on a list item's view.
 */
package app.swipemenu;

import android.view.View;

public interface RecordListCallback {
    void onItemClick(View view, int position);
}
