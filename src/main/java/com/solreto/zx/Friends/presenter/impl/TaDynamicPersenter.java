/*
 * Issues the requests behind one user's post feed: optin and unoptin on a post, loading the post
 * list page by page, and sending a remark. Each method builds a fresh map with the viewer's uid
 * and token (only when logged in) and the stored language preference, then adds its own fields. It
 * posts the map to its own endpoint, and replies reach the TaDynamicView from the constructor
 * under the caller's request code.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.presenter.ITaDynamicPersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;

import friendview.TaDynamicView;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

public class TaDynamicPersenter extends BaseRequest implements ITaDynamicPersenter {

    private TaDynamicView iTaDynamicView;
    public TaDynamicPersenter(RequestView requestView) {
        super(requestView);
        iTaDynamicView = (TaDynamicView) requestView;
    }

    @Override
    public void dynamicOptin(int requestCode,String postlogId) {
        Type initType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel()!= null){
            map.put("uid",getLoginModel().getUid()+"");
            map.put("token",getLoginModel().getToken());
        }
        map.put("lang", SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        // postlogId names the post; dynamicOptin and dynamicUnOptin differ only in the endpoint
        // they post to.
        map.put("postlogId",postlogId);
        doPostParamsNoLang(initType, ApiUrls.postLogOptinUrl,map, iTaDynamicView,requestCode);
    }

    @Override
    public void dynamicUnOptin(int requestCode,String postlogId) {
        Type initType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel()!= null){
            map.put("uid",getLoginModel().getUid()+"");
            map.put("token",getLoginModel().getToken());
        }
        map.put("lang",SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        map.put("postlogId",postlogId);
        doPostParamsNoLang(initType, ApiUrls.postLogUnoptinUrl,map, iTaDynamicView,requestCode);
    }

    @Override
    public void loadDynamicList(int requestCode,String pageNumber, String uid) {
        // Parsed as a list of DynamicModel, whereas the other three calls expect a plain
        // BaseModel.
        Type initType = new TypeToken<BaseListModel<DynamicModel>>(){}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel()!= null){
            map.put("uid",getLoginModel().getUid()+"");
            map.put("token",getLoginModel().getToken()+"");
        }
        map.put("lang",SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        // userId carries the uid argument, which is separate from the logged-in uid sent above, so
        // the listed user and the viewer can differ.
        map.put("userId",uid);
        map.put("pageNumber",pageNumber);
        doPostListNoLangParams(initType, ApiUrls.postLogV3Url,map, iTaDynamicView,requestCode);
    }

    @Override
    public void  sendRemark(int requestCode,String postlogId,String remark) {
        Type initType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel()!= null){
            map.put("uid",getLoginModel().getUid()+"");
            map.put("token",getLoginModel().getToken());
        }
        map.put("lang",SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        map.put("postlogId",postlogId);
        // The remark text is sent as given; this method makes no empty or length check.
        map.put("remark",remark);
        doPostParamsNoLang(initType, ApiUrls.postLogRemarkUrl,map, iTaDynamicView,requestCode);
    }
}
