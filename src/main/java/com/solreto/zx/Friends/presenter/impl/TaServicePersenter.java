/*
 * Loads one user's service list: loadServiceList posts that user's uid, the stored language
 * preference and the page number to the service endpoint. ServiceModel pages go to the
 * RefreshListener taken from the constructor's view.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.ITaServicePersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.login.model.ServiceModel;

import friendview.RefreshListener;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

public class TaServicePersenter extends BaseRequest implements ITaServicePersenter {

    private RefreshListener iServiceView;
    public TaServicePersenter(RequestView requestView) {
        super(requestView);
        iServiceView = (RefreshListener) requestView;
    }

    @Override
    public void loadServiceList(int requestCode,String pageNumber, String uid) {
        Type initType = new TypeToken<BaseListModel<ServiceModel>>() {}.getType();
        HashMap<String, Object> map = new HashMap<>();
        // The uid comes from the argument, not the login model, and no token is sent. The page
        // number goes under the key page rather than pageNumber.
        map.put("uid", uid);
        map.put("lang", SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
        map.put("page", pageNumber);
        doPostListNoLangParams(initType, ApiUrls.serviceUrl, map,iServiceView,requestCode);
    }

}
