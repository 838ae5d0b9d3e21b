/*
 * Posts a paged people search: search builds a map with the logged-in user's uid and token, the
 * page number and the keywords, then hands it to the inherited list-post helper with the
 * PeopleModel list type. Results come back to the view passed to the constructor, tagged with the
 * caller's code.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IPeoplSearchPersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;

import dataview.ListDataView;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

/**
 * 找人 列表 和 搜索
 */
public class PeoplSearchPersenter extends BaseRequest implements IPeoplSearchPersenter {

    private ListDataView iPeopleView;
    public PeoplSearchPersenter(RequestView requestView) {
        super(requestView);
        iPeopleView = (ListDataView) requestView;
    }

    @Override
    public void  search(final int code,String pageNumber, String text) {
        Type type = new TypeToken<BaseListModel<PeopleModel>>() {}.getType();
        HashMap<String, Object> map = new HashMap<>();
        // Without a login model, the request carries no uid or token, only the paging and keyword
        // fields.
        if (getLoginModel() != null) {
            map.put("uid", getLoginModel().getUid()+"");
            map.put("token", getLoginModel().getToken());
        }
        map.put("pageNumber", pageNumber);
        map.put("keywords", text);
        doPostListParams(type, ApiUrls.searchContactUrl, map,iPeopleView,code);
    }
}
