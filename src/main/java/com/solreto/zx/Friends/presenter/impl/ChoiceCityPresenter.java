/*
 * Requests the city list for a chooser and returns the decoded page to a list view. The
 * constructor keeps the view twice: once in the base class and once cast to ListRequestView. The
 * cast means a view that does not implement ListRequestView fails with ClassCastException at
 * construction, not at load time. Each loadData call builds a fresh parameter map, so nothing is
 * shared between requests.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.solreto.zx.Friends.model.ChoiceCityModel;
import com.solreto.zx.Friends.presenter.IChoiceCityPersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ChoiceCityPresenter extends BaseRequest implements IChoiceCityPersenter {
    ListRequestView baseViewList;

    public ChoiceCityPresenter(RequestView baseView) {
        super(baseView);
        this.baseViewList = (ListRequestView) baseView;
    }

    @Override
    public void loadData(int requestId, String pageNumber, String filter) {

            Type type = new TypeToken<BaseListModel<ChoiceCityModel>>() {
            }.getType();
            HashMap<String, Object> params = new HashMap<>();
            // With no logged-in user the request goes out without uid, userId or token. The + ""
            // turns a null uid or token into the text "null" rather than leaving it null.
            if (getLoginModel() != null) {
                params.put("uid", getLoginModel().getUid() + "");
                params.put("userId", getLoginModel().getUid() + "");
                params.put("token", getLoginModel().getToken() + "");
            }
            // The filter argument is sent as the language. pageNumber is not put into the map.
            params.put("lang", filter);
            doPostListNoLangParams(type, ApiUrls.cityUrl, params, baseViewList, requestId);
    }
}
