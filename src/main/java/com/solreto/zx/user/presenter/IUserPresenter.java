/*
 * Contract for user account work: reading and saving the login and user models, registering by
 * phone or email, checking registration, loading and updating profiles, cancelling accounts, and
 * sending GPS, feedback and app language.
 */
package com.solreto.zx.user.presenter;

import com.hyphenate.easeui.model.UserModel;
import com.solreto.zx.login.model.LoginModel;

public interface IUserPresenter {

    UserModel getUserModel();

    LoginModel getLoginModel();

    void saveLoginModel(LoginModel loginModel);

    void saveUserInfo(UserModel userModel);

    void register(String phone, String pwd, String phoneCode, int type);

    void checkUserIsRegister(int page, String account);

    void updateUserInfo(int userId);

    void loadUserInfo(int type, String email);

    void registerByEmail(String email, String code, String pwd, String phoneCode, int type);

    void cancelAccount(int userId);

    void updateGPS(int requestCode, String type);

    void feedback(int userId, String content);

    void updateUserAppLang(int userId, String lang);
}
