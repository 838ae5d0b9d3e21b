/*
 * Callback that fills the left and right menus for a row's view type.
 */
package app.swipemenu;

public interface SwipeMenuCreator {

    /**
     * 创建侧滑按钮
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
