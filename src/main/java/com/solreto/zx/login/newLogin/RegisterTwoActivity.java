/*
 * Runs the second step of registration. It reads the account, invitation code and country code
 * from the launching Intent and collects a password. It submits an email registration when the
 * account contains "@" and a phone registration otherwise. Typing updates the clear button and the
 * next-button colour, and clicking next checks the same 6–20 character rule again. A successful
 * register callback stores the login model and shows a dialog that cannot be dismissed by
 * cancelling; closing it through its button completes login and closes the activity. The back icon
 * and system back both open an exit confirmation that can return to the login screen.
 */
package com.solreto.zx.login.newLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import contract.ActivityHooks;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.model.SaveRegisterInfo;
import com.solreto.zx.login.presenter.impl.LoginPresenterImp;
import com.solreto.zx.login.ui.Ac_Login;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dialog.ConfirmDialog;
import dialog.MessageDialog;

import app.region.CountryCodeLoader;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class RegisterTwoActivity extends BaseActivity implements TextWatcher,
        ActivityHooks, View.OnClickListener {

    /**
     * Bound in initView, so these are null until that has run.
     */
    public EditText passwordInput;
    public RelativeLayout nextButton;
    public TextView nextButtonText;
    public ImageView passwordClearButton;

    public Unregistrar unregistrar;
    public LoginModel loginModel;

    /**
     * Set from the "account" extra; whether it contains "@" decides which register call
     * submitRegister makes.
     */
    public String account;
    public String password;
    public String invitationCode;
    public String countryCode;

    @Override
    public String getPassword() {
        return this.password;
    }

    /**
     * Runs after the success dialog closes: it updates the cid on the server, sends a local
     * broadcast with action "Ac_Login_finish", sends "action_login_success" through
     * sendTransBroadcast, and finishes this activity.
     */
    @Override
    public void onLoginFinished() {
        //更新cid,登录完成之后
        loginPresenter.updateCidForServer();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Ac_Login_finish"));
        sendTransBroadcast("action_login_success");
        finish();
    }

    @Override
    public String getUserName() {
        return null;
    }

    public UserPresenterImp userPresenter;
    public LoginPresenterImp loginPresenter;
    /**
     * Passed to the presenter as the method code and compared in onSuccess, so only responses
     * carrying 6 or 7 are treated as registration results.
     */
    public final int emailRegisterType = 6;
    public final int phoneRegisterType = 7;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_new2_register_two;
    }

    @Override
    public void initData() {
        account = getIntent().getStringExtra("account");
        invitationCode = getIntent().getStringExtra("invitationCode");
        countryCode = getIntent().getStringExtra("countryCode");

        // Covers both a missing extra and an empty one. Element 1 of the loader's array becomes
        // the code, and "86" is used only when the loader returns null.
        if (TextUtils.isEmpty(countryCode)){
            CountryCodeLoader loader = new CountryCodeLoader(this);
            String[] countryCode_name = loader.getCountryInfo();
            if (countryCode_name != null) {
                countryCode = countryCode_name[1];
            } else {
                countryCode = "86";
            }
        }


        // Stores a freshly constructed SaveRegisterInfo under the "saveLocalRegister" key each
        // time this screen loads its data.
        SaveRegisterInfo saveRegisterInfo = new SaveRegisterInfo();
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(), "askSpName", "saveLocalRegister",saveRegisterInfo);

        // Both presenters take this activity as their callback and must exist before
        // submitRegister or onLoginFinished runs.
        userPresenter = new UserPresenterImp(this);
        loginPresenter = new LoginPresenterImp(this);
    }

    @Override
    public void initView() {
        passwordInput = findViewById(R.id.etPassword);
        nextButton = findViewById(R.id.rlNext);
        nextButtonText = findViewById(R.id.tvNext);
        passwordClearButton = findViewById(R.id.ivPasswordClose);

        findViewById(R.id.ivBack).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        passwordClearButton.setOnClickListener(this);
        passwordInput.addTextChangedListener(this);

        // Delays the soft-keyboard request by 200 ms so it runs after initView returns rather than
        // while the views are still being set up.
        passwordInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(passwordInput, 0);
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            showExitDialog();
        } else if (view.getId() == R.id.rlNext) {
            // Trimmed before checking, so "  abc123 " becomes "abc123" (6 characters) and passes.
            password = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showInfoDialog(getString(R.string.pleaseInputassword));
                return;
            }
            // Both bounds are inclusive: 5 or 21 characters are rejected and 6 or 20 are accepted.
            if (password.length() < 6 || password.length() > 20) {
                showInfoDialog(getString(R.string.pwdHint));
                return;
            }

            submitRegister();
        } else if (view.getId() == R.id.ivPasswordClose) {
            passwordInput.setText("");
        }
    }

    /**
     * Changes only the text colour; the button stays clickable, which is why onClick validates
     * again.
     */
    private void updateNextButtonColor(boolean enabled) {
        if (enabled) {
            nextButtonText.setTextColor(getResources().getColor(R.color.white));
        } else {
            nextButtonText.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        }
    }

    /**
     * The progress indicator cannot be cancelled, and the success path dismisses it in
     * showRegisterSuccessDialog. Only the email request carries the invitation code.
     */
    private void submitRegister() {
        showProgressNoCancel();
        if (account.contains("@")) {
            userPresenter.registerByEmail(invitationCode, countryCode, account, password, emailRegisterType);
        } else {
            userPresenter.register(countryCode, account, password, phoneRegisterType);
        }

    }

    private void showExitDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.getTitleView().setText(getString(R.string.text_register_exit_dialog_title));
        confirmDialog.getContentView().setText(getString(R.string.text_register_exit_dialog_content));
        confirmDialog.getLeftButton().setText(getString(R.string.text_register_exit_dialog_left));
        confirmDialog.getRightButton().setText(getString(R.string.text_register_exit_dialog_right));

        // The left button leaves registration by opening Ac_Login and finishing this screen, while
        // the right button only closes the dialog.
        confirmDialog.getLeftButton().setOnClickListener((view) -> {
            confirmDialog.cancel();
            startActivity(new Intent(RegisterTwoActivity.this, Ac_Login.class));
            finish();
        });

        confirmDialog.getRightButton().setOnClickListener((view) -> confirmDialog.cancel());
        confirmDialog.show();

    }

    private void showInfoDialog(String message) {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getContentView().setText(message);
        dialog.getConfirmButton().setText(getString(R.string.str_login_input_empty_dialog_ok));

        dialog.getConfirmButton().setOnClickListener((v) -> dialog.cancel());

        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Uses the same trimmed 6–20 rule as onClick, so white text means a click will pass
        // validation.
        String text = editable.toString().trim();
        if (TextUtils.isEmpty(text)) {
            passwordClearButton.setVisibility(View.GONE);
            updateNextButtonColor(false);
        } else {
            passwordClearButton.setVisibility(View.VISIBLE);
            if (text.length() >= 6 && text.length() <= 20) {
                updateNextButtonColor(true);
            } else {
                updateNextButtonColor(false);
            }
        }
    }

    @Override
    public void onSuccess(BaseModel model, int method) {
        // Responses with other method codes are ignored here.
        if (method == emailRegisterType || method == phoneRegisterType) {
            // 保存手机号码和登录后的用户信息到sharedPreferences
            SharedPreferencesUtil.putString("askSpName", "loginPhoneNum", account);
            // Assumes the response data of a register call is a LoginModel.
            loginModel = (LoginModel) model.getData();
            loginPresenter.saveLoginModel(loginModel);
            showRegisterSuccessDialog();
        }
    }

    /**
     * Because setCancelable is false, the confirm button is the only way to close the dialog. Its
     * cancel triggers the dismiss listener, which shows progress again and calls onLoginFinished.
     */
    public final void showRegisterSuccessDialog() {
        dismissProgress();
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getContentView().setText(getString(R.string.text_register_success));
        dialog.getConfirmButton().setText(getString(R.string.text_register_success_btn));
        dialog.getConfirmButton().setOnClickListener((v) -> dialog.cancel());
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dialogInterface -> {
            showProgressNoCancel();
            onLoginFinished();
        });
        dialog.show();
    }

    /**
     * Releases the keyboard-visibility registration only if one was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    /**
     * Enabled from creation, so system back always shows the exit dialog instead of closing the
     * screen.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showExitDialog();
        }
    };

    {
        // Instance initializers run in textual order during construction, so backPressedCallback
        // is already assigned here. The callback is tied to this activity's lifecycle as its
        // owner.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }
}
