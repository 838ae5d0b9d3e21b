/*
 * Called when a swipe-menu button is tapped, with the bridge and the row's adapter position.
 */
package app.swipemenu;

public interface SwipeMenuItemClickListener {
    /**
     * 侧滑按钮的点击事件
     */
    void onMenuItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
