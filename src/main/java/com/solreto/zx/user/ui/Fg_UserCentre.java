/*
 * Fragment form of the user profile screen. It uses the same layout, display rules and click
 * routing as the activity version. It registers UserInfoReceiver in onCreate. View lookup, click
 * wiring, presenter creation and the first load wait until onFirstUserVisible. The first load
 * paints the cached model and then sends request 1104, whose reply reaches onSuccess and repaints
 * the views. Activity results and the broadcast action_first_edit_complete both trigger the same
 * reload, and onDestroy unregisters the receiver.
 */
package com.solreto.zx.user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.ui.Ac_MeetManger;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dialog.ShareDialog;

/**
 * 用户中心
 */
public class Fg_UserCentre extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned only in onFirstUserVisible. The receiver guards against null, but onActivityResult
     * and onClick dereference it directly.
     */
    public IUserPresenter presenter;
    /**
     * The lookup in onFirstUserVisible casts layUserInfo to this type, so the layout must declare
     * it as one.
     */
    public PercentLinearLayout userInfoLayout;
    public ImageView avatarView;
    public TextView nameView;
    public TextView sexView;
    public TextView locationView;
    public ImageView qrCodeView;
    public LinearLayout dynamicStateLayout;
    public LinearLayout visitorsLayout;
    public TextView walletButton;
    public TextView servicesButton;
    public TextView shareButton;
    public TextView addressListButton;
    public TextView bindWeChatButton;
    public TextView vipButton;
    public View userInfoView;
    public TextView idView;
    public LinearLayout languageLayout;

    /**
     * Request code for the profile-information screen. onActivityResult does not check it.
     */
    public final int requestCode = 10034;
    public UserInfoReceiver userInfoReceiver;

    @Override
    public void onCodeError(int requestCode, String code, final int errorCode) {

    }

    public void shareWith(final String title, final String url, final String description, final String imgUrl) {
    }

    /**
     * 注册首次编辑完成后刷新用户信息的广播接收
     */
    private void registerUserInfoReceiver() {
        // The null check makes repeated calls register only one receiver per fragment instance.
        if (userInfoReceiver == null) {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("action_first_edit_complete");
            userInfoReceiver = new UserInfoReceiver();
            // The host activity serves as the context here. It is attached while onCreate runs,
            // and onDestroy uses the same context to unregister.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(userInfoReceiver, myIntentFilter);
        }
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo(UserModel userModel) {
        // A null model leaves the views unchanged. The views must already be bound by
        // onFirstUserVisible.
        if (userModel != null) {
            ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(), avatarView, AskApplication.getInstance().getImageOptions());
            // Both values set gives e.g. "Spain|Spanish"; only one gives that value alone; neither
            // clears the text.
            if (!TextUtils.isEmpty(userModel.getLocation()) && !TextUtils.isEmpty(userModel.getLang())) {
                locationView.setText(userModel.getLocation() + "|" + userModel.getLang());
            } else if (!TextUtils.isEmpty(userModel.getLocation()) && TextUtils.isEmpty(userModel.getLang())) {
                locationView.setText(userModel.getLocation());
            } else if (TextUtils.isEmpty(userModel.getLocation()) && !TextUtils.isEmpty(userModel.getLang())) {
                locationView.setText(userModel.getLang());
            } else {
                locationView.setText("");
            }

            // For example, uid 42 is shown as "ID: 42".
            idView.setText("ID: " + userModel.getUid());
            nameView.setText(userModel.getUsername());
            // Code 0 maps to the man string, and any other value maps to the woman string.
            sexView.setText(getString(userModel.getSex() == 0 ? R.string.man : R.string.woman));
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_user_centre;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before onFirstUserVisible creates the presenter, which is why the
        // receiver must tolerate a null presenter.
        registerUserInfoReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code is.
        presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layUserInfo) {
            // 编辑个人信息
            Intent intent = new Intent(getActivity(), Ac_MineInformation.class);
            // Sends the user's own uid with isSelf set to true. The result returns to
            // onActivityResult above.
            intent.putExtra("taId", presenter.getUserModel().getUid() + "");
            intent.putExtra("isSelf", true);
            startActivityForResult(intent, requestCode);
        } else if (v.getId() == R.id.imgQRCode) {
            // 二维码


        } else if (v.getId() == R.id.layMyDynamicState) {
            // 我的动态


            startActivity(new Intent(getActivity(), Ac_MyDynamic.class));
        } else if (v.getId() == R.id.layVisitors) {
            // 我的访客

            startActivity(new Intent(getActivity(), Ac_MyVisitor.class));
        } else if (v.getId() == R.id.tvSetting) {
            // 系统设置


            startActivity(new Intent(getActivity(), Ac_Setting.class));
        } else if (v.getId() == R.id.btWallet) {
            // 我的钱包

        } else if (v.getId() == R.id.btServices) {
            // 服务中心

        } else if (v.getId() == R.id.btShare) {
            // 分享App

            ShareDialog shareDialog = new ShareDialog(getActivity());
            // The two dialog choices call shareWith with the same title and different fixed links.
            shareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
                @Override
                public void onShareWebsite() {
                    shareWith("Talkbridge", "http://app.talkbridge.example/index.php/producten/?l=en", "Talkbridge \u2013 Make friends\u00a0without\u00a0language\u00a0barrier", "");
                }

                @Override
                public void onShareAppStore() {
                    shareWith("Talkbridge", "https://sj.qq.com/myapp/detail.htm?apkName=com.solreto.zx", "", "");
                }
            });
            shareDialog.show();
        } else if (v.getId() == R.id.btAddressList) {
            // 通讯录

        } else if (v.getId() == R.id.bindWeChat) {
            // 绑定微信

        } else if (v.getId() == R.id.btVip) {
            // 开通vip

        } else if (v.getId() == R.id.userinfo) {
            // 暂时不用

        } else if (v.getId() == R.id.btLanguage) {
            //更换语言
            String askSpName = "askSpName";     //本地数据的文件名称
            String defaultLanguage = "defaultLanguage";
            // The stored language code comes from the named preferences file under the key
            // defaultLanguage and goes to the chooser with isChangeLocal set to true.
            String locCode = SharedPreferencesUtil.getString(askSpName, defaultLanguage);

            startActivity(new Intent(getActivity(), Ac_ChooseLang.class)
                    .putExtra("isChangeLocal", true)
                    .putExtra("des", getResString(R.string.select_sys_language))
                    .putExtra("locCode", locCode));
        } else if (v.getId() == R.id.layMeet) {
            startActivity(new Intent(mContext, Ac_MeetManger.class));
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same context as the registration in registerUserInfoReceiver so the receiver is
        // removed before the fragment goes away.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userInfoReceiver);
        super.onDestroy();
    }

    @Override
    public void onError(int requestCode) {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // getView() returns the fragment's created view. Every lookup here depends on that view
        // already existing when this callback runs.
        userInfoLayout = (PercentLinearLayout) getView().findViewById(R.id.layUserInfo);
        avatarView = (ImageView) getView().findViewById(R.id.imgAvatar);
        nameView = (TextView) getView().findViewById(R.id.tvName);
        sexView = (TextView) getView().findViewById(R.id.tvSex);
        locationView = (TextView) getView().findViewById(R.id.tvCountryAndLan);
        qrCodeView = (ImageView) getView().findViewById(R.id.imgQRCode);
        dynamicStateLayout = (LinearLayout) getView().findViewById(R.id.layMyDynamicState);
        visitorsLayout = (LinearLayout) getView().findViewById(R.id.layVisitors);
        walletButton = (TextView) getView().findViewById(R.id.btWallet);
        servicesButton = (TextView) getView().findViewById(R.id.btServices);
        shareButton = (TextView) getView().findViewById(R.id.btShare);
        addressListButton = (TextView) getView().findViewById(R.id.btAddressList);
        bindWeChatButton = (TextView) getView().findViewById(R.id.bindWeChat);
        vipButton = (TextView) getView().findViewById(R.id.btVip);
        userInfoView = getView().findViewById(R.id.userinfo);
        idView = getView().findViewById(R.id.tvID);
        languageLayout = (LinearLayout) getView().findViewById(R.id.btLanguage);
        // Click listeners are attached only here, in the same call that creates the presenter a
        // few lines below. As a result, onClick can only be reached once this method has finished.
        languageLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        qrCodeView.setOnClickListener(this);
        getView().findViewById(R.id.layMeet).setOnClickListener(this);
        dynamicStateLayout.setOnClickListener(this);
        visitorsLayout.setOnClickListener(this);
        getView().findViewById(R.id.tvSetting).setOnClickListener(this);
        walletButton.setOnClickListener(this);
        servicesButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        addressListButton.setOnClickListener(this);
        bindWeChatButton.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        // The fragment itself is passed as the presenter's view, so replies arrive in onSuccess
        // and onError here.
        presenter = new UserPresenterImp(this);
        // Fills the screen from the locally held model before the network reply for 1104 arrives.
        showUserInfo(presenter.getUserModel());
        // 网络用户信息
        presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        // Replies with any other request code are ignored.
        if (requestCode == 1104) {
            // Expects the 1104 reply to carry a UserModel; a null payload is absorbed by
            // showUserInfo.
            showUserInfo((UserModel) baseModel.getData());
        }
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    public class UserInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the reload until onFirstUserVisible has created the presenter.
            if (presenter != null) {
                presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
            }
        }
    }
}
