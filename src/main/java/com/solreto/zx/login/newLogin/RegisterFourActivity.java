/*
 * Collects a profile picture as the last registration step, then registers the account, uploads
 * the picture and updates the profile. Done submits registration through the user presenter, and
 * each server reply returns to onSuccess tagged with one of the request-code fields. Those replies
 * chain: registration success stores the login model and starts the upload, and upload success
 * triggers a profile update that reads its values back through the IUserInfoView getters. Profile
 * success shows a dialog whose dismissal starts the IM login, and onLoginSuccess opens the main
 * screen. The chosen image path is written to shared preferences in onStop and restored in
 * initData.
 */
package com.solreto.zx.login.newLogin;

import utils.MediaPickerConfig;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import contract.ActivityHooks;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.model.SaveRegisterInfo;
import com.solreto.zx.login.presenter.impl.LoginPresenterImp;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import app.region.CountryCodeLoader;
import app.region.TraceLog;

import contract.IUserInfoView;

import dialog.MessageDialog;

import java.io.File;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import upload.AvatarUploader;

public class RegisterFourActivity extends BaseActivity implements IUserInfoView, ActivityHooks, View.OnClickListener {

    TextView doneText;
    RelativeLayout doneLayout;

    RelativeLayout pictureLayout;
    RoundedImageView avatarView;
    private String password;
    private String lastName;
    private String surName;

    String countryCode;
    String account;

    /**
     * Local file path of the chosen picture, set by loadSavedAvatar or the picker; Done refuses to
     * submit while it is empty, and onStop writes it back to preferences.
     */
    String avatarPath;

    private UserPresenterImp userPresenter;
    private LoginPresenterImp loginPresenter;
    /**
     * Assigned only when a registration reply arrives in onSuccess; the result dialog's dismiss
     * listener reads its uid for the IM login.
     */
    LoginModel loginModel;
    Unregistrar keyboardUnregistrar;

    /**
     * Request codes handed to the presenters and echoed back as the api argument of onSuccess, so
     * the four values must stay distinct.
     */
    final int updateInfoCode = 4;
    final int sendCodeType = 5;
    final int registerEmailType = 6;
    final int registerPhoneType = 7;

    /**
     * Filled from the upload response's message field and returned by getAvatar, so the profile
     * update sends whatever the upload reported. It stays empty until an upload succeeds.
     */
    String nickname = "";

    //==========

    /**
     * 根据是否已选择头像切换完成按钮的样式
     * @param num
     */
    private void updateDoneButton(boolean num){
        if (num){
            // True gives the enabled look once a picture exists; false gives the greyed look.
            doneLayout.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
            doneText.setTextColor(getResources().getColor(R.color.color_246397));
        }else {
            doneLayout.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
            doneText.setTextColor(getResources().getColor(R.color.color_login_unClick));
        }
    }

    /**
     * 上传头像
     * @param avatarPath
     */
    private void uploadAvatar(String avatarPath){
        // The member id is the uid from the user presenter's login model, turned into a string by
        // concatenating an empty string.
        String memberId = userPresenter.getLoginModel().getUid() + "";
        int role = 2;
        int entity = 1;
        new AvatarUploader().upload(new File(avatarPath), memberId, role, entity, new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    // Only result 1 counts as success; its message becomes the value getAvatar
                    // returns, and updateUserInfo's reply comes back to onSuccess as
                    // updateInfoCode.
                    if(result == 1){
                        String message = jsonObject.getString("message");
                        nickname = message;
                        userPresenter.updateUserInfo(updateInfoCode);
                    }else {
                        showToast(getResString(R.string.smssdk_network_error));
                        showRegisterResult(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getResString(R.string.smssdk_network_error));
                    showRegisterResult(false);
                }
                // Logs the raw response whether or not the upload succeeded.
                TraceLog.printCallerLocation(s);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Transport failures show the exception text instead of the generic network
                // message.
                showToast(e.getMessage());
                showRegisterResult(false);
            }
        });

    }

    /**
     * 加载保存的头像文件
     */
    private void loadSavedAvatar(){
        // Reads the register info stored under this key; when nothing is stored, or it has no
        // local avatar, the done button keeps its disabled look.
        SaveRegisterInfo saveRegisterInfo = (SaveRegisterInfo) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister");
        if (saveRegisterInfo != null) {
            String localAvatar = saveRegisterInfo.getLocalAvatar();
            if (!TextUtils.isEmpty(localAvatar)) {
                avatarPath = localAvatar;
                // 使用ImageLoader加载图片
                ImageLoader.getInstance().displayImage("file://" + localAvatar, avatarView);
                updateDoneButton(true);
            }
        }
    }

    /**
     * 提交注册
     */
    private void submitRegistration(){
        // The non-cancellable progress stays up through registration, upload and profile update
        // until showRegisterResult dismisses it.
        showProgressNoCancel();
        if (account.contains("@")){
            userPresenter.registerByEmail("", countryCode, account, password, registerEmailType);
        }else{
            userPresenter.register(countryCode, account, password, registerPhoneType);
        }
    }

    private void openAvatarPicker() {
        // The picker is limited to one image, so the first entry is the picked file.
        MediaPickerConfig.pickImages(this, 1, picked -> {
            avatarPath = picked.get(0).getRealPath();
            ImageLoader.getInstance().displayImage("file://" + avatarPath, avatarView);
            updateDoneButton(true);
        });
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_new2_register_four;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        password = intent.getStringExtra("password");
        lastName = intent.getStringExtra("lastName");
        surName = intent.getStringExtra("surName");
        countryCode = intent.getStringExtra("countryCode");
        // Without a country code extra, index 1 of the loader's country info is used, and "86"
        // when the loader returns null.
        if (TextUtils.isEmpty(countryCode)){
            CountryCodeLoader countryCodeLoader = new CountryCodeLoader(this);
            String[] strings = countryCodeLoader.getCountryInfo();
            if (strings != null) {
                countryCode = strings[1];
            }else{
                countryCode = "86";
            }
        }
        // loadSavedAvatar updates avatarView and the done button, so it relies on initView having
        // bound those views already.
        loadSavedAvatar();
    }

    @Override
    public void initView() {
        pictureLayout = findViewById(R.id.rlPicture);
        avatarView = findViewById(R.id.ivAvatar);
        doneLayout = findViewById(R.id.rlDone);
        doneText = findViewById(R.id.tvDone);
        
        findViewById(R.id.ivBack).setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        
        userPresenter = new UserPresenterImp(this);
        loginPresenter = new LoginPresenterImp(this);
    }

    /**
     * Dismisses the progress from submitRegistration, and the dialog's dismiss listener starts the
     * IM login, whose success reaches onLoginSuccess.
     */
    private void showRegisterResult(boolean next){
        dismissProgress();
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.getTitleText().setVisibility(View.GONE);
        messageDialog.getContentText().setText(getString(R.string.text_register_success));
        messageDialog.getConfirmButton().setText(getString(R.string.text_register_success_btn));
        messageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.cancel();
            }
        });
        // With cancel disabled, back and outside touches cannot close the dialog, so only the
        // confirm button's cancel reaches the dismiss listener and the login.
        messageDialog.setCancelable(false);
        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showProgressNoCancel();
                loginPresenter.loginIm(loginModel.getUid() + "");
            }
        });
        messageDialog.show();
    }

    public void onFailed(int code) {
    }

    @Override
    public void onSuccess(BaseModel baseModel, int api) {
        switch(api){
            case sendCodeType:
                break;
            case registerEmailType:
            case registerPhoneType:
                //注册成功
                SharedPreferencesUtil.putString("askSpName", "loginPhoneNum", account);
                loginModel = (LoginModel) baseModel.getData();
                loginPresenter.saveLoginModel(loginModel);
                // onClick only submits with a non-empty avatarPath, so the upload always has a
                // file path.
                uploadAvatar(avatarPath);
                break;
            case updateInfoCode:
                showRegisterResult(true);
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Called after the IM login; finishing removes this step from the back stack once the main
        // screen opens.
        loginPresenter.updateCidForServer();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getAvatar() {
        return nickname;
    }

    @Override
    public String getSex() {
        // The profile update always sends "0" as sex.
        return "0";
    }

    @Override
    public String getIndustry() {
        return null;
    }

    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public String getPost() {
        return null;
    }

    @Override
    public String getIntroduction() {
        return null;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getUsername() {
        // String concatenation turns a missing extra into the text "null"; surName "Li" and
        // lastName "Wei" give "Li Wei".
        String sname = surName + " " + lastName;
        return sname;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }else if (v.getId() == R.id.rlDone){
            // Done needs a picture first; otherwise only a hint toast appears.
            if (TextUtils.isEmpty(avatarPath)) {
                showToast(getString(R.string.text_register_your_picture_hint));
            } else {
                // 下一步操作，如提交注册信息
                submitRegistration();
            }
        }else if (v.getId() == R.id.rlPicture || v.getId() == R.id.ivAvatar) {
            openAvatarPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardUnregistrar != null) keyboardUnregistrar.unregister();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only updates register info that is already stored, and writes the current avatarPath
        // even when it is null.
        SaveRegisterInfo saveRegisterInfo = (SaveRegisterInfo) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister");
        if (saveRegisterInfo != null) {
            saveRegisterInfo.setLocalAvatar(avatarPath);
            SharedPreferencesUtil.putPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister", saveRegisterInfo);
        }
    }


}
