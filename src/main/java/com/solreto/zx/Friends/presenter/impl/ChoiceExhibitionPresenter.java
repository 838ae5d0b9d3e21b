/*
 * Posts a request for the exhibition list and delivers the decoded BaseListModel of
 * ExhibitionModel to the view, cast to ListRequestView in the constructor. It mirrors the city
 * chooser, but sends only uid and token as credentials, with no userId, and the filter goes out as
 * the language.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.solreto.zx.Friends.model.ExhibitionModel;
import com.solreto.zx.Friends.presenter.IChoiceExhibitionPresenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ChoiceExhibitionPresenter extends BaseRequest implements IChoiceExhibitionPresenter {

    /**
     * This is the same object as the view passed to super; it is kept under the list type so that
     * the list post can take it.
     */
    private final ListRequestView baseViewList;

    public ChoiceExhibitionPresenter(RequestView baseView) {
        super(baseView);
        this.baseViewList = (ListRequestView) baseView;
    }

    @Override
    public void loadData(int requestId, String pageNumber, String filter) {
        Type type = new TypeToken<BaseListModel<ExhibitionModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // When the user is logged out, the credentials are left out and only lang is sent. Because
        // of the + "", a null token is sent as "null".
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", filter);
        doPostListNoLangParams(type, ApiUrls.exhibitionUrl, params, baseViewList, requestId);
    }

}
