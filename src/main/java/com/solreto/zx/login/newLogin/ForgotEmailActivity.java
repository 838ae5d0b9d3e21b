/*
 * Starts password recovery by email. A text watcher shows or hides the clear icon and recolours
 * the verify button from a format check. Tapping verify repeats the check and asks the server
 * whether the address is registered. A registered address triggers an email code request and opens
 * ForgotTwoActivity with the address and fromEmail set to true. An unregistered one, reported
 * through onCodeError, shows a toast.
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

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.presenter.impl.NewRegisterPresenterImp;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dialog.MessageDialog;

import app.region.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ForgotEmailActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

  public EditText emailEdit;
  public RelativeLayout verifyLayout;
  public TextView verifyText;
  public ImageView emailClearButton;

  public String email;

  public NewRegisterPresenterImp registerPresenter;
  public UserPresenterImp userPresenter;

  /**
   * accountCheckRequestCode tags the registration check; emailCodeRequestCode tags the code
   * request, which onSuccess does not act on.
   */
  public final int accountCheckRequestCode = 123;

  public Unregistrar keyboardUnregistrar;
  public final int emailCodeRequestCode = 1234;

  @Override
  public int getContentViewId(Bundle savedInstanceState) {
    return R.layout.ac_forgot_email;
  }

  @Override
  public void setStatusBar() {

  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {
    emailEdit = (EditText) findViewById(R.id.etEmail);
    verifyLayout = (RelativeLayout) findViewById(R.id.rlVerifyAccount);
    verifyText = (TextView) findViewById(R.id.tvVerifyAccount);
    emailClearButton = (ImageView) findViewById(R.id.ivEmailClose);

    findViewById(R.id.ivBack).setOnClickListener(this);
    verifyLayout.setOnClickListener(this);
    emailClearButton.setOnClickListener(this);

    registerPresenter = new NewRegisterPresenterImp(this);
    userPresenter = new UserPresenterImp(this);

    emailEdit.addTextChangedListener(this);

    emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
      }
    });

    // 延迟200ms再弹出键盘
    emailEdit.postDelayed(new Runnable() {
      @Override
      public void run() {
        // inputMethodManager comes from BaseActivity; the delay gives the field time to be laid
        // out before the keyboard is requested.
        inputMethodManager.showSoftInput(emailEdit, 0);
      }
    }, 200);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Also runs after the clear icon's setText(""), which hides the icon again and greys the
    // button.
    String email = s.toString().trim();
    if (TextUtils.isEmpty(email)) {
      emailClearButton.setVisibility(View.GONE);
    } else {
      emailClearButton.setVisibility(View.VISIBLE);
    }
    boolean isEmailFormat = isValidEmail(email);
    if (!isEmailFormat) {
      setVerifyButtonEnabled(false);
    } else {
      setVerifyButtonEnabled(true);
    }
  }

  /**
   * Only the text colour changes; the button stays clickable, so checkEmailRegistered repeats the
   * validation itself.
   */
  public final void setVerifyButtonEnabled(boolean enabled) {
    if (enabled) {
      verifyText.setTextColor(getResources().getColor(R.color.white));
    } else {
      verifyText.setTextColor(getResources().getColor(R.color.color_login_unClick_new));
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.ivBack) {
      finish();
    } else if (v.getId() == R.id.rlVerifyAccount) {
      checkEmailRegistered();
    } else if (v.getId() == R.id.ivEmailClose) {
      emailEdit.setText("");
    }
  }

  @Override
  public void onError(int requestCode) {
    super.onError(requestCode);
  }

  @Override
  public void onCodeError(int code, String message, int requestCode) {
    // Only a failed registration check is reported; errors for the email code request are not
    // handled here.
    if (requestCode == accountCheckRequestCode) {
      // 账号未注册
      showToast(getResString(R.string.text_account_not_registered));
    }
  }

  @Override
  public void onSuccess(BaseModel baseModel, int tag) {
    super.onSuccess(baseModel, tag);
    if (tag == accountCheckRequestCode) {
      // The code request is fired and the next screen opened at once, without waiting for the code
      // reply. The email used is the field captured in checkEmailRegistered.
      registerPresenter.getEmailCode(emailCodeRequestCode, email, "1");
      Intent intent = new Intent(this, ForgotTwoActivity.class);
      intent.putExtra("email", email);
      intent.putExtra("fromEmail", true);
      startActivity(intent);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (keyboardUnregistrar != null) {
      keyboardUnregistrar.unregister();
    }
  }

  public final void checkEmailRegistered() {
    // Stored in the field because onSuccess reads it when the server reply arrives.
    email = emailEdit.getText().toString().trim();
    if (TextUtils.isEmpty(email)) {
      ToastUtils.getInstance().showShortToast(this, getString(R.string.inputEmail));
    } else {
      if (!isValidEmail(email)) {
        // 账号不合法
        showEmailErrorDialog();
      } else {
        // A non-cancellable progress dialog covers the check, so the user cannot start a second
        // check while one is pending.
        showProgressNoCancel();
        userPresenter.checkUserIsRegister(accountCheckRequestCode, email);
      }
    }
  }

  /**
   * matches() must cover the whole string, and the pattern is compiled on every call, including
   * every keystroke from afterTextChanged.
   */
  public final boolean isValidEmail(String email) {
    String pattern =
        "^\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}";
    Pattern r;
    Matcher m;
    r = Pattern.compile(pattern);
    m = r.matcher(email);
    return m.matches();
  }

  public final void showEmailErrorDialog() {
    final MessageDialog dialog = new MessageDialog(mContext);
    dialog.getTitleView().setText(getString(R.string.text_register_error_email_dialog_title));
    dialog.getMessageView().setText(getString(R.string.text_register_error_email_dialog_content));
    dialog.getButtonView().setText(getString(R.string.text_register_error_email_dialog_btn));
    dialog.getButtonView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.cancel();
      }
    });
    dialog.show();
  }
}
