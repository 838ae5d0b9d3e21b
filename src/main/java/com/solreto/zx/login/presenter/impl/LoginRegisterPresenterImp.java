/*
 * Sends the phone-number account requests of ILoginRegisterPresenter: login by password or by
 * captcha, captcha request and check, password reset and registration. Each method fills a HashMap
 * of form fields from its arguments. It then hands the map, a Gson TypeToken for the reply, the
 * view and the caller's requestCode to a BaseRequest post helper. Login and registration replies
 * are typed BaseModel<LoginModel>, and the password reset expects a bare BaseModel.
 */
package com.solreto.zx.login.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.EmailVerifyJosn;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.model.PhoneCaptchaBean;
import com.solreto.zx.login.presenter.ILoginRegisterPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config.ApiUrls;

public class LoginRegisterPresenterImp extends BaseRequest implements ILoginRegisterPresenter {
  /**
   * This is the same object passed to super; it is kept so that each post helper call can be given
   * the view.
   */
  RequestView baseView;

  public LoginRegisterPresenterImp(RequestView view) {
    super(view);
    baseView = view;
  }

  @Override
  public void loginByPassword(int requestCode, String phone, String countryCode, String password) {
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    // Here the phone number is sent under the key uid, while loginByCode sends it under phone.
    params.put("uid", phone);
    params.put("password", password);
    params.put("countryCode", countryCode);
    doPostParams(type, ApiUrls.loginUrl, params, baseView, requestCode);
  }

  @Override
  public void loginByCode(int requestCode, String phone, String countryCode, String captcha) {
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("captcha", captcha);
    params.put("countryCode", countryCode);
    params.put("phone", phone);
    doPostParams(type, ApiUrls.loginByPhoneCaptchaUrl, params, baseView, requestCode);
  }

  @Override
  public void getPhoneCaptcha(int requestCode, String phone, String countryCode, int type) {
    Type typeToken = new TypeToken<BaseModel<PhoneCaptchaBean>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("phone", phone);
    // captchaType carries the int argument unchanged; the caller chooses its value.
    params.put("captchaType", type);
    // The captcha request and the captcha check go through doPostParamsNoLang. The login, reset
    // and register calls go through doPostParams.
    doPostParamsNoLang(typeToken, ApiUrls.phoneCaptchaUrl, params, baseView, requestCode);
  }

  @Override
  public void verifyPhoneCaptcha(int requestCode, String phone, String countryCode, String captcha) {
    // Checked where an e-mail code is (NewRegisterPresenterImp.verifyEmailCode), with the same reply.
    Type type = new TypeToken<BaseModel<EmailVerifyJosn>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("phone", phone);
    params.put("code", captcha);
    doPostParamsNoLang(type, ApiUrls.verifyCodeUrl, params, baseView, requestCode);
  }

  @Override
  public void forgetPassword(int requestCode, String phone, String countryCode, String captcha, String password) {
    // A raw BaseModel token means the reply is read without a typed data payload.
    Type type = new TypeToken<BaseModel>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("phone", phone);
    params.put("countryCode", countryCode);
    params.put("captcha", captcha);
    params.put("password", password);
    doPostParams(type, ApiUrls.updatePasswordByPhoneUrl, params, baseView, requestCode);
  }

  @Override
  public void registerByPhone(int requestCode, String phone, String countryCode, String captcha, String pwd) {
    String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("phone", phone);
    params.put("captcha", captcha);
    params.put("password", pwd);
    // This endpoint takes the new password under the key password, not pwd, and sends no sign
    // field.
    doPostParams(type, ApiUrls.registerByPhoneUrl, params, baseView, requestCode);
  }
}
