/*
 * Builds the one-page meet pager of a ManagerPagerView: a single Frag_Manager_Meet wrapped in
 * FragmentAdapter and shown at index 0. Swipe selections go back to the view through
 * onMeetPageSelected. Checking rb_meet_all in the meet menu jumps to that page. initViewPagerData
 * installs both listeners, so it must run before the menu or pager respond.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.Friends.presenter.IFriendsPersenter;
import com.solreto.zx.Friends.ui.Frag_Manager_Meet;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.adapter.FragmentAdapter;

import views.ManagerPagerView;

import java.util.ArrayList;

public class MeetManagerPersenter extends BaseRequest implements IFriendsPersenter {


    /**
     * frag_meet_all is created by initViewPagerData and is null until then.
     */
    public Frag_Manager_Meet frag_meet_all;
    public Frag_Manager_Meet frag_meet_no;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private ManagerPagerView friendsView;

    /**
     * baseView must implement ManagerPagerView, or the cast throws ClassCastException.
     */
    public MeetManagerPersenter(RequestView baseView) {
        super(baseView);
        this.friendsView = (ManagerPagerView) baseView;
    }


    @Override
    public void initViewPagerData(FragmentManager m) {
        fragments = new ArrayList();
        // The only page, built with argument 2; it sits at index 0.
        frag_meet_all = new Frag_Manager_Meet(2);
        fragments.add(frag_meet_all);


        fragmentAdapter = new FragmentAdapter(m, fragments);

        //设置adapter
        friendsView.getMeetViewPager().setAdapter(fragmentAdapter);
        // The limit matches the page count, which here is 1.
        friendsView.getMeetViewPager().setOffscreenPageLimit(fragments.size());
        friendsView.getMeetViewPager().setCurrentItem(0);

        // Selections are forwarded through onMeetPageSelected, keeping them apart from the join
        // pager's callback on the same view.
        friendsView.getMeetViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                friendsView.onMeetPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only rb_meet_all is handled, and it selects page 0 without animation; checking any other
        // button does nothing here.
        friendsView.getMeetMenu().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_meet_all) {
                    //页卡切换
                    friendsView.getMeetViewPager().setCurrentItem(0, false);

                }
            }
        });

    }


}
