/*
 * Hosts the friends-circle pages: a child ViewPager whose content is set up by
 * FriendsCirclePersenter, plus a header with publish, search and language buttons. On first
 * visibility the fragment binds its views and reads the "fromSearch" argument. Only then does it
 * build the presenter, handing it this fragment as its FriendsPagerView and the child
 * FragmentManager. Page changes come back through onPageSelected to keep the radio menu in step.
 * Clicks run through one onClick that is gated by the host activity's needsLogin() state.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.Friends.presenter.impl.FriendsCirclePersenter;
import com.solreto.zx.Friends.ui.dialog.FriendsCirclePublishDialog;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.user.ui.Ac_ChooseLang;
import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

import views.FriendsPagerView;

import app.swipemenu.RecordListCallback;

public class FriendsCircle extends BaseFragment implements FriendsPagerView, View.OnClickListener {

    public ViewPager viewPager;
    public RadioGroup menuGroup;
    public RadioButton dynamicRadio;
    public RadioButton needRadio;
    public RadioButton showRadio;
    public ImageView screeningIcon;
    public ImageView moreIcon;
    public View mineView;
    public ImageView translationIcon;
    public SlidingTabLayout slidingTab;
    public View topView;
    public View topLineView;

    public String simpleName = FriendsCircle.class.getSimpleName();
    public FriendsCirclePersenter presenter;
    public FragmentManager fragmentManager;

    public FriendsCirclePublishDialog publishDialog;

    /**
     * Set from the "fromSearch" argument before the presenter is built; when true the presenter is
     * created in that mode and the header and its divider line are hidden.
     */
    public boolean fromSearch = false;

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // Views are looked up here rather than at view creation, so every view field and getter
        // below stays null until the fragment is first shown.
        viewPager = getView().findViewById(R.id.viewpager);
        menuGroup = getView().findViewById(R.id.rg_menu);
        dynamicRadio = getView().findViewById(R.id.rb_dynamic);
        needRadio = getView().findViewById(R.id.rb_product_need);
        showRadio = getView().findViewById(R.id.rb_product_show);
        screeningIcon = getView().findViewById(R.id.screening);
        moreIcon = getView().findViewById(R.id.iv_more);
        mineView = getView().findViewById(R.id.iv_mine);
        translationIcon = getView().findViewById(R.id.iv_translation);
        slidingTab = getView().findViewById(R.id.slidingTab);
        topView = getView().findViewById(R.id.top);
        topLineView = getView().findViewById(R.id.topLine);

        getView().findViewById(R.id.screening).setOnClickListener(this);
        getView().findViewById(R.id.lay_more).setOnClickListener(this);
        getView().findViewById(R.id.lay_mine).setOnClickListener(this);
        getView().findViewById(R.id.lay_translation).setOnClickListener(this);

        // Without arguments fromSearch keeps its false default, giving the full page with its
        // header.
        if (getArguments() != null) {
            fromSearch = getArguments().getBoolean("fromSearch", false);
        }

        // The presenter is built after the view fields are bound, so the getters it can reach
        // through this fragment already return real views.
        presenter = new FriendsCirclePersenter(this, fromSearch);
        fragmentManager = getChildFragmentManager();
        presenter.initViewPagerData(fragmentManager);
        if(fromSearch){
            topView.setVisibility(View.GONE);
            topLineView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFirstUserInvisible() {
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_friends_circle;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public RadioGroup getMenu() {
        return menuGroup;
    }

    @Override
    public void onPageSelected(int page) {
        // Pages 0, 1 and 2 map to the dynamic, need and show radios; any other page number leaves
        // the radio group as it is.
        switch (page) {
            case 0:
                dynamicRadio.setChecked(true);
                break;
            case 1:
                needRadio.setChecked(true);
                break;
            case 2:
                showRadio.setChecked(true);
                break;
        }
    }

    @Override
    public SlidingTabLayout getSlidingTabLayout() {
        return slidingTab;
    }


    public final int requestCode = 100;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // When the host is MainActivity and needsLogin() is true, every click except the language
        // button is dropped; outside MainActivity nothing is blocked.
        if (v.getId() != R.id.lay_translation && isMainTabSelected()) {
            return;
        }
        if (v.getId() == R.id.lay_more) {
            // A new dialog is made on each click and kept in publishDialog so the item callback
            // can reach and dismiss it through getPublishDialog.
            publishDialog = new FriendsCirclePublishDialog();
            publishDialog.setListener(new RecordListCallback() {
                @Override
                public void onItemClick(View view, int positions) {
                    getPublishDialog( FriendsCircle.this).dismiss();
                    Intent intent = new Intent(getContext(), Ac_ReleaseDynamic.class);
                    // The picked row position is sent on as "type"; for example tapping the second
                    // row starts the release screen with type 1.
                    intent.putExtra("type", positions);
                    startActivity(intent);
                }
            });
            publishDialog.show(getFragmentManager(), mTag);
        } else if (v.getId() == R.id.lay_mine) {
            startActivity(new Intent(getActivity(), Ac_Search.class));
        } else if (v.getId() == R.id.lay_translation) {
            // The dynamic page's current screening language becomes the preselected code in the
            // language chooser, which is opened with isChangeLocal set.
            String locCode = presenter.frag_dynamic.getScreeningLanguage();
            startActivity(new Intent(mContext, Ac_ChooseLang.class)
                    .putExtra("isChangeLocal", true)
                    .putExtra("des", getResString(R.string.select_sys_language))
                    .putExtra("locCode", locCode));
        }
    }

    /**
     * Returns needsLogin() of the hosting MainActivity, and false when the fragment is detached or
     * hosted by another activity.
     */
    public boolean isMainTabSelected() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).needsLogin();
        }
        return false;
    }

    /**
     * Ignored while the fragment is not added to an activity or has not yet been shown.
     */
    public void searchFriends(String key) {
        if(isAdded() && presenter != null){
            presenter.search(key);
        }
    }

    /**
     * Static accessor to the dialog held by the given fragment; it is null until the publish
     * button has been clicked once.
     */
    public static FriendsCirclePublishDialog getPublishDialog(FriendsCircle  circle) {
        return circle.publishDialog;
    }
}
