/*
 * A settings screen that sends each row to its own task: password reset by email or phone, direct
 * password change, sign-out, account cancellation, and in-app pages for the agreement, the privacy
 * policy and two information lists. Signing out and a successful cancellation share one path.
 * signOut clears the stored session, opens the home screen flagged with signOut, and finishes this
 * screen. Cancellation goes through a confirm dialog, then a presenter request tagged with
 * cancelRequestCode, then onSuccess, which stops the main service before signing out. Rows that
 * need a signed-in user are hidden in initData when there is no login model.
 */
package com.solreto.zx.user.ui;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.newLogin.ForgotEmailActivity;
import com.solreto.zx.login.newLogin.ForgotPhoneActivity;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.version1.ui.ChangePasswordActivity;
import com.solreto.zx.version1.ui.FunctionHomeActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.weight.dialog.AcUserAgreement;

import app.region.LocaleUtils;

import app.config.ApiUrls;

import dialog.ConfirmDialog;

import toolbar.ToolbarConfig;

import io.agora.onetoone.manager.VideoCallManager;

public class Ac_Setting extends BaseActivity implements View.OnClickListener {

    public TextView changePwText;

    public TextView logoutText;

    public View cancellationLine;

    public View cancellationButton;

    public View changePasswordLine;

    public View changePasswordButton;

    public View userPolicyButton;

    public View userAgreementButton;

    public View collectedInfoListButton;

    public View collectedInfoListLine;

    public View sdkShareListButton;

    public View sdkShareListLine;

    public IUserPresenter presenter;

    /**
     * This tags the cancel-account request so onSuccess can tell its reply apart from others.
     */
    public int cancelRequestCode = 1923;

    /**
     * The saved language is read once, when the activity is constructed, and appended to the
     * agreement and policy URLs. A language change made after this screen opens does not affect
     * those links.
     */
    public String agreementUrlSuffix = LocaleUtils.getSavedLanguage();

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_setting;
    }

    @Override
    public void initData() {
        // This uses the presenter from initView. A null login model means nobody is signed in, so
        // logout, cancellation and password change are hidden.
        if(presenter.getLoginModel() == null) {
            logoutText.setVisibility(View.GONE);
            cancellationButton.setVisibility(View.GONE);
            changePasswordButton.setVisibility(View.GONE);
            changePasswordLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        changePwText = findViewById(R.id.btChangePw);
        logoutText = findViewById(R.id.btLogout);

        cancellationLine = findViewById(R.id.cancellationLine);
        cancellationButton = findViewById(R.id.btCancellation);
        changePasswordLine = findViewById(R.id.changePasswordLine);
        changePasswordButton = findViewById(R.id.btChangePassword);
        userPolicyButton = findViewById(R.id.btUserPolicy);
        userAgreementButton = findViewById(R.id.btUserAgreement);
        collectedInfoListButton = findViewById(R.id.btCollectedInfoList);
        collectedInfoListLine = findViewById(R.id.collectedInfoListLine);
        sdkShareListButton = findViewById(R.id.btSdkShareList);
        sdkShareListLine = findViewById(R.id.sdkShareListLine);

        changePwText.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        cancellationButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        userAgreementButton.setOnClickListener(this);
        userPolicyButton.setOnClickListener(this);
        collectedInfoListButton.setOnClickListener(this);
        sdkShareListButton.setOnClickListener(this);

        // The presenter is created after the views are bound. initData depends on it.
        presenter = new UserPresenterImp(this);
        setToolBar(new ToolbarConfig(getString(R.string.setting)));
    }

    @Override
    public void onClick(View v) {
        // There are two separate password rows. btChangePw opens a dialog that picks an email or
        // phone reset flow, while btChangePassword opens the change-password screen directly.
        if (v.getId() == R.id.btChangePw){ // Edit password
            showChangePasswordDialog();
        }else if (v.getId() == R.id.btLogout){ // Logout
            signOut();
        }else if (v.getId() == R.id.btCancellation){ // Cancel account
            showCancelAccountDialog();
        }else if (v.getId() == R.id.btChangePassword){ // Change password
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
        }else if (v.getId() == R.id.btUserAgreement){ // User agreement
            Intent intent = new Intent(this, AcUserAgreement.class);
            // Both rows open the same viewer with the language suffix appended. The
            // isUserAgreement flag is the only thing that tells the two pages apart.
            intent.putExtra("url", ApiUrls.userAgreementUrl + agreementUrlSuffix);
            intent.putExtra("isUserAgreement", true);
            startActivity(intent);
        }else if (v.getId() == R.id.btUserPolicy){ // Privacy policy
            Intent intent = new Intent(this, AcUserAgreement.class);
            intent.putExtra("url", ApiUrls.privacyPolicyUrl + agreementUrlSuffix);
            intent.putExtra("isUserAgreement", false);
            startActivity(intent);
        }else if (v.getId() == R.id.btCollectedInfoList){ // collected information list
            // These pages use the same viewer but pass a titleText extra instead of the
            // isUserAgreement flag.
            openWebPage("https://docs.example/collected_personal_information_list.html", getString(R.string.text_collected_personal_info_list));
        }else if (v.getId() == R.id.btSdkShareList){ // third party sdk share list
            openWebPage("https://docs.example/third_party_sdk_sharing_list.html", getString(R.string.text_third_party_sdk_share_list));
        }
    }

    // logout
    public final void signOut() {
        // The progress shown here is dismissed in navigateToHome. Clearing and navigation run one
        // after the other on this thread.
        showProgress(getResString(R.string.exiting));
        clearUserSession();
        navigateToHome();
    }

    // Destroy personal information
    public final void clearUserSession() {
        // The cached user info and login model are cleared through the presenter. Then the cid and
        // stored password keys under askSpName are blanked, the saved local user info is dropped,
        // and the video call manager is destroyed.
        presenter.saveUserInfo(null);
        presenter.saveLoginModel(null);
        SharedPreferencesUtil.putString("askSpName", "cid","");
        SharedPreferencesUtil.putString("askSpName", "askLoginModelPsd","");
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "save_local_user_info",null);

        VideoCallManager.Companion.getInstance().destroy();
    }

    // Return to the home page
    public final void navigateToHome() {
        dismissProgress();
        Intent intent = new Intent(this, FunctionHomeActivity.class);
        // The signOut extra tells the home screen that this launch follows a sign-out.
        intent.putExtra("signOut", true);
        startActivity(intent);
        finish();
        // The global login flag is reset only after finish is called, so from then on requests see
        // the user as logged out.
        BaseRequest.loginSuccess = false;
    }
    public final void openWebPage(String url, String titleText) {
        Intent intent = new Intent(this, AcUserAgreement.class);
        intent.putExtra("url", url);
        intent.putExtra("titleText", titleText);
        startActivity(intent);
    }

    @Override
    public void onSuccess(BaseModel model, int successRequest) {
        super.onSuccess(model, successRequest);
        if (successRequest == cancelRequestCode) {
            // The service is stopped only if an instance exists, and sign-out runs either way.
            // Without signOut here, the deleted account's session would stay stored.
            Service service = MainService.getInstance();
            if(null != service){
                service.stopSelf();
            }
            signOut();
        }
    }

    public final void showCancelAccountDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleText().setText(getString(R.string.text_dialog_hint));
        String content = getString(R.string.text_cancellation_of_account_content);
        dialog.getContentText().setText(content);
        dialog.getCancelButton().setText(getString(R.string.text_exit_cancel));
        dialog.getConfirmButton().setText(getString(R.string.text_exit_sure));
        // The confirm label is drawn in grey.
        dialog.getConfirmButton().setTextColor(getResources().getColor(R.color.color_666666));

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The dialog closes before the request is sent. Nothing local is cleared until the
                // reply carrying cancelRequestCode reaches onSuccess.
                presenter.cancelAccount(cancelRequestCode);
            }
        });
        dialog.show();
    }


    public final void showChangePasswordDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        String title = getString(R.string.text_create_dialog_type_title);
        String content = getString(R.string.text_create_dialog_type_content);
        String strEmail = getString(R.string.text_create_dialog_type_email);
        String strMobile = getString(R.string.text_create_dialog_type_mobile);
        dialog.getTitleText().setText(title);
        dialog.getContentText().setText(content);
        // The left button leads to the phone reset flow and the right button to the email reset
        // flow. The listeners below must keep this pairing.
        dialog.getLeftButton().setText(strMobile);
        dialog.getRightButton().setText(strEmail);

        dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(Ac_Setting.this, ForgotEmailActivity.class);
                startActivity(intent);
            }
        });

        dialog.getLeftButton().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.cancel();
                Intent intent = new Intent(Ac_Setting.this, ForgotPhoneActivity.class);
                startActivity(intent);
            }
        });

        dialog.show();
    }

}
