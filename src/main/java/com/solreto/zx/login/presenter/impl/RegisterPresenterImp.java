/*
 * Runs the register and find-password screen actions against a view that implements
 * FindPasswordView. register, registerByEmail and updatePassword read their input from the view
 * and check it in order. At the first empty field they show a toast and stop; otherwise they post
 * the form with the caller's countryCode and requestCode. next only forwards to the view's
 * nextStep.
 */
package com.solreto.zx.login.presenter.impl;

import android.text.TextUtils;

import contract.FindPasswordView;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.presenter.IRegisterPresenter;

import util.SignUtils;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterPresenterImp extends BaseRequest implements IRegisterPresenter {
  private FindPasswordView registerView;

  public RegisterPresenterImp(RequestView view) {
    super(view);
    // The view must implement FindPasswordView; any other RequestView fails at construction with a
    // ClassCastException.
    registerView = (FindPasswordView) view;
  }

  @Override
  public void next() {
    registerView.nextStep();
  }

  @Override
  public void getEmailCode(int requestCode, String email, String type) {
    Type typeToken = new TypeToken<BaseModel>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("email", email);
    params.put("type", type);
    // The stored language goes into the params as lang, and the post uses doPostParamsNoLang.
    params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
    doPostParamsNoLang(typeToken, app.config.ApiUrls.emailCodeUrl, params, registerView, requestCode);
  }

  @Override
  public void register(String countryCode, int requestCode) {
    // The phone is checked before the password, so when both are empty only the phone prompt
    // appears. No request is sent until both are non-empty.
    if (TextUtils.isEmpty(registerView.getPhone())) {
      registerView.showToast(registerView.getResString(R.string.inputPhoneNum));
      return;
    }

    if (TextUtils.isEmpty(registerView.getPassword())) {
      registerView.showToast(registerView.getResString(R.string.inputPassword));
      return;
    }

    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();

    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    // The getters are called again here instead of reusing the checked values, so the view must
    // return the same text on each call.
    params.put("phone", registerView.getPhone());
    params.put("password", registerView.getPassword());
    doPostParams(type, ApiUrls.registerUrl, params, registerView, requestCode);
  }

  @Override
  public void registerByEmail(String countryCode, int requestCode) {
    // These are the same checks as in register, with email in place of phone; the prompts use the
    // inputEmail and inputPassword strings.
    if (TextUtils.isEmpty(registerView.getEmail())) {
      registerView.showToast(registerView.getResString(R.string.inputEmail));
      return;
    }

    if (TextUtils.isEmpty(registerView.getPassword())) {
      registerView.showToast(registerView.getResString(R.string.inputPassword));
      return;
    }

    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();

    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("email", registerView.getEmail());
    params.put("password", registerView.getPassword());
    doPostParams(type, app.config.ApiUrls.registerByEmailUrl, params, registerView, requestCode);
  }

  @Override
  public void updatePassword(String countryCode, int requestCode) {
    if (TextUtils.isEmpty(registerView.getPhone())) {
      registerView.showToast(registerView.getResString(R.string.inputPhoneNum));
      return;
    }

    if (TextUtils.isEmpty(registerView.getPassword())) {
      registerView.showToast(registerView.getResString(R.string.inputPassword));
      return;
    }

    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("phone", registerView.getPhone());
    params.put("pwd", registerView.getPassword());
    // Signed as in NewRegisterPresenterImp.updatePassword: the key names, then language,
    // countryCode, phone and password concatenated in that order, with phone and password read
    // from the view.
    params.put("sign", SignUtils.sign(
        "langcountryCodephonepwd"
            + SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
            + countryCode
            + registerView.getPhone()
            + registerView.getPassword()
    ));
    doPostParams(type, ApiUrls.updatePasswordUrl, params, registerView, requestCode);
  }
}
