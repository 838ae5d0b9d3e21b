/*
 * Presenters fetch the three widgets through the getters to link them, and onPageSelected sends
 * the chosen page index back to the screen.
 */
package views;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

/**
 * The view of the friends pager presenters (FriendsPersenter, FriendsCirclePersenter,
 * FriendsMeetPersenter): the pager, the radio menu and the tab strip they keep in step, and the
 * page change they report back.
 */
public interface FriendsPagerView {

    ViewPager getViewPager();

    RadioGroup getMenu();

    SlidingTabLayout getSlidingTabLayout();

    void onPageSelected(int page);
}
