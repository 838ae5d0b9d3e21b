/*
 * The last step of password recovery takes a new password, checks that it is 6 to 20 characters
 * after trimming, and sends it through NewRegisterPresenterImp. The fromEmail extra picks the
 * email route or the phone route. Typing runs afterTextChanged, which shows the clear icon and
 * recolours the reset label. A tap on the reset area runs submitPassword, which checks the
 * password again and starts the request. The reply reaches onSuccess tagged with its request code,
 * and the success dialog, once dismissed, opens the login screen with the account filled in and
 * closes this one.
 */
package com.solreto.zx.login.newLogin;

import android.content.DialogInterface;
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

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.presenter.impl.NewRegisterPresenterImp;
import com.solreto.zx.login.ui.Ac_Login;

import dialog.MessageDialog;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ForgotThreeActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    public EditText passwordInput;
    public RelativeLayout resetLayout;
    public TextView resetButton;
    /**
     * Set from the intent in initData. It picks the email branch in submitPassword; otherwise the
     * phone branch runs, which also needs countryCode.
     */
    public boolean fromEmail;
    public String account;
    /**
     * These request codes go to the presenter and are matched in onSuccess; either one shows the
     * same success dialog.
     */
    public final int requestPhonePassword = 123;
    public final int requestEmailPassword = 124;
    public Unregistrar unregistrar;
    public String countryCode;
    public ImageView clearButton;
    public NewRegisterPresenterImp presenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_forgot_three;
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void initData() {
        // A missing extra gives false or null. The account is the user identity for both branches
        // and is passed on to the login screen.
        fromEmail = getIntent().getBooleanExtra("fromEmail", false);
        account = getIntent().getStringExtra("account");
        countryCode = getIntent().getStringExtra("countryCode");
    }

    @Override
    public void initView() {
        passwordInput = findViewById(R.id.etPassword);
        resetLayout = findViewById(R.id.rlReset);
        resetButton = findViewById(R.id.tvReset);
        clearButton = findViewById(R.id.ivPasswordClose);
        findViewById(R.id.ivBack).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        // The request codes given to this presenter come back in onSuccess, where the result is
        // handled.
        presenter = new NewRegisterPresenterImp(this);
        passwordInput.addTextChangedListener(this);
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Opens the soft keyboard on the password field 200 ms after setup rather than at once.
        passwordInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(passwordInput, 0);
            }
        }, 200);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the same trimmed length rule as submitPassword: "abc12" (5) leaves the label grey,
        // "abc123" (6) turns it white, and 21 characters grey it again. Only the colour changes,
        // so taps still reach submitPassword, which rejects bad input with a dialog.
        String password = s.toString().trim();
        if (TextUtils.isEmpty(password)) {
            clearButton.setVisibility(View.GONE);
            setResetButtonEnabled(false);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            if (password.length() >= 6 && password.length() <= 20) {
                setResetButtonEnabled(true);
            } else {
                setResetButtonEnabled(false);
            }
        }
    }

    /**
     * Visual only: swaps the text colour between white and the unclickable colour and never
     * changes whether the label can be tapped.
     */
    private void setResetButtonEnabled(boolean enabled) {
        if (enabled) {
            resetButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            resetButton.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.ivPasswordClose) {
            // Clearing the text fires afterTextChanged, which hides this icon and greys the label.
            passwordInput.setText("");
        } else if (v.getId() == R.id.rlReset) {
            submitPassword();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        super.onSuccess(baseModel, requestCode);
        // Other request codes are left to the base handling done by super.
        if (requestCode == requestPhonePassword || requestCode == requestEmailPassword) {
            showResetSuccessDialog();
        }
    }

    private void submitPassword() {
        // Trimmed, so spaces at either end neither count toward the 6 to 20 limit nor get sent. An
        // empty field and a wrong length get different messages.
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showErrorDialog(getString(R.string.pleaseInputassword));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            showErrorDialog(getString(R.string.pwdHint));
            return;
        }
        // The progress stays up until showResetSuccessDialog dismisses it.
        showProgress();
        if (fromEmail) {
            presenter.updateEmailPassword(requestEmailPassword, account, password);
        } else {
            presenter.updatePassword(countryCode, requestPhonePassword, account, password);
        }

    }

    /**
     * The dialog cannot be closed by back or by an outside touch, so the confirm button is the way
     * out. Its cancel triggers the dismiss listener, which shows a progress that cannot be
     * cancelled, opens Ac_Login with userName set to the account and noShowToast true, then
     * finishes this screen.
     */
    public final void showResetSuccessDialog() {
        dismissProgress();
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getMessageView().setText(getString(R.string.text_forget_password_success));
        dialog.getConfirmButton().setText(getString(R.string.text_forget_password_success_btn));
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showProgressNoCancel();
                Intent intent = new Intent(ForgotThreeActivity.this, Ac_Login.class);
                intent.putExtra("userName", account);
                intent.putExtra("noShowToast", true);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Shows a one-button message with no title. Closing it leaves the user on this screen to edit
     * the password.
     */
    public final void showErrorDialog(String content) {
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getMessageView().setText(content);
        dialog.getConfirmButton().setText(getString(R.string.str_login_input_empty_dialog_ok));
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

}
