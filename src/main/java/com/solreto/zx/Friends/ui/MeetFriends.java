/*
 * Hosts the meet-friends pages in a child ViewPager set up by FriendsMeetPersenter, above an
 * auto-scrolling ad banner. On first visibility the fragment wires its buttons, builds the
 * presenter, asks it for ads under request code 3003 and starts the banner. The presenter's list
 * results come back through onListSuccess, which fills the banner adapter. This page has no tab
 * strip or radio menu, so those FriendsPagerView getters return null and page changes are ignored.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.impl.FriendsMeetPersenter;
import com.solreto.zx.Friends.ui.dialog.FriendsScreeningDialog;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.advertise.CircleFlowIndicator;
import com.solreto.zx.core.advertise.ViewFlow;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.user.ui.Ac_ChooseLang;
import com.solreto.zx.user.ui.Ac_UserCentre;
import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

import views.FriendsPagerView;

import java.util.ArrayList;

import app.swipemenu.RecordListCallback;

import app.ads.BannerAdapter;

public class MeetFriends extends BaseFragment implements FriendsPagerView, ListRequestView, View.OnClickListener {

    public ViewPager viewPager;

    public FriendsMeetPersenter presenter;
    public FragmentManager fragmentManager;
    public FriendsScreeningDialog screeningDialog;
    public BannerAdapter adapter;

    @Override
    public void onUserVisible() {
    }
    @Override
    public void onUserInvisible() {

    }
    @Override
    public void onFirstUserVisible() {
        // All binding happens on first visibility, so viewPager, presenter, adapter and viewFlow
        // stay null until the page is shown.
        viewPager = getView().findViewById(R.id.viewpager);
        getView().findViewById(R.id.screening).setOnClickListener(this);
        getView().findViewById(R.id.lay_more).setOnClickListener(this);
        getView().findViewById(R.id.tvManage).setOnClickListener(this);
        getView().findViewById(R.id.lay_translation).setOnClickListener(this);
        getView().findViewById(R.id.iv_search).setOnClickListener(this);
        getView().findViewById(R.id.lay_mine).setOnClickListener(this);
        getView().findViewById(R.id.ll_nearby).setOnClickListener(this);
        getView().findViewById(R.id.ll_city).setOnClickListener(this);
        getView().findViewById(R.id.ll_exhibition).setOnClickListener(this);

        presenter = new FriendsMeetPersenter(this);
        fragmentManager = getChildFragmentManager();
        presenter.initViewPagerData(fragmentManager);
        loadAds();

        viewFlow = getView().findViewById(R.id.viewflow);
        // The banner adapter starts without ads; onListSuccess fills it when the 3003 ad list
        // arrives.
        adapter = new BannerAdapter(getActivity());
        viewFlow.setAdapter(adapter);
        viewFlow.setmSideBuffer(BannerAdapter.bannerImages.length); // 实际图片张数
        CircleFlowIndicator indic = getView().findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indic);
        viewFlow.setTimeSpan(3000);
        viewFlow.setSelection(0); // 设置初始位置
        viewFlow.startAutoFlow(); // 启动自动播放
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_meet_friends;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Nothing on this page tracks the selected page.
     */
    @Override
    public void onPageSelected(int page) {

    }
    @Override
    public SlidingTabLayout getSlidingTabLayout(){
        // Null because this layout binds no sliding tab strip.
        return null;
    }

    @Override
    public RadioGroup getMenu() {
        // Null because this page has no radio menu.
        return null;
    }

    public final int requestCode = 100;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the user-centre and language buttons pass while the host MainActivity reports
        // needsLogin() as true; every other click is dropped.
        if (v.getId()!=R.id.lay_mine&&v.getId() != R.id.lay_translation) {
            if (isMainTabSelected()) {
                return;
            }
        }
        if (v.getId() == R.id.screening) {
            // 筛选
            screeningDialog = new FriendsScreeningDialog();
            screeningDialog.setScreeningListener(new RecordListCallback() {
                @Override
                public void onItemClick(View view, int positions) {
                    // The chosen position becomes the mode of the meet list page, then the dialog
                    // that produced it is dismissed.
                    getPresenter(MeetFriends.this).frag_meet.resetWithMode(positions);
                    getScreeningDialog(MeetFriends.this).dismiss();
                }
            });
            screeningDialog.show(getFragmentManager(), mTag);
        } else if (v.getId() == R.id.lay_more) {
            startActivity(new Intent(getContext(), Ac_PublishMeet.class));
        } else if (v.getId() == R.id.tvManage) {
            startActivity(new Intent(mContext, Ac_MeetManger.class));
        } else if (v.getId() == R.id.lay_mine) {
            startActivity(new Intent(mContext, Ac_UserCentre.class));
        } else if (v.getId() == R.id.lay_translation) {
            // Language choice applies only while the first page is showing; on any other page the
            // click does nothing.
            if (viewPager.getCurrentItem() == 0) {
                String locCode = presenter.frag_meet.getLanguageCode();
                // When the meet page has no language yet, the code is read from
                // SharedPreferencesUtil with the "askSpName" and "defaultLanguage" arguments
                // instead.
                if (!TextUtils.isEmpty(locCode)) {
                    // Opened for result with code 100 and isBroadcast set; onActivityResult here
                    // only passes the result to super.
                    startActivityForResult(new Intent(mContext, Ac_ChooseLang.class)
                            .putExtra("isBroadcast", true)
                            .putExtra("des", getResString(R.string.select_friend_language))
                            .putExtra("locCode", locCode), 100);
                } else {
                    String locCode1 = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
                    startActivityForResult(new Intent(mContext, Ac_ChooseLang.class)
                            .putExtra("isBroadcast", true)
                            .putExtra("des", getResString(R.string.select_friend_language))
                            .putExtra("locCode", locCode1), 100);
                }
            }

        } else if (v.getId() == R.id.ll_nearby) {
            startActivity(null);
        }else if (v.getId() == R.id.ll_city) {
            Intent intent = new Intent(getActivity(), Ac_ChoiceCity.class);
            startActivity(intent);
        }else if (v.getId() == R.id.ll_exhibition) {
            Intent intent = new Intent(getActivity(), Ac_ChoiceExhibition.class);
            startActivity(intent);
        }

    }

    public boolean isMainTabSelected() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).needsLogin();
        }
        return false;
    }

    public ViewFlow viewFlow;
    public ArrayList adList;
    /**
     * Requests the ad list from the presenter under code 3003, the same code onListSuccess checks.
     */
    public void loadAds() {
        presenter.loadAds(3003);
    }

    @Override
    public void onDestroy() {
        // viewFlow is null if the fragment is destroyed before first being shown; otherwise auto
        // play is stopped before the fragment is torn down.
        if (viewFlow != null) {
            viewFlow.stopAutoFlow();
        }
        super.onDestroy();
    }

    @Override
    public void onError(int requestType) {
        super.onError(requestType);
    }


    @Override
    public void onListSuccess(int requestCode, BaseListModel model) {
        // Results for other request codes are ignored, and a null data list leaves the banner's
        // current ads in place.
        if (requestCode == 3003) {
            adList = model.getData();
            if (adList != null) {
                adapter.setAds(adList);
            }
        }
    }


    @Override
    public void onListFailed(int requestType) {

    }

    @Override
    public void onListLoaded(ArrayList data) {

    }


    /**
     * Static accessors used by the screening callback; the presenter is null before
     * onFirstUserVisible and the dialog is null before the first screening click.
     */
    public static FriendsMeetPersenter getPresenter(MeetFriends instance) {
        return instance.presenter;
    }

    public static FriendsScreeningDialog getScreeningDialog(MeetFriends instance) {
        return instance.screeningDialog;
    }
}
