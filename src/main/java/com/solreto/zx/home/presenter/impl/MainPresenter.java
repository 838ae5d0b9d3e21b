/*
 * Builds the main screen's two-page pager and keeps the tab bar in step with it. The constructor
 * casts the given RequestView to MainView, so the caller must implement both. initViewPagerData
 * creates the friends and message fragments, attaches them to the view's pager through a
 * FragmentAdapter, and forwards each page selection to selectTab. refreshMsgFragment reaches the
 * message fragment stored by that setup, so it does nothing before initViewPagerData has run.
 */
package com.solreto.zx.home.presenter.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.Friends.ui.InternationalFriends;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.home.presenter.IMainPresenter;
import com.solreto.zx.message.ui.Fg_Message;

import java.util.ArrayList;

import homeview.MainView;

public class MainPresenter extends BaseRequest implements IMainPresenter  {
    private MainView mainView;
    public Fg_Message message;
    private FragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragments;
    private  InternationalFriends friends ;


    public MainPresenter(RequestView mRequestView) {
        super(mRequestView);
        // Throws ClassCastException if the view passed in does not also implement MainView.
        this.mainView = (MainView)mRequestView;
    }

    public void initViewPagerData(FragmentManager fm) {
        fragments = new ArrayList<Fragment>();
        friends = new InternationalFriends();
        // The order of adds fixes the page indices: 0 is friends and 1 is messages, matching the
        // cases in MainView.selectTab.
        fragments.add(friends);
        message = new Fg_Message();
        fragments.add(message);

        fragmentAdapter =new FragmentAdapter(fm, fragments);
        mainView.getViewPager().setAdapter(fragmentAdapter);
        // With a limit equal to the page count (2), both fragments stay alive while the user
        // switches between them.
        mainView.getViewPager().setOffscreenPageLimit(fragments.size());
        mainView.getViewPager().setCurrentItem(0);
        // The tab is highlighted by hand here because the page-change listener is registered only
        // afterwards and does not see this initial selection.
        mainView.selectTab(0);
        mainView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                                            @Override
                                                            public void onPageScrollStateChanged(int arg0) {
                                                            }

                                                            @Override
                                                            public void onPageScrolled(int arg0, float arg1, int arg2) {
                                                            }

                                                            @Override
                                                            public void onPageSelected(int arg0) {
                                                                mainView.selectTab(arg0);

                                                            }
                                                        }
        );
    }
    //刷新消息
    public void refreshMsgFragment() {
        // Null until initViewPagerData has run, so an early refresh is silently skipped.
        if (message!=null){
            message.requestRefresh();
        }
    }
    public void removeMesListener() {

    }
}
