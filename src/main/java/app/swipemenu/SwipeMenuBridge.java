/*
 * Links a pressed swipe-menu button to its row position and button index. invoke forwards to the
 * stored ActionListener, so that listener must be non-null.
 */
package app.swipemenu;

public class SwipeMenuBridge {

    public final ActionListener clickHandler;
    public final int position;
    public final int index;

    public SwipeMenuBridge(ActionListener clickHandler, int position, int index) {
        this.clickHandler = clickHandler;
        this.position = position;
        this.index = index;
    }

    public void invoke() {
        clickHandler.onAction();
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
