/*
 * Callback for a tap inside a list row, giving the tapped view and its row's position.
 */
package app.ui.common.widget.listener;

import android.view.View;

/**
 * A tap on a list row or on one of its views: the view tapped (its id tells which part) and the
 * row's position. The user lists (follows, blocks, contact picker) pass it to their adapters.
 */
public interface EasyOnViewItemClickListener {
    void onItemViewClick(View v, int position);
}
