/*
 * Lets the presenter drive the home pager and keep the bottom tab in step with it by index.
 */
package homeview;

import androidx.viewpager.widget.ViewPager;

/**
 * The view of the older home's presenter: it hands over the pager that holds the home pages and
 * highlights the bottom tab of the page shown (0 friends, 1 messages).
 */
public interface MainView {

    ViewPager getViewPager();

    void selectTab(int index);
}
