/*
 * Single no-argument action, run by SwipeMenuBridge.invoke.
 */
package app.swipemenu;

public interface ActionListener {
    void onAction();
}
