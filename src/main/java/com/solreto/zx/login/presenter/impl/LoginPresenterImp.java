/*
 * Drives login for a screen that implements ActivityHooks. It posts uid/password or weixin login
 * requests whose replies are parsed as BaseModel<LoginModel>, and it uploads the push client id
 * stored in shared preferences. The two IM login calls go straight back to the view's imLogin.
 */
package com.solreto.zx.login.presenter.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.presenter.ILoginPresenter;

import app.region.TraceLog;
import contract.ActivityHooks;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LoginPresenterImp extends BaseRequest implements ILoginPresenter {
  private ActivityHooks loginView;

  public LoginPresenterImp(RequestView view) {
    super(view);
    // The view passed in must implement ActivityHooks, or the constructor throws
    // ClassCastException.
    loginView = (ActivityHooks) view;
  }

  @Override
  public void loginIm(String ease) {
    loginView.imLogin();
  }

  @Override
  public void thirdLoginIm(String thirdId) {
    loginView.imLogin();
  }

  @Override
  public void updateCidForServer() {
    Type type = new TypeToken<BaseModel>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", getLoginModel().getUid());

    String cId = SharedPreferencesUtil.getString("askSpName", "cid");
    // With no stored cid, no request is sent. When a cid is present, the upload always uses the
    // fixed request code 100 rather than a caller's code.
    if (!TextUtils.isEmpty(cId)) {
      params.put("cid", cId);
      TraceLog.printCallerLocation("onReceiveClientId:    " + cId);
      doPostParamsNoLang(type, ApiUrls.pushClientIdUrl, params, loginView, 100);
    }
  }


  @Override
  public void weixinLogin(int requestCode, String openId, String nickname, String headimgurl, String sex, String terminalId) {
    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("openid", openId);
    params.put("nickname", nickname);
    params.put("headimgurl", headimgurl);
    params.put("sex", sex);
    params.put("terminalId", terminalId);

    doPostParams(type, ApiUrls.registerByWeixinUrl, params, loginView, requestCode);
  }

  @Override
  public void login(int requestCode) {
    // Progress is shown before the uid and password are read from the view. Both values are sent
    // exactly as the view returns them, with no check here.
    loginView.showProgress();
    String uId = loginView.getUid();
    String password = loginView.getPassword();

    Type type = new TypeToken<BaseModel<LoginModel>>() {
    }.getType();
    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", uId);
    params.put("password", password);

    doPostParams(type, app.config.ApiUrls.loginUrl, params, loginView, requestCode);
  }
}
