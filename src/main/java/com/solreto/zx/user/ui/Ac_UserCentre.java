/*
 * Shows the signed-in user's profile (avatar, name, sex, location and language, and ID) and sends
 * taps on the profile screen to other activities or a share dialog. initData creates the
 * presenter, paints the cached user model at once and then asks for fresh data under request code
 * 1104. The reply comes back through onSuccess, which repaints through showUserInfo. The same
 * reload runs after any activity result and whenever UserInfoReceiver gets the local broadcast
 * action_first_edit_complete. The receiver is registered once in initView and removed in
 * onDestroy.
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
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dataview.ListDataView;
import dialog.ShareDialog;

/**
 * 用户中心
 */
public class Ac_UserCentre extends BaseActivity implements ListDataView, View.OnClickListener {
    /**
     * Created in initData with this activity as its view. onActivityResult, onClick and the
     * receiver all dereference it, so they depend on initData having run first.
     */
    public IUserPresenter presenter;
    public ImageView avatarView;
    public TextView nameView;
    public TextView sexView;
    public TextView locationView;
    public TextView idView;
    public LinearLayout languageLayout;
    /**
     * Request code for starting the profile-information screen. onActivityResult never compares
     * against it, so any returning result causes a reload.
     */
    public final int requestCode = 10034;
    /**
     * Stays null until registerUserInfoReceiver runs; onDestroy passes this same instance to
     * unregisterReceiver.
     */
    public UserInfoReceiver userInfoReceiver;

    @Override
    public void onCodeError(int requestCode, String code, final int errorCode) {

    }

    /**
     * 绑定控件并设置点击监听
     */
    private void bindViews() {
        // showUserInfo writes into these views, so binding must happen before any call to
        // showUserInfo.
        avatarView = findViewById(R.id.imgAvatar);
        nameView = findViewById(R.id.tvName);
        sexView = findViewById(R.id.tvSex);
        locationView = findViewById(R.id.tvCountryAndLan);
        idView = findViewById(R.id.tvID);
        languageLayout = (LinearLayout) findViewById(R.id.btLanguage);
        // Each id wired below is handled by the onClick of this same activity.
        findViewById(R.id.btLanguage).setOnClickListener(this);
        findViewById(R.id.layUserInfo).setOnClickListener(this);
        findViewById(R.id.imgQRCode).setOnClickListener(this);
        findViewById(R.id.layMeet).setOnClickListener(this);
        findViewById(R.id.layMyDynamicState).setOnClickListener(this);
        findViewById(R.id.layVisitors).setOnClickListener(this);
        findViewById(R.id.tvSetting).setOnClickListener(this);
        findViewById(R.id.btWallet).setOnClickListener(this);
        findViewById(R.id.btServices).setOnClickListener(this);
        findViewById(R.id.btShare).setOnClickListener(this);
        findViewById(R.id.btAddressList).setOnClickListener(this);
        findViewById(R.id.bindWeChat).setOnClickListener(this);
        findViewById(R.id.btVip).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    public void shareWith(final String title, final String url, final String description, final String imgUrl) {
    }

    /**
     * 注册首次编辑完成后刷新用户信息的广播接收
     */
    private void registerUserInfoReceiver() {
        // The null check makes repeated calls register only one receiver per activity instance.
        if (userInfoReceiver == null) {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("action_first_edit_complete");
            userInfoReceiver = new UserInfoReceiver();
            // A local broadcast reaches only receivers in this app process. onDestroy removes this
            // registration.
            LocalBroadcastManager.getInstance(this).registerReceiver(userInfoReceiver, myIntentFilter);
        }
    }

    /**
     * 显示用户信息
     */
    public final void showUserInfo(UserModel userModel) {
        // A null model leaves every view showing what it showed before.
        if (userModel != null) {
            ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(), avatarView, AskApplication.getInstance().getImageOptions());
            // Four cases: with location "Spain" and language "Spanish" the text is
            // "Spain|Spanish"; with only one of them set, that value is shown alone; with neither
            // set, the text is cleared.
            if (!TextUtils.isEmpty(userModel.getLocation()) && !TextUtils.isEmpty(userModel.getLang())) {
                locationView.setText(userModel.getLocation() + "|" + userModel.getLang());
            } else if (!TextUtils.isEmpty(userModel.getLocation()) && TextUtils.isEmpty(userModel.getLang())) {
                locationView.setText(userModel.getLocation());
            } else if (TextUtils.isEmpty(userModel.getLocation()) && !TextUtils.isEmpty(userModel.getLang())) {
                locationView.setText(userModel.getLang());
            } else {
                locationView.setText("");
            }

            // The uid follows a fixed prefix, so uid 42 is shown as "ID: 42".
            idView.setText("ID: " + userModel.getUid());
            nameView.setText(userModel.getUsername());
            // Sex code 0 shows the man string; every other value, including unexpected codes,
            // shows the woman string.
            sexView.setText(getString(userModel.getSex() == 0 ? R.string.man : R.string.woman));
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_user_centre;
    }

    @Override
    public void initData() {
        presenter = new UserPresenterImp(this);
        // Paints the locally held model first, so the screen is filled while the network request
        // below is still pending.
        showUserInfo(presenter.getUserModel());
        // 1104 tags the profile request, and onSuccess repaints only for this code. The uid is
        // sent as a string.
        presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
    }

    @Override
    public void initView() {
        bindViews();
        registerUserInfoReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code is, so coming back from any activity started
        // for a result refreshes the profile.
        presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layUserInfo) {
            // 编辑个人信息
            Intent intent = new Intent(this, Ac_MineInformation.class);
            // Passes the current user's own uid with isSelf set to true. The result returns to
            // onActivityResult, which reloads the profile.
            intent.putExtra("taId", presenter.getUserModel().getUid() + "");
            intent.putExtra("isSelf", true);
            startActivityForResult(intent, requestCode);
        } else if (v.getId() == R.id.imgQRCode) {
            // 二维码


        } else if (v.getId() == R.id.layMyDynamicState) {
            // 我的动态


            startActivity(new Intent(this, Ac_MyDynamic.class));
        } else if (v.getId() == R.id.layVisitors) {
            // 我的访客

            startActivity(new Intent(this, Ac_MyVisitor.class));
        } else if (v.getId() == R.id.tvSetting) {
            // 系统设置


            startActivity(new Intent(this, Ac_Setting.class));
        } else if (v.getId() == R.id.btWallet) {
            // 我的钱包

        } else if (v.getId() == R.id.btServices) {
            // 服务中心

        } else if (v.getId() == R.id.btShare) {
            // 分享App

            ShareDialog shareDialog = new ShareDialog(this);
            // Each of the dialog's two choices calls shareWith with the same title and its own
            // fixed link.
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
            // Reads the stored language code from the named preferences file under the key
            // defaultLanguage and gives it to the chooser, together with isChangeLocal set to
            // true.
            String locCode = SharedPreferencesUtil.getString(askSpName, defaultLanguage);

            startActivity(new Intent(this, Ac_ChooseLang.class)
                    .putExtra("isChangeLocal", true)
                    .putExtra("des", getResString(R.string.select_sys_language))
                    .putExtra("locCode", locCode));
        } else if (v.getId() == R.id.layMeet) {
            startActivity(new Intent(mContext, Ac_MeetManger.class));
        } else if (v.getId() == R.id.img_back) {
            // Only this activity handles the back image; a tap on it closes the screen.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userInfoReceiver);
        super.onDestroy();
    }

    @Override
    public void onError(int requestCode) {

    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        if (requestCode == 1104) {
            // Expects the 1104 reply to carry a UserModel. A null payload is absorbed by the null
            // check in showUserInfo.
            showUserInfo((UserModel) baseModel.getData());
        }
    }

    public class UserInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the reload when a broadcast arrives before initData has created the presenter.
            if (presenter != null) {
                presenter.loadUserInfo(1104, presenter.getLoginModel().getUid() + "");
            }
        }
    }
}
