/*
 * Requests the hot-search data: loadHostSearch posts the uid and token (when a login model exists)
 * and the stored language preference to the hot-search endpoint. The reply is parsed as a plain
 * BaseModel and reported to the RequestView from the constructor under the caller's request code.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.ISearchPresenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

public class SearchPresenter extends BaseRequest implements ISearchPresenter {

    /**
     * Kept as the uncast RequestView, because only the base callbacks are passed to the post
     * helper.
     */
    RequestView baseView;

    public SearchPresenter(RequestView requestView) {
        super(requestView);
        baseView = requestView;
    }

    @Override
    public void loadHostSearch(int requestCode) {
        Type initType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel()!= null){
            map.put("uid",getLoginModel().getUid()+"");
            map.put("token",getLoginModel().getToken()+"");
        }
        map.put("lang",SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        doPostParamsNoLang(initType, ApiUrls.hotSearchUrl,map, baseView,requestCode);
    }
}
