/*
 * Hosts three child search screens in one container and switches among them with tab labels. Tab 1
 * is the meet screen, tab 2 the friends circle (created with "fromSearch" true) and tab 3 the
 * people search. showFragment swaps their visibility with hide/show transactions, and
 * updateTabColors highlights the matching label. Children are looked up by class-name tag first,
 * so they are reused when all three already exist. setKeyword forwards a search term to the circle
 * and people screens.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;

/**
 * 搜索内容界面
 */
public class Frag_SearchContent extends BaseFragment implements View.OnClickListener {
    public TextView tabYs, tabSq, tabSr, tabGs;
    public FriendsCircle circleFragment;
    public Frag_SearchPeople peopleFragment;
    public Frag_Search_Meet meetFragment;
    /**
     * Selected tab, 2 by default, so the circle screen is shown first.
     */
    public int tabIndex = 2;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_search_content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Labels are looked up before super.onActivityCreated so they are set before
        // updateTabColors runs below.
        tabYs = getView().findViewById(R.id.tvYs);
        tabSq = getView().findViewById(R.id.tvSq);
        tabSr = getView().findViewById(R.id.tvSr);
        tabGs = getView().findViewById(R.id.tvGs);
        this.getView().findViewById(R.id.tvYs).setOnClickListener(this);
        this.getView().findViewById(R.id.tvSq).setOnClickListener(this);
        this.getView().findViewById(R.id.tvSr).setOnClickListener(this);
        this.getView().findViewById(R.id.tvGs).setOnClickListener(this);
        super.onActivityCreated(savedInstanceState);
        // initFragments must come before showFragment, which dereferences the three child fields.
        initFragments();
        showFragment(2);
        updateTabColors(tabIndex);
    }

    @Override
    public void onClick(View v) {
        // tvSq selects tab 2 and tvSr tab 3; a tvYs or tvGs click leaves tabIndex as it is and
        // reapplies the current tab.
        if (v.getId() == R.id.tvSq) {
            tabIndex = 2;
        } else if (v.getId() == R.id.tvSr) {
            tabIndex = 3;
        }
        updateTabColors(tabIndex);
        showFragment(tabIndex);

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    public final void initFragments() {
        circleFragment = (FriendsCircle) getChildFragmentManager()
                .findFragmentByTag(FriendsCircle.class.getSimpleName());
        peopleFragment = (Frag_SearchPeople) getChildFragmentManager()
                .findFragmentByTag(Frag_SearchPeople.class.getSimpleName());
        meetFragment = (Frag_Search_Meet) getChildFragmentManager()
                .findFragmentByTag(Frag_Search_Meet.class.getSimpleName());
        // If any of the three tags is missing, all three fields are set to new instances and added
        // to fl_content.
        if (circleFragment != null && peopleFragment != null && meetFragment != null) {
            return;
        }
        circleFragment = new FriendsCircle();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromSearch", true);
        circleFragment.setArguments(bundle);
        peopleFragment = new Frag_SearchPeople();
        meetFragment = new Frag_Search_Meet();
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_content, circleFragment, FriendsCircle.class.getSimpleName())
                .add(R.id.fl_content, peopleFragment, Frag_SearchPeople.class.getSimpleName())
                .add(R.id.fl_content, meetFragment, Frag_Search_Meet.class.getSimpleName())
                .hide(circleFragment)
                .hide(peopleFragment)
                .commit();
    }

    /**
     * The selected label gets colorRegister and the others get t808080 or tbfbfbf. For example,
     * tab 3 gives tvSr colorRegister, tvSq t808080, and tvYs and tvGs tbfbfbf; any value outside 1
     * to 4 changes nothing.
     */
    public final void updateTabColors(int tabIndex) {
        switch (tabIndex) {
            case 1:
                tabYs.setTextColor(getResources().getColor(R.color.colorRegister));
                tabSq.setTextColor(getResources().getColor(R.color.t808080));
                tabSr.setTextColor(getResources().getColor(R.color.t808080));
                tabGs.setTextColor(getResources().getColor(R.color.tbfbfbf));
                break;
            case 2:
                tabYs.setTextColor(getResources().getColor(R.color.tbfbfbf));
                tabSq.setTextColor(getResources().getColor(R.color.colorRegister));
                tabSr.setTextColor(getResources().getColor(R.color.t808080));
                tabGs.setTextColor(getResources().getColor(R.color.tbfbfbf));
                break;
            case 3:
                tabYs.setTextColor(getResources().getColor(R.color.tbfbfbf));
                tabSq.setTextColor(getResources().getColor(R.color.t808080));
                tabSr.setTextColor(getResources().getColor(R.color.colorRegister));
                tabGs.setTextColor(getResources().getColor(R.color.tbfbfbf));
                break;
            case 4:
                tabYs.setTextColor(getResources().getColor(R.color.tbfbfbf));
                tabSq.setTextColor(getResources().getColor(R.color.t808080));
                tabSr.setTextColor(getResources().getColor(R.color.t808080));
                tabGs.setTextColor(getResources().getColor(R.color.colorRegister));
                break;
        }
    }

    /**
     * Only tabs 1 to 3 map to a screen; any other value commits no transaction and leaves
     * visibility as it is.
     */
    public final void showFragment(int tabIndex) {
        switch (tabIndex) {
            case 1:
                getChildFragmentManager().beginTransaction()
                        .hide(peopleFragment)
                        .hide(circleFragment)
                        .show(meetFragment)
                        .commit();
                break;
            case 2:
                getChildFragmentManager().beginTransaction()
                        .hide(peopleFragment)
                        .hide(meetFragment)
                        .show(circleFragment)
                        .commit();
                break;
            case 3:
                getChildFragmentManager().beginTransaction()
                        .hide(circleFragment)
                        .hide(meetFragment)
                        .show(peopleFragment)
                        .commit();
                break;


        }
    }

    /**
     * Null checks drop the term when initFragments has not yet run, and the meet screen never
     * receives it.
     */
    public void setKeyword(String keyword) {
        if (circleFragment != null) circleFragment.searchFriends(keyword);
        if (peopleFragment != null) peopleFragment.setKeyword(keyword);
    }


}
