/*
 * Finishes sign-up by collecting a username and an avatar, then running a chain of asynchronous
 * steps. A save click checks both fields and sends a phone or email registration, chosen by the
 * fromEmail extra that initData reads. Each request carries a function code that comes back to
 * onSuccess, which picks the next step. A registration code stores the account and login model and
 * starts the avatar upload. The upload callback sets avatarUrl and requests the profile update,
 * and the update code starts the IM login. In this class the progress shown at save time is
 * dismissed only when the upload fails, is rejected or cannot be parsed.
 */
package com.solreto.zx.login.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import utils.MediaPickerConfig;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import contract.ActivityHooks;
import contract.IUserInfoView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.presenter.impl.LoginPresenterImp;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.zhy.http.okhttp.callback.StringCallback;

import app.region.TraceLog;

import contract.IUserInfoFields;

import upload.AvatarUploader;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Ac_CompleteInfo extends BaseActivity implements IUserInfoView, IUserInfoFields, ActivityHooks, View.OnClickListener {
    public ImageView avatarView;
    public EditText usernameInput;
    public View topLayout;
    public UserPresenterImp userPresenter;
    public LoginPresenterImp loginPresenter;

    public final int unusedRequestType = 5;
    public final int updateInfoType = 4;
    public final int emailRegisterType = 12;
    public final int phoneRegisterType = 13;

    /**
     * Set once in initData; it decides which credentials are sent and which ones getPassword and
     * getAccount return.
     */
    public boolean fromEmail;
    public String countryCode;
    public String phone;
    public String phonePassword;
    public String email;
    public String mailPassword;
    public String avatarPath;
    public String avatarUrl = "";

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_register_complete_info;
    }

    @Override
    public void initData() {
        userPresenter = new UserPresenterImp(getBaseView());
        loginPresenter = new LoginPresenterImp(this);

        // countryCode is read in both branches. The email branch leaves phone and phonePassword
        // null, and the phone branch leaves email and mailPassword null.
        Intent intent = getIntent();
        fromEmail = intent.getBooleanExtra("fromEmail", false);
        if (fromEmail) {
            countryCode = intent.getStringExtra("countryCode");
            email = intent.getStringExtra("email");
            mailPassword = intent.getStringExtra("mailPassword");
        } else {
            countryCode = intent.getStringExtra("countryCode");
            phone = intent.getStringExtra("phone");
            phonePassword = intent.getStringExtra("phonePwd");
        }
    }

    @Override
    public void initView() {
        avatarView = findViewById(R.id.imgAvatar);
        usernameInput = findViewById(R.id.etPhone);
        topLayout = findViewById(R.id.pl_top);

        avatarView.setOnClickListener(this);
        findViewById(R.id.btSave).setOnClickListener(this);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setStatusBar() {

    }

    public final void pickAvatar() {
        // Asks for a single image. The callback keeps the real path of the first pick and previews
        // it, and a later pick replaces the earlier one.
        MediaPickerConfig.pickImages(this, 1, picked -> {
            avatarPath = picked.get(0).getRealPath();
            ImageLoader.getInstance().displayImage("file://" + avatarPath, avatarView);
        });
    }

    public final boolean checkInput() {
        if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
            showToast(getString(R.string.pleaseEnterYourUsername));
            return false;
        }
        // The avatar is required because a successful registration goes straight on to upload
        // avatarPath.
        if (TextUtils.isEmpty(avatarPath)) {
            showToast(getString(R.string.pleaseSetUpYourHead));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgAvatar) {
            pickAvatar();
        } else if (id == R.id.btSave && checkInput()) {
            showProgress();
            submitRegistration();
        }
    }

    public final void submitRegistration() {
        // Codes 12 and 13 are passed so that onSuccess can tell a registration result apart from
        // the later profile update, which uses code 4.
        if (fromEmail) {
            userPresenter.registerByEmail("", countryCode, email, mailPassword, emailRegisterType);
        } else {
            userPresenter.register(countryCode, phone, phonePassword, phoneRegisterType);
        }
    }

    private void uploadAvatar(String filePath) {
        AvatarUploader uploader = new AvatarUploader();
        // This is read after onSuccess has saved the new login model. Joining with an empty string
        // turns the numeric uid into text.
        String uid = userPresenter.getLoginModel().getUid() + "";
        uploader.upload(new File(filePath), uid, 2, 1, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-integer result field throws JSONException and lands in the
                    // catch below, which gives the same toast as a rejected upload.
                    int result = jsonObject.getInt("result");
                    // Only result 1 continues the chain; any other value shows a message and
                    // dismisses the progress.
                    if (result == 1) {
                        String imgUrl = jsonObject.getString("message");

                        // Stored before updateUserInfo so that getAvatar returns the new URL
                        // while the update request is built.
                        avatarUrl = imgUrl;
                        // Update user info with new avatar URL:
                        userPresenter.updateUserInfo(updateInfoType);
                    } else {
                        showToast(getResString(R.string.smssdk_network_error));
                        dismissProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getResString(R.string.smssdk_network_error));
                    dismissProgress();
                }
                // Runs after every reply that reaches onResponse, whether the upload succeeded,
                // was rejected or could not be parsed.
                TraceLog.printCallerLocation(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only ends the progress, with no toast, unlike a rejected
                // reply.
                dismissProgress();
            }
        });
    }

    @Override
    public void onSuccess(BaseModel result, int function) {
        // updateInfoType is the last step: with the profile updated, the IM login is started, and
        // onLoginSuccess then opens the main screen.
        if (function == updateInfoType) {
            LoginModel loginModel = loginPresenter.getLoginModel();
            String userId = loginModel.getUid() + "";
            loginPresenter.loginIm(userId);
        } else if (function == emailRegisterType || function == phoneRegisterType) {
            // The key is named for phone numbers, but on the email path it holds the email
            // address.
            String accountName = fromEmail ? email : phone;
            SharedPreferencesUtil.putString("askSpName", "loginPhoneNum", accountName);
            // The registration reply carries a LoginModel. It is saved before uploadAvatar, which
            // reads its uid from a login model.
            LoginModel loginModel = (LoginModel) result.getData();
            loginPresenter.saveLoginModel(loginModel);
            loginPresenter.updateCidForServer();
            uploadAvatar(avatarPath);
        }
    }

    // Opens the main screen once login has finished.
    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void onRequestFailed(int function) {
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(Ac_CompleteInfo.this,s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getUsername() {
        return usernameInput.getText().toString().trim();
    }

    /**
     * Sex is always "0", and the other optional profile fields this screen does not collect return
     * null.
     */
    @Override
    public String getSex() {
        return "0";
    }

    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public String getIndustry() {
        return null;
    }

    /**
     * Returns the password that came with the chosen sign-up method; the other password field is
     * null.
     */
    @Override
    public String getPassword() {
        return fromEmail ? mailPassword : phonePassword;
    }

    @Override
    public String getPost() {
        return null;
    }

    public String getRealName() {
        return null;
    }

    @Override
    public String getIntroduction() {
        return null;
    }

    @Override
    public String getAccount() {
        return fromEmail ? email : phone;
    }

    @Override
    public String getAvatar() {
        return avatarUrl;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    public String getSignature() {
        return null;
    }
}
