/*
 * Holds one side of a row's swipe menu: its layout, the row position and the buttons, kept in the
 * order they were added and read back through the getters.
 */
package app.swipemenu;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单封装类
 */

public class SwipeMenu {
    /**
     * 根布局
     */
    public SwipeMenuLayout swipeLayout;

    public int position;

    public List menuItems;

    public SwipeMenu(SwipeMenuLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        // Position starts at 0 until a caller assigns the public field.
        position = 0;
        menuItems = new ArrayList(2);
    }

    /**
     * 缓存每一个子item
     */
    public void addMenuItem(SwipeMenuItem menuItem) {
        menuItems.add(menuItem);
    }

    public List getMenuItems() {
        return menuItems;
    }

    public int getPosition() {
        return position;
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }
}
