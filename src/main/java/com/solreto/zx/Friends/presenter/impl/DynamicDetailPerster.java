/*
 * Serves the detail screen of one post, identified by postlogId. It can opt the user in or out,
 * load the detail, and send a remark. Every call builds its own map with the optional uid and
 * token, the stored language and the postlogId. The results go to a DynamicDetailView that the
 * constructor casts from the RequestView. The opt and remark calls expect a bare BaseModel. The
 * detail call expects BaseModel of String and uses a separate dynamic post method.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.IDynamicDetailPerster;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import contract.DynamicDetailView;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DynamicDetailPerster extends BaseRequest implements IDynamicDetailPerster {

    private DynamicDetailView iDynamicDetailView;

    public DynamicDetailPerster(RequestView view) {
        super(view);
        // A view that does not implement DynamicDetailView fails here with ClassCastException.
        this.iDynamicDetailView = (DynamicDetailView)view;
    }

    @Override
    public void dynamicOptin(int requestId, String postlogId) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, Object> params = new HashMap<>();
        // Logged-out users send no credentials. Here the token is put without + "", so a null
        // token stays null, while getDynamincDetail sends it as "null".
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        // This call differs from dynamicUnOptin only in the endpoint, postLogOptinUrl against
        // postLogUnoptinUrl. The parameters are identical.
        doPostParamsNoLang(type, ApiUrls.postLogOptinUrl, params, iDynamicDetailView, requestId);
    }

    @Override
    public void dynamicUnOptin(int requestId, String postlogId) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        doPostParamsNoLang(type, ApiUrls.postLogUnoptinUrl, params, iDynamicDetailView, requestId);
    }

    @Override
    public void getDynamincDetail(int requestId, String postlogId) {
        // The payload is typed as a plain String. Any further parsing is left to
        // doPostDynamicParamsNoLang or to the view.
        Type type = new TypeToken<BaseModel<String>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("postlogId", postlogId);
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostDynamicParamsNoLang(type, ApiUrls.postLogDetailUrl, params, iDynamicDetailView, requestId);
    }

    @Override
    public void sendRemark(int requestId, String postlogId,String remark){
        Type type = new TypeToken<BaseModel>() {
        }.getType();

        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        // The remark text is sent as given. Null or empty text is not filtered out here, unlike in
        // publish in the list presenter.
        params.put("remark", remark);
        doPostParamsNoLang(type, ApiUrls.postLogRemarkUrl, params, iDynamicDetailView, requestId);
    }
}
