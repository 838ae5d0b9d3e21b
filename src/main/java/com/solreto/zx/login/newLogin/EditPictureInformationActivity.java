/*
 * Collects the profile picture for the last step of first-time profile set-up, then posts the
 * whole profile in one update. Names, nationality, language, location and intro come in as intent
 * extras, and the avatar is sent with them. On Done, a locally picked file is uploaded first and
 * the returned URL is submitted. With no local file, the existing server avatar is submitted
 * instead. A picked local path is kept between visits in a SaveEditInfoModel in preferences:
 * loadSavedAvatar reads it and onStop writes it back. After a successful update the user model is
 * marked completed and saved, the messaging login starts, a local broadcast goes out and the
 * screen finishes with RESULT_OK.
 */
package com.solreto.zx.login.newLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import contract.ActivityHooks;

import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.SaveEditInfoModel;
import com.solreto.zx.login.presenter.impl.LoginPresenterImp;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import app.region.TraceLog;

import upload.AvatarUploader;
import utils.MediaPickerConfig;

import java.io.File;
import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPictureInformationActivity extends BaseActivity implements ActivityHooks, View.OnClickListener {

    public RelativeLayout pictureLayout;
    public RoundedImageView avatarImage;
    public RelativeLayout doneLayout;
    public TextView doneText;
    
    public String lastName, surName;
    public UserModel userModel;
    /**
     * Avatar URL sent as the "avatar" parameter; empty means none yet. It is filled from the user
     * model in loadSavedAvatar or from the upload response.
     */
    public String avatarUrl = "";
    /**
     * When non-empty this wins over avatarUrl on Done: the file is uploaded and its returned URL
     * replaces avatarUrl before submitting.
     */
    public String localAvatarPath; // 本地图片路径

    /**
     * Tag passed with the profile update so onSuccess can tell its reply apart.
     */
    public final int editInfoRequestCode = 4;
    public final int pictureRequestCode = 5;

    public Unregistrar keyboardUnregistrar;
    public UserPresenterImp userPresenter;
    public LoginPresenterImp loginPresenter;

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_edit_avatar;
    }

    @Override
    public void setStatusBar() {
        // The navigation bar starts in the same colour that updateNavigationBarColor restores when
        // the keyboard closes.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        lastName = intent.getStringExtra("lastName");
        surName = intent.getStringExtra("surName");
        // Read later by loadSavedAvatar's server-avatar branch and replaced with a fresh copy in
        // onSuccess.
        userModel = userPresenter.getUserModel();
        
        // 恢复保存的头像
        loadSavedAvatar();
    }

    @Override
    public void initView() {
        pictureLayout = (RelativeLayout) findViewById(R.id.rlPicture);
        avatarImage = (RoundedImageView) findViewById(R.id.ivAvatar);
        doneLayout = (RelativeLayout) findViewById(R.id.rlDone);
        doneText = (TextView) findViewById(R.id.tvDone);

        findViewById(R.id.ivBack).setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);

        userPresenter = new UserPresenterImp(this);
        loginPresenter = new LoginPresenterImp(this);

        // 注册键盘可见性事件监听器
        registerKeyboardListener();
    }

    private void registerKeyboardListener() {
        // While the keyboard is open the navigation bar turns white, and it returns to the page
        // colour when the keyboard closes; the handle is released in onDestroy.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                updateNavigationBarColor(isOpen);
            }
        });
    }

    private void updateNavigationBarColor(boolean isOpen) {
        if (isOpen) {
            getWindow().setNavigationBarColor(android.graphics.Color.WHITE);
        } else {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        }
    }

    
    /**
     * A saved local path takes priority over the server avatar, and either one restyles Done as
     * active. If no SaveEditInfoModel is stored at all, no avatar is loaded and Done keeps its
     * layout styling.
     */
    private void loadSavedAvatar() {
        Context context = AskApplication.getInstance();
        SaveEditInfoModel infoModel = (SaveEditInfoModel) SharedPreferencesUtil
                .getPreferences(context, "askSpName", "saveLocalEditInfo");
        if (infoModel != null) {
            String localAvatar = infoModel.getLocalAvatar();
            if (!TextUtils.isEmpty(localAvatar)) {
                localAvatarPath = localAvatar;
                // 直接加载显示本地头像
                ImageLoader.getInstance().displayImage("file://" + localAvatar, avatarImage);
                updateDoneButton(true);
            } else {
                // 加载服务器头像
                String avatar = userModel.getAvatar();
                if (!TextUtils.isEmpty(avatar)) {
                    avatarUrl = avatar;
                    // getAvatar decides whether there is a server avatar and is the value later
                    // sent back, while getAvatarUrl is what gets displayed.
                    ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(), avatarImage);
                    updateDoneButton(true);
                }
            }
        }
    }

    /**
     * Only the background and text colour change; the view stays clickable, and onClick performs
     * its own avatar check.
     */
    private void updateDoneButton(boolean enabled) {
        if (enabled) {
            doneLayout.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            doneText.setTextColor(getResources().getColor(R.color.color_246397));
        } else {
            doneLayout.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            doneText.setTextColor(getResources().getColor(R.color.color_login_unClick));
        }
    }

    // 提交用户信息
    public final void submitUserInfo() {
        // Extras are read again here rather than taken from the lastName and surName fields, so
        // this method depends only on the launching intent and avatarUrl.
        Intent intent = getIntent();
        String lastName = intent.getStringExtra("lastName");
        String surName = intent.getStringExtra("surName");
        String countryId = intent.getStringExtra("nationality");
        String languageId = intent.getStringExtra("language");
        String location = intent.getStringExtra("location");
        String introduction = intent.getStringExtra("introduction");

        String defaultLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        String userName;
        // Name order follows the stored default language, e.g. lastName "Li" and surName "Wei"
        // give "LiWei" for a language containing "zh" and "Wei Li" otherwise.
        if (!TextUtils.isEmpty(defaultLanguage) && defaultLanguage.contains("zh")) {
            userName = lastName + surName;
        } else {
            userName = surName + " " + lastName;
        }

        if (!TextUtils.isEmpty(userName)) {
            // Removes code points above U+FFFF (most emoji) and lone surrogate chars from the name
            // before sending.
            userName = userName.replaceAll("[\\x{10000}-\\x{10ffff}\ud800-\udfff]", "");
        }
        if (!TextUtils.isEmpty(introduction)) {
            introduction = introduction.replaceAll("[\\x{10000}-\\x{10ffff}\ud800-\udfff]", "");
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("nationality", countryId);
        params.put("location", location);
        params.put("language", languageId);
        params.put("avatar", avatarUrl);
        // selfIntro is left out when empty, while the other keys are always put, even if their
        // extra was absent.
        if (!TextUtils.isEmpty(introduction)) {
            params.put("selfIntro", introduction);
        }

        // The server reply comes back through onSuccess carrying editInfoRequestCode.
        userPresenter.updateUserInfo(editInfoRequestCode, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.rlDone) {
            // Done needs either a server avatar or a local file; otherwise a hint toast is shown
            // and nothing is sent.
            if ((!TextUtils.isEmpty(avatarUrl) || !TextUtils.isEmpty(localAvatarPath))) {
                showProgress();
                // 上传头像到服务器, 传回URL, 拼接到保存信息接口
                if (!TextUtils.isEmpty(localAvatarPath)) {
                    uploadAvatar(localAvatarPath);
                } else {
                    submitUserInfo();
                }
            } else {
                showToast(getString(R.string.text_register_your_picture_hint));
            }
        } else if (v.getId() == R.id.rlPicture || v.getId() == R.id.ivAvatar) {
            onAvatarClick();
        }
    }

    private void onAvatarClick() {
        // Limited to one image, and the callback takes the first item's real path. The pick
        // replaces any restored path and becomes the file uploaded on Done.
        MediaPickerConfig.pickImages(this, 1, picked -> {
            localAvatarPath = picked.get(0).getRealPath();
            ImageLoader.getInstance().displayImage("file://" + localAvatarPath, avatarImage);
            updateDoneButton(true);
        });
    }

    //  上传头像到服务器
    private void uploadAvatar(String avatar) {
        // The uid is passed as a string; the progress shown in onClick is hidden by this callback
        // on every failure path.
        new AvatarUploader().upload(
                new File(avatar), "" + userPresenter.getLoginModel().getUid(), 2, 1,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getResString(R.string.smssdk_network_error));
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A result of 1 means success, and "message" then carries the uploaded
                            // URL. For example, result 1 with message U sets avatarUrl to U and
                            // submits. Any other result, or a response that is not valid JSON,
                            // shows the network-error toast and hides the progress.
                            boolean isSuccess = jsonObject.getInt("result") == 1;
                            if (isSuccess) {
                                String data = jsonObject.getString("message");
                                avatarUrl = data;
                                submitUserInfo();
                            } else {
                                showToast(getResString(R.string.smssdk_network_error));
                                dismissProgress();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getResString(R.string.smssdk_network_error));
                            dismissProgress();
                        }
                        // Runs after the try/catch, so the raw response is logged on success and
                        // failure alike.
                        TraceLog.printCallerLocation(response);
                    }
                });
    }

    @Override
    public void onSuccess(BaseModel baseModel, int tag) {
        // Only the profile-update reply is handled; any other tag is ignored.
        if (tag == editInfoRequestCode) {
            userModel = userPresenter.getUserModel();
            if (userModel != null) {
                // 保存完成状态
                userModel.setCompleted(1);
                userPresenter.saveUserInfo(userModel);

                // 自动登录环信
                loginPresenter.loginIm(userModel.getUid() + "");
            }

            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // "action_first_edit_complete" get it.
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("action_first_edit_complete"));

            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            
            finish();
        }
    }

    @Override
    public String getPassword() {
        // Hands back the stored login password from preferences; getAccount, by contrast, returns
        // null.
        return SharedPreferencesUtil.getString("askSpName", "askLoginModelPsd");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is registered in initView, so the null check covers a destroy before that
        // ran.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 页面退出时保存本地头像路径
        Context context = AskApplication.getInstance();
        SaveEditInfoModel infoModel = (SaveEditInfoModel) SharedPreferencesUtil
                .getPreferences(context, "askSpName", "saveLocalEditInfo");
        if (infoModel != null) {
            infoModel.setLocalAvatar(localAvatarPath);
            SharedPreferencesUtil.putPreferences(context, "askSpName", "saveLocalEditInfo", infoModel);
        }
    }

    @Override
    public void refreshView() {

    }
}
