/*
 * One callback serves all three kinds of tap, so an implementer branches on isAdd first and then
 * on the tapped view.
 */
package app.listener;

import android.view.View;

/**
 * Taps in a picked-image grid: view is the tapped view (the image, its delete button or the add
 * cell), position the cell's index and isAdd true only for the trailing "add" cell.
 */
public interface ImageActionListener {
    void onItemClick(View view, int position, boolean isAdd);
}
