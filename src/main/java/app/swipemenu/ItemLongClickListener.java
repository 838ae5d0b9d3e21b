/*
 * Callback for a long press on a list item's view.
 */
package app.swipemenu;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view, int position);
}
