/*
 * Backs the post feed. It lists posts by type, with or without a language filter, and also covers
 * filtered lists, the user's own posts and visitors. It can delete, opt in or out, publish, and
 * send remarks. Every method builds a fresh parameter map, adds uid and token only when a login
 * model exists, and posts to an ApiUrls endpoint. List results are decoded as BaseListModel of
 * DynamicModel, or of PeopleModel for visitors. Replies go to the DynamicView that the constructor
 * casts from the given RequestView. Methods that put lang in the map use the NoLang post variants;
 * the others leave the language to the base request.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IDynamicPersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import contract.DynamicView;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DynamicPersenter extends BaseRequest implements IDynamicPersenter{

    private DynamicView iDynamicView;
    public DynamicPersenter(RequestView view) {
        super(view);
        // If the view does not implement DynamicView, the cast throws ClassCastException at
        // construction.
        this.iDynamicView = (DynamicView)view;
    }

    @Override
    public void getDynamicList(int requestId, int  pageNumber,int  type) {
        Type typeToken = new TypeToken<BaseListModel<DynamicModel>>() {}.getType();
        // numeric values are sent as Integer, so the map is left raw
        HashMap params = new HashMap<>();
        // The + "" makes a null token the string "null" rather than a missing value.
        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }

        // pageNumber and type are boxed to Integer and are not turned into strings.
        params.put("pageNumber", pageNumber);
        params.put("type", type);
        doPostListParams(typeToken, ApiUrls.postLogV3Url, params, iDynamicView, requestId);
    }

    @Override
    public void getDynamicList(int requestId, int pageNumber, String filter, int type) {
        Type typeToken = new TypeToken<BaseListModel<DynamicModel>>() {}.getType();
        HashMap params = new HashMap<>();
        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", pageNumber);
        params.put("type", type);
        // TextUtils.isEmpty is true for both null and "". An empty filter therefore sends no lang
        // key at all, even though the NoLang post is used. For example, filter "en" sends lang=en,
        // while filter "" sends no lang.
        if (!TextUtils.isEmpty(filter)) {
            params.put("lang", filter);
        }
        doPostListNoLangParams(typeToken, ApiUrls.postLogV3Url, params, iDynamicView, requestId);
    }

    @Override
    public void deleteDynamic(int requestId, int  postlogId) {
        // Unlike the other action calls, delete expects a reply typed as BaseModel of String. The
        // postlogId here is an int, not a String.
        Type type = new TypeToken<BaseModel<String>>() {}.getType();
        HashMap params = new HashMap<>();
        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("postlogId", postlogId);
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.postLogV3DeleteUrl, params, iDynamicView, requestId);
    }

    @Override
    public void dynamicOptin(int requestId, String postlogId) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        doPostParamsNoLang(type, ApiUrls.postLogOptinUrl, params, iDynamicView, requestId);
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
        doPostParamsNoLang(type, ApiUrls.postLogUnoptinUrl, params, iDynamicView, requestId);
    }

    @Override
    public void getFilterDynamicList(int requestId, int pageNumber, String dynamicProxy,int type) {
        Type typeToken = new TypeToken<BaseListModel<DynamicModel>>() {}.getType();
        HashMap params = new HashMap<>();
        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", pageNumber);
        // The filter value is put even when null. HashMap keeps the key with a null value.
        params.put("filter",dynamicProxy);
        params.put("type", type);
        // This uses the non-NoLang list post, so no lang key is added by this method.
        doPostListParams(typeToken, ApiUrls.filterDynamicUrl, params, iDynamicView, requestId);
    }

    @Override
    public void getMyDynamicList(int requestId, int  pageNumber) {
        Type type = new TypeToken<BaseListModel<DynamicModel>>() {}.getType();
        HashMap params = new HashMap<>();

        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken()+"");
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));

        params.put("pageNumber", pageNumber);

        doPostListNoLangParams(type, ApiUrls.myDynamicUrl, params, iDynamicView, requestId);
    }

    @Override
    public void getMyVisitor(int requestId, int  pageNumber) {
        // Visitors are people, not posts, so the decoded type is BaseListModel of PeopleModel,
        // even though the reply goes to the same DynamicView.
        Type type = new TypeToken<BaseListModel<PeopleModel>>() {}.getType();
        HashMap params = new HashMap<>();
        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            // The token is put without + "" here, unlike getMyDynamicList, so a null token is kept
            // as null.
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("pageNumber", pageNumber);
        doPostListNoLangParams(type, ApiUrls.visitorUrl, params, iDynamicView, requestId);
    }
    @Override
    public void publish(int requestId, String postContent,String location,String imgs,int type){
        Type typeToken = new TypeToken<BaseModel>() {}.getType();
        HashMap params = new HashMap<>();
        if(getLoginModel() != null){
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        // Each optional field is sent only when it is non-empty. A post with only images therefore
        // carries no location or postlogDesc keys.
        if (!TextUtils.isEmpty(location)) {
            params.put("location",location);
        }
        if (!TextUtils.isEmpty(postContent)) {
            params.put("postlogDesc",postContent);
        }
        if (!TextUtils.isEmpty(imgs)) {
            params.put("imgs",imgs);
        }
        // type is always sent, as an Integer, whatever the optional fields hold.
        params.put("type", type);
        doPostParamsNoLang(typeToken, ApiUrls.postLogV3SaveUrl, params, iDynamicView, requestId);
    }

    @Override
    public void sendRemark(int requestId, String postlogId,String remark){
        Type type = new TypeToken<BaseModel>() {}.getType();

        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("postlogId", postlogId);
        params.put("remark", remark);
        doPostParamsNoLang(type, ApiUrls.postLogRemarkUrl, params, iDynamicView, requestId);
    }
}
