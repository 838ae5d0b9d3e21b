/*
 * item is typed Object, so listeners cast it to their row's model.
 */
package listener;

import android.view.View;

/**
 * A tap on a row of a search result list; the item is the row's model.
 */
public interface SearchItemClickListener {
    void onItemClick(View view, Object item);
}
