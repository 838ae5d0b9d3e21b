/*
 * Declares the login operations: IM login, upload of the push client id, weixin and password
 * login, and reading and saving the login model.
 */
package com.solreto.zx.login.presenter;

import com.solreto.zx.login.model.LoginModel;

public interface ILoginPresenter {
  void loginIm(String thirdId);
  void thirdLoginIm(String thirdId);

  void updateCidForServer();

  void weixinLogin(int requestCode, String openId, String nickname, String headimgurl, String sex, String terminalId);

  void login(int requestCode);

  LoginModel getLoginModel();

  void saveLoginModel(LoginModel loginModel);
}
