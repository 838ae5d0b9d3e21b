/*
 * Sends profile-related POST requests: blacklist add, query and delete; favorite and unfavorite;
 * optin, unoptin and remarks on postlog entries; a user's postlog and service lists; and user
 * info. Each request method builds a fresh parameter map, adds uid and token from the login model
 * when one exists, sets lang, and posts through doPostParamsNoLang. The Gson TypeToken sets the
 * response shape: a bare BaseModel for actions, or BaseModel of String, UserModel or an ArrayList
 * of DynamicModel or ServiceModel for queries. checkUse is the one method that sends nothing and
 * only compares ids locally.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.ServiceModel;

import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MineInformationPersenter extends BaseRequest implements IMineInformationPersenter {

    /**
     * Stored without a cast, so construction cannot fail because of the view's type.
     */
    private RequestView iMineInformationView;

    public MineInformationPersenter(RequestView requestView) {
        super(requestView);
        // Any screen: the list screens (follows, blocks) use it as well as the profile forms.
        iMineInformationView = requestView;
    }

    @Override
    public void addBlack(int requestCode, String userId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        // userId + "" turns a null userId into the text "null" rather than leaving the entry null.
        params.put("userId", userId + "");
        doPostParamsNoLang(type, ApiUrls.blAddUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void checkFavorite(int requestCode, String userId) {
        // Gson reads the payload as a plain String; this class does not parse it further.
        Type type = new TypeToken<BaseModel<String>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("userId", userId + "");
        doPostParamsNoLang(type, ApiUrls.qFavoriteUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void checkIsBlack(int requestCode, String userId) {
        Type type = new TypeToken<BaseModel<String>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("userId", userId + "");
        doPostParamsNoLang(type, ApiUrls.blQueryUrl, params, iMineInformationView, requestCode);
    }

    /**
     * Local check only, with no request. It is true only when logged in and userId equals the
     * logged-in uid. For example, logged in as uid 42, checkUse(42) is true and checkUse(7) is
     * false; when logged out, every id gives false.
     */
    @Override
    public boolean checkUse(int userId) {
        if (getLoginModel() == null)
            return false;
        return userId == getLoginModel().getUid();
    }

    @Override
    public void deleteBlack(int requestCode, String userId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("userId", userId + "");
        doPostParamsNoLang(type, ApiUrls.blDeleteUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void dynamicOptin(int requestCode, String postlogId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            // The token is put without + "" here, as in dynamicUnOptin and sendRemark, so it keeps
            // the type getToken returns.
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        doPostParamsNoLang(type, ApiUrls.postLogOptinUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void dynamicRemark(int requestCode, String postlogId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        params.put("remark", postlogId);
        doPostParamsNoLang(type, ApiUrls.postLogRemarkUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void dynamicUnOptin(int requestCode, String postlogId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        doPostParamsNoLang(type, ApiUrls.postLogUnoptinUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void favoriteUser(int requestCode, String userId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        // userId goes in without + "", so a null stays a null entry, unlike in addBlack.
        params.put("userId", userId);
        doPostParamsNoLang(type, ApiUrls.favoriteUrl, params, iMineInformationView, requestCode);
    }

    /**
     * uid here is the profile whose postlog list is loaded, and it is sent as userId. The uid key
     * still holds the logged-in user's id from the login model.
     */
    @Override
    public void getDynamicList(int requestCode, String uid, String page, String lang) {
        Type type = new TypeToken<BaseModel<ArrayList<DynamicModel>>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the stored
        // language.
        if (TextUtils.isEmpty(lang)) {
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        } else {
            params.put("lang", lang);
        }
        params.put("userId", uid);
        params.put("pageNumber", page);
        doPostParamsNoLang(type, ApiUrls.postLogV3Url, params, iMineInformationView, requestCode);
    }

    /**
     * Sends no token, takes uid from the caller rather than the login model, and names the page
     * key page instead of pageNumber.
     */
    @Override
    public void getService(int requestCode, String uid, String page) {
        Type type = new TypeToken<BaseModel<ArrayList<ServiceModel>>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("page", page);
        doPostParamsNoLang(type, ApiUrls.serviceUrl, params, iMineInformationView, requestCode);
    }

    @Override
    public void getUserInfo(int requestCode, String uid) {
        Type type = new TypeToken<BaseModel<UserModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("userId", uid);
        doPostParamsNoLang(type, ApiUrls.personalInfoUrl, params, iMineInformationView, requestCode);
    }

    /**
     * Same request as getUserInfo, except that a non-empty lang overrides the stored language.
     */
    @Override
    public void getUserInfoForLang(int requestCode, String uid, String lang) {
        Type type = new TypeToken<BaseModel<UserModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        if (TextUtils.isEmpty(lang)) {
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        } else {
            params.put("lang", lang);
        }
        params.put("userId", uid);
        doPostParamsNoLang(type, ApiUrls.personalInfoUrl, params, iMineInformationView, requestCode);
    }

    /**
     * The remark text goes with the postlogId to postLogRemarkUrl, the same endpoint dynamicRemark
     * uses.
     */
    @Override
    public void sendRemark(int requestCode, String postlogId, String remark) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        params.put("remark", remark);
        doPostParamsNoLang(type, ApiUrls.postLogRemarkUrl, params, iMineInformationView, requestCode);
    }

    /**
     * Counterpart of favoriteUser, with the same parameters, posted to unfavoriteUrl.
     */
    @Override
    public void unFavoriteUser(int requestCode, String userId) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("userId", userId);
        doPostParamsNoLang(type, ApiUrls.unfavoriteUrl, params, iMineInformationView, requestCode);
    }

}
