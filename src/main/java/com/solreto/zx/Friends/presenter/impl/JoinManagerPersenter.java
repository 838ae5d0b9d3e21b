/*
 * Builds the one-page join pager of a ManagerPagerView: a single Frag_Manager_Join wrapped in
 * FragmentAdapter and shown at index 0. Swipe selections go back to the view through
 * onJoinPageSelected. Checking rb_join_all in the join menu jumps to that page. initViewPagerData
 * installs both listeners, so it must run before the menu or pager respond.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.Friends.presenter.IFriendsPersenter;
import com.solreto.zx.Friends.ui.Frag_Manager_Join;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.adapter.FragmentAdapter;

import views.ManagerPagerView;

import java.util.ArrayList;

public class JoinManagerPersenter extends BaseRequest implements IFriendsPersenter {


    /**
     * frag_join_all is created by initViewPagerData and is null until then.
     */
    public Frag_Manager_Join frag_join_all;
    public Frag_Manager_Join frag_join_meeted;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private ManagerPagerView friendsView;

    /**
     * baseView must implement ManagerPagerView, or the cast throws ClassCastException.
     */
    public JoinManagerPersenter(RequestView baseView) {
        super(baseView);
        this.friendsView = (ManagerPagerView) baseView;
    }


    @Override
    public void initViewPagerData(FragmentManager m) {
        fragments = new ArrayList();
        // The only page, built with argument 2; it sits at index 0.
        frag_join_all = new Frag_Manager_Join(2);
        fragments.add(frag_join_all);
        fragmentAdapter = new FragmentAdapter(m, fragments);

        //设置adapter
        friendsView.getJoinViewPager().setAdapter(fragmentAdapter);
        // The limit matches the page count, which here is 1.
        friendsView.getJoinViewPager().setOffscreenPageLimit(fragments.size());
        friendsView.getJoinViewPager().setCurrentItem(0);

        // Selections are forwarded through onJoinPageSelected, keeping them apart from the meet
        // pager's callback on the same view.
        friendsView.getJoinViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                friendsView.onJoinPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only rb_join_all is handled, and it selects page 0 without animation; checking any other
        // button does nothing here.
        friendsView.getJoinMenu().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_join_all) {
                    //页卡切换
                    friendsView.getJoinViewPager().setCurrentItem(0, false);

                }
            }
        });

    }


}
