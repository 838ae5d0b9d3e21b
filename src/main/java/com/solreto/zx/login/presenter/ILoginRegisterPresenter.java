/*
 * Declares the phone-number account requests: login by password or by captcha, requesting and
 * verifying a phone captcha, resetting a forgotten password and registering. Each method takes a
 * requestCode as its first argument.
 */
package com.solreto.zx.login.presenter;

public interface ILoginRegisterPresenter {
  void loginByPassword(int requestCode, String phone, String countryCode, String password);

  void loginByCode(int requestCode, String phone, String countryCode, String captcha);

  void getPhoneCaptcha(int requestCode, String phone, String countryCode, int type);

  void verifyPhoneCaptcha(int requestCode, String phone, String countryCode, String captcha);

  void forgetPassword(int requestCode, String phone, String countryCode, String captcha, String password);

  void registerByPhone(int requestCode, String phone, String countryCode, String captcha, String password);
}
