/*
 * Two separate pager and menu pairs, each with its own page callback, so each presenter can drive
 * one pair on its own.
 */
package views;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * The view of the meet-manager screen: one pager with its radio menu for the meets a user published
 * (MeetManagerPersenter) and one for the meets the user joined (JoinManagerPersenter).
 */
public interface ManagerPagerView {
    ViewPager getMeetViewPager();

    RadioGroup getMeetMenu();

    void onMeetPageSelected(int page);

    ViewPager getJoinViewPager();

    RadioGroup getJoinMenu();

    void onJoinPageSelected(int page);
}
