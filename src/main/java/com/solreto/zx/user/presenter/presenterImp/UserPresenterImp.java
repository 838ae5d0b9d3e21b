/*
 * Builds the user-account requests (profile edits, video update, account cancel, registration,
 * feedback, profile load, GPS and app-language updates) and sends them through BaseRequest helpers
 * that report to the RequestView given to the constructor. Most calls read the login model for uid
 * and token, and the stored language from askSpName/defaultLanguage. Profile edits also repeat
 * these values in a cookie-style header. The no-argument profile edit and loadUserInfo cast the
 * same view to narrower interfaces on first use and keep the result in fields. Endpoints come from
 * two ApiUrls classes: app.config2, which is imported, and app.config, which is written out in
 * full.
 */
package com.solreto.zx.user.presenter.presenterImp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import contract.IUserInfoView;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.user.presenter.IUserPresenter;

import dataview.ListDataView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.config2.ApiUrls;

public class UserPresenterImp extends BaseRequest implements IUserPresenter {
    /**
     * The one view every request reports to; the two fields below hold this same object cast to
     * narrower interfaces.
     */
    private RequestView baseView;

    private ListDataView iUserCentreView;
    private IUserInfoView registerNextView;

    public UserPresenterImp(RequestView view) {
        super(view);
        baseView = view;
    }

    @Override
    public void updateUserInfo(int requestCode) {
        // The cast happens once and is cached. If the constructor's view does not implement
        // IUserInfoView, this throws ClassCastException.
        if (registerNextView == null)
            registerNextView = (IUserInfoView) baseView;

        if (TextUtils.isEmpty(registerNextView.getUsername())) {
            registerNextView.showMessage(R.string.inputUsername);
        } else if (TextUtils.isEmpty(registerNextView.getNationality())) {
            registerNextView.showMessage(R.string.nationality);
        }

        String language = SharedPreferencesUtil.getString("askSpName","defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // Needs a logged-in user: getLoginModel() is used here and in the header below without a
        // null check.
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        //过滤emoj
        if (!TextUtils.isEmpty(registerNextView.getUsername()))
        params.put("username", registerNextView.getUsername().replaceAll("[\\x{10000}-\\x{10ffff}\ud800-\udfff]", ""));
        // Each optional field is put only when the view returns non-empty text, so an empty field
        // is absent from the form rather than sent blank.
        if (!TextUtils.isEmpty(registerNextView.getAvatar()))
        params.put("avatar", registerNextView.getAvatar());
        if (!TextUtils.isEmpty(registerNextView.getCompanyName()))
        params.put("companyName", registerNextView.getCompanyName());
        if (!TextUtils.isEmpty(registerNextView.getPost()))
        params.put("jobTitle", registerNextView.getPost());
        if (!TextUtils.isEmpty(registerNextView.getSelfIntro()))
        params.put("selfIntro", registerNextView.getSelfIntro());
        if (!TextUtils.isEmpty(registerNextView.getNationality()))
        params.put("nationality", registerNextView.getNationality());
        if (!TextUtils.isEmpty(registerNextView.getLocation()))
        params.put("location", registerNextView.getLocation());
        // drop the trailing separator of the photo list
        if (!TextUtils.isEmpty(registerNextView.getSelfPhotos()))
            if ("All deleted".equals(registerNextView.getSelfPhotos())) {
                // The literal "All deleted" is sent as an empty selfPhotos value. Any other value
                // loses its last character, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                params.put("selfPhotos", "");
            } else
                params.put("selfPhotos", registerNextView.getSelfPhotos().substring(0, registerNextView.getSelfPhotos().length() - 1));
        if (!TextUtils.isEmpty(registerNextView.getEmail()))
        params.put("email", registerNextView.getEmail());
        if (!TextUtils.isEmpty(registerNextView.getLanguage()))
        params.put("language", registerNextView.getLanguage());
        // lang is always the app-wide stored setting, separate from the profile field "language"
        // taken from the view above.
        params.put("lang", language);
        if (!TextUtils.isEmpty(registerNextView.getSex()))
        params.put("sex", registerNextView.getSex());
        // For uid 7, token t and language en_US, this reads lang=en_US;token=t;uid=7;wkwebview=1.
        String headerInfo = "lang=" + language + ";token=" + getLoginModel().getToken() + ";uid=" + getLoginModel().getUid() + ";wkwebview=1";

        // Reports to registerNextView, which is the constructor's view after the cast.
        doPostNoLongHeaderParams(type, ApiUrls.editSelfInfoUrl, params, headerInfo, registerNextView, requestCode);
    }

    /**
     * Unlike the view-driven overload, username, nationality, location and language are put even
     * when null or empty; only companyName and jobTitle are skipped when empty. A null login model
     * throws NullPointerException.
     */
    public void updateUserInfo(int requestCode, String username, String companyName, String nationality, String post, String location, String language) {
        // The pattern removes every code point from U+10000 to U+10FFFF plus any lone surrogate
        // half. A name made of "Ann" and a supplementary-plane emoji is sent as "Ann", while
        // characters in the Basic Multilingual Plane stay.
        if (!TextUtils.isEmpty(username)) {
            //过滤emoj
            username = username.replaceAll("[\\x{10000}-\\x{10ffff}\ud800-\udfff]", "");
        }
        // language1 is the stored app language used for the lang key and header; the language
        // argument is the profile value.
        String language1 = SharedPreferencesUtil.getString("askSpName","defaultLanguage");

        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        params.put("username", username);
       if (!TextUtils.isEmpty(companyName))
        params.put("companyName", companyName);
       if (!TextUtils.isEmpty(post))
        params.put("jobTitle", post);
        params.put("nationality",  nationality);
        params.put("location",  location);
        params.put("language", language);
        params.put("lang", language1);

        String headerInfo = "lang=" + language1 + ";token=" + getLoginModel().getToken() + ";uid=" + getLoginModel().getUid() + ";wkwebview=1";

        doPostNoLongHeaderParams(type, ApiUrls.editSelfInfoUrl, params, headerInfo, baseView, requestCode);
    }

    /**
     * Adds uid, token and lang into the caller's own map, overwriting any keys with those names.
     * The passed map is therefore changed after the call, and it must not be null.
     */
    public void updateUserInfo(int requestCode, HashMap<String, Object> params) {
        String language = SharedPreferencesUtil.getString("askSpName","defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        params.put("lang", language);
        String headerInfo = "lang=" + language + ";token=" + getLoginModel().getToken() + ";uid=" + getLoginModel().getUid() + ";wkwebview=1";

        doPostNoLongHeaderParams(type, ApiUrls.editSelfInfoUrl, params, headerInfo, baseView, requestCode);
    }

    /**
     * Posts only the video pair plus credentials to the same profile-edit endpoint, so no other
     * profile fields appear in this form.
     */
    public void updateVideo(int requestCode,String video,String videoImage) {
        String language = SharedPreferencesUtil.getString("askSpName","defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        params.put("videoImage", videoImage);
        params.put("video", video);

        params.put("lang", language);

        String headerInfo = "lang=" + language + ";token=" + getLoginModel().getToken() + ";uid=" + getLoginModel().getUid() + ";wkwebview=1";

        doPostNoLongHeaderParams(type, ApiUrls.editSelfInfoUrl, params, headerInfo, baseView, requestCode);
    }


    public String appendParams(String url, Map<String, Object> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key).toString());
        }
        url = builder.build().toString();
        return url;
    }



    @Override
    public void cancelAccount(int requestCode) {
        String language = SharedPreferencesUtil.getString("askSpName","defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        params.put("lang", language);
        // The endpoint comes from app.config.ApiUrls, not the imported app.config2 class.
        doPostParamsNoLang(type, app.config.ApiUrls.cancelAccountUrl, params, baseView, requestCode);
    }

    @Override
    public void checkUserIsRegister(int requestCode, String uid) {
        // Sends only the given uid and reads no login model, so it can run with none stored.
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        doPostParams(type, app.config.ApiUrls.userUrl, params, baseView, requestCode);
    }

    @Override
    public void feedback(int requestCode, String content) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // The user id goes under the key userId here, not uid as in the other requests.
        params.put("userId", getLoginModel().getUid() + "");
        params.put("content", content);
        doPostParams(type, ApiUrls.addFeedbackUrl, params, baseView, requestCode);
    }

    @Override
    public void loadUserInfo(int requestCode, String id) {
        if (iUserCentreView == null) {
            // If the view is not a ListDataView, the exception is swallowed and the field stays
            // null; the request below still goes to baseView.
            try {
                iUserCentreView = (ListDataView) baseView;
            } catch (ClassCastException e) {

            }
        }

        Type type = new TypeToken<BaseModel<UserModel>>() {
        }.getType();

        HashMap<String, Object> params = new HashMap<>();
        // Guests are allowed: credentials are added only when a login model exists, and userId
        // names the profile being loaded.
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        params.put("userId", id);
        doPostParamsNoLang(type, ApiUrls.personalInfoUrl, params, baseView, requestCode);
    }

    @Override
    public void register(String countryCode, String phone, String pwd, int requestCode) {
        // The reply is parsed as a BaseModel wrapping a LoginModel; the inputs are sent as given,
        // with no empty-field checks.
        Type type = new TypeToken<BaseModel<LoginModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryCode", countryCode);
        params.put("phone", phone);
        params.put("password", pwd);
        doPostParams(type, ApiUrls.registerUrl, params, baseView, requestCode);
    }

    @Override
    public void registerByEmail(String invitationCode,String countryCode, String email, String pwd, int requestCode) {
        if (TextUtils.isEmpty(email)) {
            // baseView is cast to Context for the toast, so this path needs a view that is an
            // Android Context. The method returns before any request is built.
            Toast.makeText((Context) baseView, baseView.getResString(R.string.inputEmail), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText((Context) baseView, baseView.getResString(R.string.inputPassword), Toast.LENGTH_SHORT).show();
            return;
        }
        Type type = new TypeToken<BaseModel<LoginModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryCode", countryCode);
        params.put("email", email);
        params.put("password", pwd);
        if (!TextUtils.isEmpty(invitationCode))
        params.put("invitationCode", invitationCode);
        doPostParams(type, app.config.ApiUrls.registerByEmailUrl, params, baseView, requestCode);
    }

    @Override
    public void updateGPS(int requestCode, String type) {
        Type typeClass = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // Nothing is sent, and no callback occurs, when there is no login model or when the
        // latitude is exactly 0, which this check treats as no location yet.
        if (getLoginModel() != null && AskApplication.getInstance().latitude != 0) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("type", type);
            params.put("longitude", AskApplication.getInstance().longitude);
            params.put("latitude", AskApplication.getInstance().latitude);
            doPostParamsNoLang(typeClass, ApiUrls.updateGpsUrl, params, baseView, requestCode);
        }
    }


    @Override
    public void updateUserAppLang(int requestCode, String appLang) {
        Type typeClass = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appLang", appLang);
        // uid is put as the raw value from getUid(), not converted to a String as in the other
        // requests. A null login model throws NullPointerException.
        params.put("uid", getLoginModel().getUid());
        doPostParamsNoLang(typeClass, ApiUrls.updateAppLangUrl, params, baseView, requestCode);
    }
}
