/*
 * Home tab fragment. On first visibility it binds the header icons, routes their clicks to its own
 * onClick, and starts an auto-scrolling ad banner. The views are bound only in onFirstUserVisible,
 * so the fields and click handling depend on that callback having run. onClick dispatches by view
 * id. The screening icon opens a FriendsScreeningDialog that closes on any item click. The more
 * and mine icons start their activities, and the translation icon does nothing.
 */
package com.solreto.zx.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.solreto.zx.Friends.ui.Ac_ReleaseDynamic;
import com.solreto.zx.Friends.ui.dialog.FriendsScreeningDialog;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.core.advertise.CircleFlowIndicator;
import com.solreto.zx.core.advertise.ViewFlow;
import com.solreto.zx.user.ui.Ac_UserCentre;

import app.swipemenu.RecordListCallback;

import app.ads.BannerAdapter;

public class HomePageFrag extends BaseFragment implements View.OnClickListener{
    public FragmentManager childFragmentManager;
    public RadioGroup rgMenu;
    public ImageView screeningIcon;
    public ImageView moreIcon;
    public View mineIcon;
    public ImageView translationIcon;
    public final int requestCode = 100;
    public FriendsScreeningDialog screeningDialog;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_home;
    }

    @Override
    public void onFirstUserVisible() {
        childFragmentManager = getChildFragmentManager();
        rgMenu = (RadioGroup) getView().findViewById(R.id.rg_menu);
        screeningIcon = (ImageView) getView().findViewById(R.id.screening);
        moreIcon = (ImageView) getView().findViewById(R.id.iv_more);
        // Kept as a plain View rather than an ImageView, so the layout may use any view type for
        // this id.
        mineIcon = (View) getView().findViewById(R.id.iv_mine);
        translationIcon = (ImageView) getView().findViewById(R.id.iv_translation);

        screeningIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        mineIcon.setOnClickListener(this);
        translationIcon.setOnClickListener(this);

        /**初始化广告位*/
        ViewFlow viewflow = (ViewFlow) getView().findViewById(R.id.viewflow);
        // The banner adapter supplies the pages, and the side buffer is sized from the adapter's
        // own image array so the two stay in step.
        viewflow.setAdapter(new BannerAdapter(getActivity()));
        viewflow.setmSideBuffer(BannerAdapter.bannerImages.length); // 实际图片张数

        CircleFlowIndicator indic = (CircleFlowIndicator) getView().findViewById(R.id.viewflowindic);
        // The indicator is attached before the start position is set and auto flow begins, so it
        // reflects the banner from its first page.
        viewflow.setFlowIndicator(indic);
        viewflow.setTimeSpan(3000);
        viewflow.setSelection(0); // 设置初始位置
        // Auto flow starts only after the adapter, side buffer, indicator, time span and position
        // are all set.
        viewflow.startAutoFlow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only passed up to the base class; this fragment handles no request code
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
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


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.screening){
            // Each click creates a new dialog, and the field keeps the latest one so the callback
            // below dismisses the dialog that is actually showing.
            screeningDialog = new FriendsScreeningDialog();
            screeningDialog.setScreeningListener(new RecordListCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    screeningDialog.dismiss();
                }
            });
            // Shown through the fragment manager this fragment belongs to, tagged with the base
            // class's mTag.
            screeningDialog.show(getFragmentManager(),mTag);
        }else if (v.getId()==R.id.iv_more){
            startActivity(new Intent(getContext(), Ac_ReleaseDynamic.class));
        }
        else if (v.getId() == R.id.iv_mine){
            startActivity(new Intent(mContext, Ac_UserCentre.class));
        }
        else if (v.getId() == R.id.iv_translation){

        }
    }

}
