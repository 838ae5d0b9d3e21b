/*
 * Starts password recovery by phone number, mirroring the email screen. A default dialling code
 * comes from CountryCodeLoader and can be replaced by a pick from Ac_CountryList. A trimmed number
 * of at least six characters is sent for a registration check. If registered, an SMS captcha is
 * requested and ForgotTwoActivity opens with the phone and dialling code; if not, a toast is
 * shown. The screen also restyles the input underline on focus and recolours the navigation bar
 * while the keyboard is shown.
 */
package com.solreto.zx.login.newLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.StatusBarUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.presenter.impl.LoginRegisterPresenterImp;
import com.solreto.zx.login.ui.Ac_CountryList;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import dialog.MessageDialog;

import app.region.CountryCodeLoader;

import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ForgotPhoneActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

  public EditText phoneEdit;
  public RelativeLayout verifyLayout;
  public TextView verifyText;
  public ImageView phoneClearButton;
  public TextView countryCodeText;
  public View accountLine;

  public String countryId, countryCode;

  public String phone;

  public UserPresenterImp userPresenter;
  public LoginRegisterPresenterImp phonePresenter;

  /**
   * Tags that let onSuccess, onCodeError and onActivityResult tell the registration check, the
   * country picker and the captcha request apart.
   */
  public final int checkPhoneRequestCode = 112;
  public final int countryListRequestCode = 113;
  public final int verifyCodeRequestCode = 114;

  public Unregistrar keyboardUnregistrar;

  public String className = ForgotPhoneActivity.class.getSimpleName();

  @Override
  public int getContentViewId(Bundle savedInstanceState) {
    return R.layout.ac_forgot_phone;
  }

  @Override
  public void setStatusBar() {
    StatusBarUtil.setColor(this, getResources().getColor(R.color.color_246397), 0);
    getWindow().setNavigationBarColor(getResources().getColor(R.color.color_246397));
    StatusBarUtil.setLightMode(this);
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {
    phoneEdit = (EditText) findViewById(R.id.etPhone);
    verifyLayout = (RelativeLayout) findViewById(R.id.rlVerifyAccount);
    verifyText = (TextView) findViewById(R.id.tvVerifyAccount);
    phoneClearButton = (ImageView) findViewById(R.id.ivPhoneClose);
    countryCodeText = (TextView) findViewById(R.id.tvCountryCode);
    accountLine = findViewById(R.id.accountLine);

    findViewById(R.id.ivBack).setOnClickListener(this);
    verifyLayout.setOnClickListener(this);
    phoneClearButton.setOnClickListener(this);

    userPresenter = new UserPresenterImp(this);
    phonePresenter = new LoginRegisterPresenterImp(this);

    // 初始化获取默认国家
    String[] countryCodeParamsDefault = new CountryCodeLoader(this).getCountryInfo();
    // Index 1 of the default-country array is used as the dialling code. If it is null,
    // countryCode stays null (the error dialog shows "+null") until a country is picked.
    if (countryCodeParamsDefault != null) {
      countryCode = countryCodeParamsDefault[1];
      countryCodeText.setText("+" + countryCode);
    }
    // countryId starts as this fixed value and changes only on a pick from the list; the
    // registration check and captcha request use countryCode, not countryId.
    countryId = "42";

    // Must run after the views exist, since it binds the country row's click listener.
    setupCountryPicker();

    phoneEdit.addTextChangedListener(this);

    phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // The account underline is restyled whenever the phone field gains or loses focus.
        setFocusLineStyle(hasFocus, accountLine);
      }
    });

    // 延迟200ms再弹出键盘
    phoneEdit.postDelayed(new Runnable() {
      @Override
      public void run() {
        inputMethodManager.showSoftInput(phoneEdit, 0);
      }
    }, 200);

    registerKeyboardListener();
  }

  /**
   * Focused gives a white 1dp line; unfocused gives a paler 0.5dp line. The cast requires the
   * line's parent to be a LinearLayout.
   */
  private void setFocusLineStyle(boolean hasFocus, View view) {
    if (hasFocus) {
      view.setBackgroundColor(Color.parseColor("#ffffff"));
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
      params.height = dp2px(1.0f);
      view.setLayoutParams(params);
    } else {
      view.setBackgroundColor(Color.parseColor("#91b2cc"));
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
      params.height = dp2px(0.5f);
      view.setLayoutParams(params);
    }
  }

  private void registerKeyboardListener() {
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

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Same six-character rule as checkPhoneRegistered, e.g. "12345" leaves the button grey and
    // "123456" activates it.
    String phone = s.toString().trim();
    if (TextUtils.isEmpty(phone)) {
      phoneClearButton.setVisibility(View.GONE);
      updateVerifyButton(false);
    } else {
      phoneClearButton.setVisibility(View.VISIBLE);
      // 检查手机号长度是否足够
      if ((phone.length() >= 6)) {
        updateVerifyButton(true);
      } else {
        updateVerifyButton(false);
      }
    }
  }

  /**
   * Purely visual; clicks reach checkPhoneRegistered whatever the styling.
   */
  private void updateVerifyButton(boolean enabled) {
    if (enabled) {
      verifyLayout.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_new_user));
      verifyText.setTextColor(getResources().getColor(R.color.color_246397));
    } else {
      verifyLayout.setBackground(getResources().getDrawable(R.mipmap.ic_login_register_login_2));
      verifyText.setTextColor(getResources().getColor(R.color.color_login_unClick));
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.ivBack) {
      finish();
    } else if (v.getId() == R.id.ivPhoneClose) {
      phoneEdit.setText("");
    } else if (v.getId() == R.id.rlVerifyAccount) {
      // 检查手机号是否注册
      checkPhoneRegistered();
    } else if (v.getId() == R.id.llCountryCode) {
      // 跳转国家区号选择页面
      startActivityForResult(new Intent(this, Ac_CountryList.class), countryListRequestCode);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == countryListRequestCode) {
        // On RESULT_OK from the country list, data is expected to carry a serializable map under
        // "data".
        HashMap<String, Object> map = (HashMap<String, Object>) data.getSerializableExtra("data");
        // Only results whose "page" entry equals 1 update the country; other results are ignored.
        if (((Integer) map.get("page")) == 1) {
          countryId = (String) map.get("id");
          // The list's id of a country is its dialling code (loader.DataLoader); leaving the list
          // without a choice hands back none.
          if (countryId != null) {
            countryCode = countryId;
            countryCodeText.setText("+" + countryCode);
          }
        }
      }
    }
  }

  @Override
  public void onError(int requestCode) {
    super.onError(requestCode);
  }

  @Override
  public void onCodeError(int code, String message, int requestCode) {
    // Progress is dismissed for any code error, but the toast is shown only for the registration
    // check.
    dismissProgress();
    if (requestCode == checkPhoneRequestCode) {
      // 账号未注册
      showToast(getResString(R.string.text_account_not_registered));
    }
  }

  /**
   * A registered number is sent its SMS code and the code screen opens at once, as the email path
   * does.
   */
  @Override
  public void onSuccess(BaseModel baseModel, int tag) {
    super.onSuccess(baseModel, tag);
    if (tag == checkPhoneRequestCode) {
      // countryCode is either the loader's default or the last country picked. The next screen
      // opens without waiting for the captcha reply.
      phonePresenter.getPhoneCaptcha(verifyCodeRequestCode, phone, countryCode, 1);
      Intent intent = new Intent(this, ForgotTwoActivity.class);
      intent.putExtra("phone", phone);
      intent.putExtra("countryCode", countryCode);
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

  public final void checkPhoneRegistered() {
    // Stored in the field because onSuccess sends it with the captcha request.
    phone = phoneEdit.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showPhoneErrorDialog();
    } else {
      // Empty and short numbers both end in the same error dialog; only six or more characters
      // reach the server.
      if (phone.length() >= 6)  {
        showProgress();
        userPresenter.checkUserIsRegister(checkPhoneRequestCode, phone);
      } else {
        // 账号不合法
        showPhoneErrorDialog();
      }
    }
  }

  public final void setupCountryPicker() {
    // Clicks on the country row are handled by onClick's llCountryCode branch, which opens the
    // list for a result.
    findViewById(R.id.llCountryCode).setOnClickListener(this);
  }

  public final void showPhoneErrorDialog() {
    final MessageDialog dialog = new MessageDialog(mContext);
    dialog.getTitleView().setText(getString(R.string.text_register_error_phone_dialog_title));
    // The current dialling code is formatted into the message, so a user who picked another
    // country sees that code.
    dialog.getMessageView().setText(String.format(getString(R.string.text_register_error_phone_dialog_content), "+" + countryCode));
    dialog.getButtonView().setText(getString(R.string.text_register_error_phone_dialog_btn));
    dialog.getButtonView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.cancel();
      }
    });
    dialog.show();
  }
}
