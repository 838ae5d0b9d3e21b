/*
 * Builds the main screen's four-page ViewPager (a home page, two friends pages and a message page)
 * and reports page selection back to MainView. It also registers an EMClient chat-manager listener
 * that sends each incoming message to the ImHelper notifier and then tells the view that messages
 * arrived. initEm and removeMesListener add and remove the same listener field, so they are meant
 * to be called as a pair. refreshMsgFragment does nothing until initViewPagerData has created the
 * message page.
 */
package com.solreto.zx.home.presenter.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.solreto.zx.Friends.ui.InternationalFriends;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.home.presenter.IMainPresenter;
import com.solreto.zx.home.ui.HomePageFrag;
import com.solreto.zx.message.ui.Fg_Message;
import com.solreto.zx.translation.ui.Translation;

import base.app.common.home.view.MainView;
import base.app.common.im.ImHelper;
import base.app.common.mvp.BasePresenter;
import base.app.common.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter_20171219 extends BasePresenter implements IMainPresenter {
    public MainView mainView;
    public FragmentAdapter fragmentAdapter;
    public ArrayList<Fragment> fragments;
    public InternationalFriends friends;
    public HomePageFrag homepage;
    public Fg_Message message;
    public Translation translation;

    public MainPresenter_20171219(BaseView view) {
        super(view);
        // The view passed in must also implement MainView, or this cast throws ClassCastException.
        mainView = (MainView) view;
    }

    @Override
    public void initEm() {
        //注册消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void initViewPagerData(FragmentManager childFragmentManager) {

        fragments = new ArrayList<>();

        homepage = new HomePageFrag();
        fragments.add(homepage);

        friends = new InternationalFriends();
        fragments.add(friends);

        // The field now holds only this second instance, and the first remains reachable only
        // through the list.
        friends = new InternationalFriends();
        fragments.add(friends);

        message = new Fg_Message();
        fragments.add(message);

        fragmentAdapter = new FragmentAdapter(childFragmentManager, fragments);
        mainView.getViewPager().setAdapter(fragmentAdapter);
        // The limit equals the page count (4), so once pages are created the pager keeps all of
        // them instead of destroying distant ones.
        mainView.getViewPager().setOffscreenPageLimit(fragments.size());
        mainView.getViewPager().setCurrentItem(0);
        // The listener is attached only after the first item is set, so onPageSelected is not
        // fired for page 0. This explicit call syncs the view with the initial page.
        mainView.onPageChanged(0);
        mainView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                mainView.onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refreshMsgFragment() {
        // The message page is null until initViewPagerData has run.
        if(message!=null){
            message.refresh();
        }
    }

    @Override
    public void removeMesListener() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * The listener is created with the presenter, so initEm can register it before any pager
     * setup.
     */
    public EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each message goes to the notifier one by one, but the view is updated only once per
            // batch.
            for (EMMessage message : messages) {
                ImHelper.getInstance().getNotifier().onNewMsg(message);
            }
            mainView.onMessagesReceived();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
            }
            // Command messages also cause one view update per batch.
            mainView.onMessagesReceived();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };
}
