/*
 * Hosts the international-friends pages in a child ViewPager driven by FriendsPersenter, with a
 * header for screening, publishing, search, QR scanning, language choice and the user centre.
 * Views are bound in onViewCreated, but the friends and message presenters are created later, on
 * first visibility. Click handlers that read presenter therefore depend on the page having been
 * shown. A scan click registers a one-shot broadcast receiver and opens the capture screen. The
 * receiver passes its intent to handleScanResult, which joins a club, opens a user profile or
 * opens a link, depending on the scanned text.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.solreto.zx.Friends.presenter.impl.FriendsPersenter;
import com.solreto.zx.Friends.ui.dialog.FriendsScreeningDialog;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.message.model.SingleUserJson;
import com.solreto.zx.message.presenter.IMessagePresenter;
import com.solreto.zx.message.presenter.imp.MessagePresenterImp;
import com.solreto.zx.user.ui.Ac_ChooseLang;
import com.solreto.zx.user.ui.Ac_UserCentre;
import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

import view.MessageView;

import app.region.TraceLog;

import views.FriendsPagerView;

import app.swipemenu.RecordListCallback;

public class InternationalFriends extends BaseFragment implements FriendsPagerView, MessageView, View.OnClickListener {

    public ViewPager viewPager;
    public RadioGroup menuGroup;
    public RadioButton foreignRadio;
    public RadioButton oacRadio;
    public RadioButton chinaRadio;
    public ImageView screeningIcon;
    public TextView moreText;
    public ImageView translationIcon;
    public TabLayout tabLayout;
    public SlidingTabLayout slidingTab;

    /**
     * Created on first visibility with this fragment as its MessageView; handleScanResult uses it
     * to join a club by code.
     */
    public IMessagePresenter messagePresenter;
    public FriendsPersenter presenter;
    public FragmentManager fragmentManager;
    public FriendsScreeningDialog screeningDialog;

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // Both presenters are created only once the fragment is first shown, after onViewCreated
        // has already bound the views they may reach.
        messagePresenter = new MessagePresenterImp(this);
        presenter = new FriendsPersenter(this);
        fragmentManager = getChildFragmentManager();
        presenter.initViewPagerData(fragmentManager);
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_international_friends;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here sets the view fields before onFirstUserVisible runs and before any click
        // can arrive.
        viewPager = view.findViewById(R.id.viewpager);
        menuGroup = view.findViewById(R.id.rg_menu);
        foreignRadio = view.findViewById(R.id.rb_foreign);
        oacRadio = view.findViewById(R.id.rb_oac);
        chinaRadio = view.findViewById(R.id.rb_china);
        screeningIcon = view.findViewById(R.id.screening);
        moreText = view.findViewById(R.id.iv_more);
        translationIcon = view.findViewById(R.id.iv_translation);
        tabLayout = view.findViewById(R.id.tabLayout);
        slidingTab = view.findViewById(R.id.slidingTab);

        view.findViewById(R.id.lay_screening).setOnClickListener(this);
        view.findViewById(R.id.iv_more).setOnClickListener(this);
        view.findViewById(R.id.lay_search).setOnClickListener(this);
        view.findViewById(R.id.lay_translation).setOnClickListener(this);
        view.findViewById(R.id.ic_scan).setOnClickListener(this);
        view.findViewById(R.id.lay_mine).setOnClickListener(this);
        view.findViewById(R.id.img_back).setOnClickListener(this);
    }



    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }


    @Override
    public RadioGroup getMenu() {
        return menuGroup;
    }

    /**
     * Only page 0 shows the screening icon and hides the more text. Pages 1 and 2 hide the
     * screening icon and show the more text.
     */
    @Override
    public void onPageSelected(int page) {
        // Any other page number changes neither the icons nor the radio group.
        switch (page) {
            case 0:
                screeningIcon.setVisibility(View.VISIBLE);
                moreText.setVisibility(View.GONE);
                foreignRadio.setChecked(true);
                break;
            case 1:
                screeningIcon.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                oacRadio.setChecked(true);
                break;
            case 2:
                screeningIcon.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                chinaRadio.setChecked(true);
                break;
        }
    }
    @Override
    public SlidingTabLayout getSlidingTabLayout(){
        return slidingTab;
    }

    public final int requestCode = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // The user-centre and language buttons always run; every other click is dropped while the
        // host MainActivity reports needsLogin() as true.
        if(v.getId() != R.id.lay_mine && v.getId() != R.id.lay_translation) {
            if (isMainTabSelected()) {
                return;
            }
        }
        if (v.getId() == R.id.ic_scan) {
            // The receiver listens only for the "SCAN" action and is not exported to other apps.
            // It unregisters itself after its first broadcast, so each scan click pairs one
            // registration with one delivery.
            IntentFilter filter = new IntentFilter();
            filter.addAction("SCAN");
            getActivity().registerReceiver(scanReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            ZXingLibrary.initDisplayOpinion(getActivity());
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // Started with request code 200, but onActivityResult only passes results to super, so
            // the scanned text reaches this fragment through the "SCAN" broadcast handled by
            // scanReceiver.
            startActivityForResult(intent, 200);
        } else if (v.getId() == R.id.lay_screening) {
            screeningDialog = new FriendsScreeningDialog();
            screeningDialog.setScreeningListener(new RecordListCallback() {
                @Override
                public void onItemClick(View view, int positions) {
                    // The picked filter position is applied to the foreign-friends page, then the
                    // dialog that produced it is dismissed through the static accessor.
                    getPresenter(InternationalFriends.this).frag_foreign.resetFilters(positions);
                    getScreeningDialog(InternationalFriends.this).dismiss();
                }
            });
            screeningDialog.show(getFragmentManager(), mTag);
        } else if (v.getId() == R.id.iv_more) {
            startActivity(new Intent(getContext(), Ac_ReleaseDynamic.class));
        } else if (v.getId() == R.id.lay_search) {
            startActivity(new Intent(mContext, Ac_PeoplSearch.class));
        } else if (v.getId() == R.id.lay_translation) {
            // The foreign page's current language is preselected in the chooser, which is opened
            // with isChangeLocal set.
            String locCode = presenter.frag_foreign.getLang();
            startActivity(new Intent(mContext, Ac_ChooseLang.class)
                    .putExtra("isChangeLocal", true)
                    .putExtra("des", getResString(R.string.select_sys_language))
                    .putExtra("locCode", locCode));
        } else if (v.getId() == R.id.lay_mine) {
            startActivity(new Intent(mContext, Ac_UserCentre.class));
        } else if (v.getId() == R.id.img_back) {
            requireActivity().finish();
        }
    }

    public boolean isMainTabSelected() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).needsLogin();
        }
        return false;
    }

    /**
     * Routes scanned text by its shape. A null intent or an empty "result_string" does nothing.
     * Text of exactly 36 characters is treated as a club code and sent to the message presenter
     * with clubRequestCode 10. Anything else is first tried as SingleUserJson. If that parse or
     * any later step in the try throws, including a missing data object or a failed start, the
     * text is opened as a link when it contains "http" in any letter case; otherwise a QR error
     * toast is shown.
     */
    public void handleScanResult(Intent data) {
        if (data != null) {
            String resultString = data.getExtras().getString("result_string");
            TraceLog.printCallerLocation("result_string: " + resultString);
            if (!TextUtils.isEmpty(resultString)) {
                // For example a 36-character code joins a club, while a 35- or 37-character string
                // goes on to the JSON attempt.
                if (resultString.length() == 36) {
                    messagePresenter.club(resultString, clubRequestCode);
                } else {
                    SingleUserJson s;
                    try {
                        Gson gson = new Gson();
                        // Gson throws on text that is not JSON of the expected shape, which sends
                        // control to the fallback below. A user's code opens that user's profile.
                        s = gson.fromJson(resultString, SingleUserJson.class);
                        // Kept in scannedUser before the profile opens; the uid is turned into a
                        // string for the "taId" extra.
                        scannedUser = s;
                        startActivity(new Intent(mContext, Ac_MineInformation.class).putExtra("taId", String.valueOf(s.getData().getUid())));
                    } catch (Exception e) {
                        try {
                            // Lower-casing makes the test ignore letter case, so "HTTP" also
                            // matches; the whole text is then handed to the system VIEW action as
                            // a URI.
                            if (resultString.toLowerCase().contains("http") ||
                                    resultString.toLowerCase().contains("https")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(resultString);
                                intent.setData(content_url);
                                startActivity(intent);
                            } else {
                                showToast(getResString(R.string.zxing_qr_error));

                            }
                        } catch (Exception ex) {
                            // A failure while opening the link, such as no app able to handle the
                            // URI, is shown as its localized message rather than escaping the
                            // handler.
                            showToast(ex.getLocalizedMessage());
                        }
                    }
                }
            }
        }
    }

    public SingleUserJson scannedUser;
    /**
     * Request code sent along with club codes to the message presenter.
     */
    public final int clubRequestCode = 10;
    public final int otherRequestCode = 11;

    /**
     * Registered anew on every scan click; onReceive handles the intent and then unregisters this
     * same receiver through the activity.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleScanResult(intent);
            getActivity().unregisterReceiver(scanReceiver);
        }
    };

    @Override
    public void onAddConnectionListener() {

    }

    @Override
    public void onRemoveConnectionListener() {
    }

    /**
     * Static accessors let the anonymous callbacks reach this fragment's current dialog, receiver
     * and presenter; the dialog is null until the first screening click.
     */
    public static FriendsScreeningDialog getScreeningDialog(InternationalFriends instance) {
        return instance.screeningDialog;
    }

    public static BroadcastReceiver getScanReceiver(InternationalFriends instance) {
        return instance.scanReceiver;
    }

    /**
     * Returns null before onFirstUserVisible has created the presenter.
     */
    public static FriendsPersenter getPresenter(InternationalFriends instance) {
        return instance.presenter;
    }
}
