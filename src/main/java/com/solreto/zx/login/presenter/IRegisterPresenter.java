/*
 * Declares the register screen's actions; unlike INewRegisterPresenter, register, updatePassword
 * and registerByEmail take no phone, email or password arguments.
 */
package com.solreto.zx.login.presenter;

import com.solreto.zx.login.model.LoginModel;

public interface IRegisterPresenter {
  void next();

  void getEmailCode(int requestCode, String email, String type);

  void register(String countryCode, int requestCode);

  void updatePassword(String countryCode, int requestCode);

  void registerByEmail(String countryCode, int requestCode);

  void saveLoginModel(LoginModel loginModel);
}
