/*
 * Sends the e-mail and phone registration requests of INewRegisterPresenter. Each method builds a
 * form map from its arguments, picks a Gson TypeToken for the reply, and posts through BaseRequest
 * with the view and the requestCode. The two password-change calls add a sign field computed by
 * SignUtils. The signed string is a run of field names, followed by the language from shared
 * preferences and then the field values. Endpoint constants come from both app.config2.ApiUrls and
 * app.config.ApiUrls.
 */
package com.solreto.zx.login.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.EmailStatusSwitch;
import com.solreto.zx.login.model.EmailVerifyJosn;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.presenter.INewRegisterPresenter;

import util.SignUtils;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class NewRegisterPresenterImp extends BaseRequest implements INewRegisterPresenter {
  private RequestView baseView;

  public NewRegisterPresenterImp(RequestView baseView) {
    super(baseView);
    this.baseView = baseView;
  }

  @Override
  public void getEmailVerifyOnOff(int requestCode) {
    Type type = new TypeToken<BaseModel<EmailStatusSwitch>>() {
    }.getType();
    // The map is empty because the switch request sends no fields of its own.
    HashMap<String, Object> params = new HashMap<>();

    doPostParamsNoLang(type, ApiUrls.emailVerifyUrl, params, baseView, requestCode);
  }

  @Override
  public void getEmailCode(int requestCode, String email, String type) {
    Type typeToken = new TypeToken<BaseModel>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("email", email);
    params.put("type", type);
    // The language from preferences is added as an explicit lang field, and the request is posted
    // through doPostParamsNoLang.
    params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
    doPostParamsNoLang(typeToken, app.config.ApiUrls.emailCodeUrl, params, baseView, requestCode);
  }

  @Override
  public void updatePassword(String countryCode, int requestCode, String phone, String password) {
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();

    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("phone", phone);
    params.put("pwd", password);
    // The signed string is the literal key names followed by language, countryCode, phone and
    // password, in that order. For example, language en, country 86, phone 1380000 and password
    // abc give langcountryCodephonepwden861380000abc. Reordering either part changes the sign. The
    // language enters only the sign, not params.
    params.put("sign", SignUtils.sign(
        "langcountryCodephonepwd"
            + SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
            + countryCode
            + phone
            + password
    ));
    doPostParams(type, ApiUrls.updatePasswordUrl, params, baseView, requestCode);
  }

  @Override
  public void updateEmailPassword(int requestCode, String email, String password) {
    Type type = new TypeToken<BaseModel>() {
    }.getType();

    HashMap<String, Object> params = new HashMap<>();
    params.put("email", email);
    params.put("pwd", password);
    // The same scheme uses the prefix langEmailPwd. For example, language en, email x and password
    // abc sign the string langEmailPwdenxabc.
    params.put("sign", SignUtils.sign(
        "langEmailPwd"
            + SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
            + email
            + password
    ));
    doPostParams(type, app.config.ApiUrls.updateEmailPasswordUrl, params, baseView, requestCode);
  }

  @Override
  public void register(int requestCode, String countryCode, String phone, String password) {
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();

    HashMap<String, Object> params = new HashMap<>();
    // Plain registration sends the password under the key password and adds no sign, unlike
    // updatePassword's pwd.
    params.put("countryCode", countryCode);
    params.put("phone", phone);
    params.put("password", password);
    doPostParams(type, ApiUrls.registerUrl, params, baseView, requestCode);
  }

  @Override
  public void registerByEmail(String countryCode, int requestCode, String email, String password) {
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();

    HashMap<String, Object> params = new HashMap<>();
    params.put("countryCode", countryCode);
    params.put("email", email);
    params.put("password", password);
    doPostParams(type, app.config.ApiUrls.registerByEmailUrl, params, baseView, requestCode);
  }

  @Override
  public void verifyEmailCode(int requestCode, String email, String code) {
    Type type = new TypeToken<BaseModel<EmailVerifyJosn>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("email", email);
    params.put("code", code);
    doPostParamsNoLang(type, app.config.ApiUrls.verifyCodeUrl, params, baseView, requestCode);
  }
}
