/*
 * Holds two ViewPager and RadioGroup pairs and hands them to two presenters. Both presenters
 * receive this activity as their ManagerPagerView, whose getters return the published-meets pair
 * and the signed-up pair. rg_manager_menu only switches which of the two layouts is visible. Both
 * pagers are set up once in initData, and hiding a layout with GONE keeps its views and pages.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.Friends.presenter.impl.JoinManagerPersenter;
import com.solreto.zx.Friends.presenter.impl.MeetManagerPersenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

import views.ManagerPagerView;

/**
 * The meet manager: the meets the user published and the meets the user signed up for, one pager
 * each; the top radio group switches between the two, the add buttons publish a new meet.
 */
public class Ac_MeetManger extends BaseActivity implements ManagerPagerView, View.OnClickListener {
    public ViewPager viewpager, viewpagerJoin;
    public RadioGroup rg_manager_menu, rg_menu, rg_menu_join;
    public LinearLayout layMeet, layJoin;
    public MeetManagerPersenter meetPresenter;
    public JoinManagerPersenter joinPresenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_meet_manager;
    }

    @Override
    public void initView() {
        viewpager = findViewById(R.id.viewpager);
        viewpagerJoin = findViewById(R.id.viewpager_join);
        rg_manager_menu = findViewById(R.id.rg_manager_menu);
        rg_menu = findViewById(R.id.rg_menu);
        rg_menu_join = findViewById(R.id.rg_menu_join);
        layMeet = findViewById(R.id.lay_meet);
        layJoin = findViewById(R.id.lay_join);
        findViewById(R.id.iv_add).setOnClickListener(this);
        findViewById(R.id.iv_add_meet).setOnClickListener(this);
        rg_manager_menu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_manager_meet shows the join layout, so exactly one
                // layout is visible.
                boolean meets = checkedId == R.id.rb_manager_meet;
                layMeet.setVisibility(meets ? View.VISIBLE : View.GONE);
                layJoin.setVisibility(meets ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // Both presenters use the same FragmentManager and the pagers and menus found in initView.
        meetPresenter = new MeetManagerPersenter(this);
        meetPresenter.initViewPagerData(getSupportFragmentManager());
        joinPresenter = new JoinManagerPersenter(this);
        joinPresenter.initViewPagerData(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        // Only iv_add and iv_add_meet use this listener, so every click here opens the publish
        // screen.
        startActivity(new Intent(this, Ac_PublishMeet.class));
    }

    @Override
    public ViewPager getMeetViewPager() {
        return viewpager;
    }

    @Override
    public RadioGroup getMeetMenu() {
        return rg_menu;
    }

    /**
     * Left empty: nothing in this screen reacts to page changes in either pager.
     */
    @Override
    public void onMeetPageSelected(int page) {
    }

    @Override
    public ViewPager getJoinViewPager() {
        return viewpagerJoin;
    }

    @Override
    public RadioGroup getJoinMenu() {
        return rg_menu_join;
    }

    @Override
    public void onJoinPageSelected(int page) {
    }
}
