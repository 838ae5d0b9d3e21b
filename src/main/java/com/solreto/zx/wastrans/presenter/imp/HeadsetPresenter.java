/*
 * Sends account requests through BaseRequest helpers and reports each result to the RequestView
 * given at construction. Each method reads the saved language from shared preferences and builds a
 * parameter map, adding token and uid when a login exists. It then picks a Gson response type and
 * hands everything, with the requestCode, to a POST, POST-with-files or GET helper. The only state
 * kept between calls is the view.
 */
package com.solreto.zx.wastrans.presenter.imp;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.model.UserInfoModel;
import com.solreto.zx.wastrans.bean.AppUpdateMode;
import com.solreto.zx.wastrans.presenter.IHeadsetPresenter;

import app.config.ApiUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadsetPresenter extends BaseRequest implements IHeadsetPresenter {
    /**
     * Passed to every request helper, so all results from this presenter arrive at this one view.
     */
    private final RequestView baseView;

    public HeadsetPresenter(RequestView baseView) {
        super(baseView);
        this.baseView = baseView;
    }

    @Override
    public void changeUserInfo(int requestCode, String nickName, String photo, int uid) {
        // The same preference lookup is repeated in every method here, and its value is sent as
        // lang.
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // The anonymous TypeToken subclass captures the full generic type, so Gson can parse the
        // reply into BaseModel<UserInfoModel>.
        Type type = new TypeToken<BaseModel<UserInfoModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // getLoginModel() is called again for each field. When it returns null, the request still
        // goes out, just without token and uid.
        if (getLoginModel() != null) {
            params.put("token", getLoginModel().getToken());
            params.put("uid", getLoginModel().getUid());
        }
        params.put("lang", lang);
        // A null or empty nickName is left out. For example, nickName "" with a photo path sends
        // one file and no nickName field.
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }

        // photo is a local file path. The list stays empty when no photo is given, so the request
        // then carries parameters only.
        List<String> filePaths = new ArrayList<>();
        if (!TextUtils.isEmpty(photo)) {
            filePaths.add(photo);
        }

        // The uid argument is appended to the URL path, so uid 42 gives updateUserInfoUrl followed
        // by 42. The uid parameter in the map comes from the login model instead.
        doPostParamsAndFile(type, ApiUrls.updateUserInfoUrl + uid, params, baseView, requestCode, filePaths);
    }

    @Override
    public void userFeedback(int requestCode, String content, String contact, List<String> files) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("token", getLoginModel().getToken());
            params.put("uid", getLoginModel().getUid());
        }
        params.put("lang", lang);
        params.put("feedbackContent", content);
        params.put("contact", contact);
        // The files list is passed to the helper unchanged as attachments.
        params.put("appType", "1");

        doPostParamsAndFile(type, ApiUrls.userFeedbackUrl, params, baseView, requestCode, files);
    }

    @Override
    public void reportAiContent(int requestCode, String content) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("token", getLoginModel().getToken());
            params.put("uid", getLoginModel().getUid());
        }
        params.put("lang", lang);
        params.put("content", content);

        // The type is a raw BaseModel with no payload type, so the caller receives no typed data.
        doPostParamsNoLang(type, ApiUrls.chatAiReportUrl, params, baseView, requestCode);
    }


    @Override
    public void changeUserPassword(int requestCode, String newPwd) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("token", getLoginModel().getToken());
            params.put("uid", getLoginModel().getUid());
        }
        params.put("lang", lang);
        // newPwd is sent exactly as given; there is no length or emptiness check here.
        params.put("newPwd", newPwd);

        doPostParamsNoLang(type, ApiUrls.updatePwdUrl, params, baseView, requestCode);
    }

    @Override
    public void checkAppUpdate(int requestCode, long versionCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<AppUpdateMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // versionCode is turned into text and added before the login check, so the update check
        // also runs for logged-out users.
        params.put("versionCode", String.valueOf(versionCode));
        // Like the other calls, token and uid are added only when a user is logged in.
        if (getLoginModel() != null) {
            params.put("token", getLoginModel().getToken());
            params.put("uid", getLoginModel().getUid());
        }
        params.put("lang", lang);
        params.put("appType", "1");

        // Unlike the other calls in this class, this one uses the GET helper, with the same kind
        // of parameter map.
        doGetParamsNoLang(type, ApiUrls.checkVersionUrl, params, baseView, requestCode);
    }

    @Override
    public void getUserInfo(int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<UserInfoModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // When logged out, nothing is sent and the view gets no callback for this requestCode.
        if (getLoginModel() != null) {
            params.put("token", getLoginModel().getToken());
            params.put("uid", getLoginModel().getUid());
            params.put("lang", lang);
            doPostParamsNoLang(type, ApiUrls.userInfoByUidUrl, params, baseView, requestCode);
        }
    }
}
