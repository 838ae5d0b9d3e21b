/*
 * Declares e-mail and phone registration requests: the e-mail verification switch, sending and
 * checking e-mail codes, password changes by phone or e-mail, registration, and saving the login
 * model.
 */
package com.solreto.zx.login.presenter;

import com.solreto.zx.login.model.LoginModel;

public interface INewRegisterPresenter {
  void getEmailVerifyOnOff(int requestCode);

  void getEmailCode(int requestCode, String email, String type);

  void updatePassword(String countryCode, int requestCode, String phone, String type);

  void updateEmailPassword(int requestCode, String eamil, String type);

  void registerByEmail(String countryCode, int requestCode, String eamil, String type);
  void saveLoginModel(LoginModel loginModel);
  void register(int requestCode, String countryCode, String phone, String type);

  void verifyEmailCode(int requestCode, String email, String code);
}
