/*
 * Sets up a one-page pager holding a single Frag_Meet, and requests the ad list from the server.
 * The constructor casts the supplied view to both ListRequestView and FriendsPagerView, so both
 * methods depend on that one object. initViewPagerData takes the pager from it and reports page
 * selections back to it. loadAds hands it to the inherited list request as baseView.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.AdsModel;
import com.solreto.zx.Friends.presenter.IFriendsPersenter;
import com.solreto.zx.Friends.ui.Frag_Meet;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.model.BaseListModel;

import views.FriendsPagerView;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class FriendsMeetPersenter extends BaseRequest implements IFriendsPersenter {


    /**
     * Created by initViewPagerData and null until that runs; public so the owning screen can reach
     * the page directly.
     */
    public Frag_Meet frag_meet;


    protected ListRequestView baseView;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private FriendsPagerView friendsView;
    Context mContext;

    /**
     * The view passed in must implement both ListRequestView and FriendsPagerView, or one of the
     * casts throws ClassCastException at construction.
     */
    public FriendsMeetPersenter(RequestView baseView) {
        super(baseView);
        this.baseView = (ListRequestView) baseView;
        this.friendsView = (FriendsPagerView) baseView;
    }


    @Override
    public void initViewPagerData(FragmentManager m) {
        fragments = new ArrayList();
        frag_meet = new Frag_Meet();
        fragments.add(frag_meet);
        mContext = frag_meet.getContext();
        // The adapter serves pages from the fragments list by index, so the meeting page is index
        // 0.
        fragmentAdapter = new FragmentAdapter(m, fragments);

        //设置adapter
        friendsView.getViewPager().setAdapter(fragmentAdapter);
        // The limit equals the page count, so every page stays created; here that is the single
        // meeting page.
        friendsView.getViewPager().setOffscreenPageLimit(fragments.size());
        friendsView.getViewPager().setCurrentItem(0);

        // Only selection is acted on: the index is handed back to the view, and with one page it
        // can only be 0.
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

    }


    /**
     * page is passed unchanged to the inherited list request together with baseView.
     */
    public void loadAds(int page) {

        // The anonymous TypeToken subclass keeps the generic argument, so the reply can be read as
        // BaseListModel<AdsModel> rather than as an erased raw type.
        Type listType = new TypeToken<BaseListModel<AdsModel>>() {
        }.getType();
        HashMap map = new HashMap();
        // Credentials are added only when a login model exists; otherwise lang is the only
        // parameter. The same uid goes under both uid and userId, turned into a String by
        // concatenation.
        if (getLoginModel() != null) {
            map.put("uid", getLoginModel().getUid() + "");
            map.put("userId", getLoginModel().getUid() + "");
            map.put("token", getLoginModel().getToken() + "");
        }
        // Language comes from the askSpName preference under key defaultLanguage and is sent even
        // without a login.
        map.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));


        doPostListNoLangParams(listType, ApiUrls.adsV3Url, map, baseView, page);
    }


}
