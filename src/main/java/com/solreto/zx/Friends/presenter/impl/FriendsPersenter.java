/*
 * Builds a three-page pager of Frag_People lists and ties it to a radio-button menu and a sliding
 * tab strip from the same FriendsPagerView. initViewPagerData creates the pages, sets the adapter,
 * and forwards swipe selections to the view. It also maps each radio button to a page index and
 * labels the tabs with localised titles. The constructor only stores the cast view, so
 * initViewPagerData must run before the pager, menu or tabs do anything.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.presenter.IFriendsPersenter;
import com.solreto.zx.Friends.ui.Frag_People;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.adapter.FragmentAdapter;

import views.FriendsPagerView;

import java.util.ArrayList;

public class FriendsPersenter extends BaseRequest implements IFriendsPersenter {


    /**
     * The three page fragments are public and set by initViewPagerData; they are null before it
     * runs.
     */
    public Frag_People frag_foreign;
    public Frag_People frag_oac;
    public Frag_People frag_china;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private FriendsPagerView friendsView;
    Context mContext;

    /**
     * baseView must implement FriendsPagerView, or the cast throws ClassCastException.
     */
    public FriendsPersenter(RequestView baseView) {
        super(baseView);
        this.friendsView = (FriendsPagerView) baseView;
    }


    @Override
    public void initViewPagerData(FragmentManager m) {
        fragments = new ArrayList();
        // Pages 0, 1 and 2 are foreign (argument 2), oac (argument 3) and china (argument 1). The
        // arguments don't follow page order, so keep each argument with its page when reordering.
        frag_foreign = Frag_People.newInstance(2);
        fragments.add(frag_foreign);
        frag_oac = Frag_People.newInstance(3);
        fragments.add(frag_oac);
        frag_china = Frag_People.newInstance(1);
        fragments.add(frag_china);
        mContext = frag_foreign.getContext();
        //页卡标题集合
        final String[] titles = new String[]{AskApplication.getInstance().getString(R.string.title_home_friends_foreign), AskApplication.getInstance().getString(R.string.title_home_friends_oac), AskApplication.getInstance().getString(R.string.title_home_friends_china)};
        fragmentAdapter = new FragmentAdapter(m, fragments);
        //设置adapter
        friendsView.getViewPager().setAdapter(fragmentAdapter);
        // The limit is 3, equal to the page count, so all three lists stay created while the user
        // swipes between them.
        friendsView.getViewPager().setOffscreenPageLimit(fragments.size());
        friendsView.getViewPager().setCurrentItem(0);

        // Swipes report the new index back to the view, which is where any menu or tab sync has to
        // happen.
        friendsView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                friendsView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Maps rb_foreign, rb_oac and rb_china to pages 0, 1 and 2 without smooth scrolling, so
        // the jump is immediate; any other id leaves the pager where it is.
        friendsView.getMenu().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_foreign) {
                    //页卡切换
                    friendsView.getViewPager().setCurrentItem(0, false);

                } else if (checkedId == R.id.rb_oac) {
                    //页卡切换
                    friendsView.getViewPager().setCurrentItem(1, false);

                } else if (checkedId == R.id.rb_china) {
                    //页卡切换
                    friendsView.getViewPager().setCurrentItem(2, false);

                }
            }
        });

        // Tabs take their titles by index, so the titles array must keep the same order as
        // fragments: foreign, oac, china.
        friendsView.getSlidingTabLayout().setViewPager(friendsView.getViewPager(), titles);

    }


}
