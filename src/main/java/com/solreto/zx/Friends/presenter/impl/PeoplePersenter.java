/*
 * Loads lists of people in several modes, each posting uid and token (when logged in) plus paging
 * data to an endpoint and returning PeopleModel pages to the PeopleView from the constructor. The
 * first overload chooses between a combined refresh endpoint and one endpoint per type. The second
 * adds a language code or switches to a keyword search. The request code is forwarded unchanged so
 * the view can tell the responses apart.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IPeoplePersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;

import friendview.PeopleView;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

/**
 * 找人 列表 和 搜索
 */
public class PeoplePersenter extends BaseRequest implements IPeoplePersenter {

    private PeopleView iPeopleView;
    public PeoplePersenter(RequestView requestView) {
        super(requestView);
        iPeopleView = (PeopleView) requestView;
    }

    @Override
    public void loadPeopleList(int requestCode,String page, int refresh, int type) {
        Type initType = new TypeToken<BaseListModel<PeopleModel>>() {}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel() != null) {
            map.put("uid", getLoginModel().getUid()+"");
            map.put("token", getLoginModel().getToken()+"");
        }
        // refresh == 1 posts to a single endpoint with type as a parameter; any other value picks
        // the endpoint by type. For example, type 2 goes to the overseas Chinese URL with only the
        // page number.
        if (refresh == 1){
            map.put("pageNumber", page);
            map.put("type", type);
            doPostListParams(initType, ApiUrls.mr1V3Url, map,iPeopleView,requestCode);
        }else {
            // Types other than 1, 2 or 3 match no case and send no request.
            switch (type){
                case 1:
                    map.put("pageNumber", page);
                    doPostListParams(initType, ApiUrls.foreignersUrl, map,iPeopleView,requestCode);
                    break;
                case 2:
                    map.put("pageNumber", page);
                    doPostListParams(initType, ApiUrls.overseasChineseUrl, map,iPeopleView,requestCode);
                    break;
                case 3:
                    map.put("pageNumber", page);
                    doPostListParams(initType, ApiUrls.chineseUrl, map,iPeopleView,requestCode);
                    break;
            }
        }
    }


    @Override
    public void loadPeopleList(int requestCode,String page, String locCode, boolean isLang, boolean isRefresh, int type) {
        Type initType = new TypeToken<BaseListModel<PeopleModel>>() {}.getType();
        HashMap<String, Object> map = new HashMap<>();
        if (getLoginModel() != null) {
            map.put("uid", getLoginModel().getUid()+"");
            map.put("token", getLoginModel().getToken()+"");
        }
        // With isLang, the locCode argument is sent as the lang filter on the per-type endpoints.
        // Without it, locCode is reused as the search keywords and the stored language preference
        // is sent as lang.
        if (isLang){
            map.put("lang", locCode);
            switch (type){
                case 1:
                    map.put("pageNumber", page);
                    doPostListNoLangParams(initType, ApiUrls.foreignersUrl, map,iPeopleView,requestCode);
                    break;
                case 2:
                    map.put("pageNumber", page);
                    doPostListNoLangParams(initType, ApiUrls.overseasChineseUrl, map,iPeopleView,requestCode);
                    break;
                case 3:
                    map.put("pageNumber", page);
                    doPostListNoLangParams(initType, ApiUrls.chineseUrl, map,iPeopleView,requestCode);
                    break;
            }
        }else{
            // Refresh mode posts page, keywords and type to the search endpoint. Here type is a
            // request field, not an endpoint selector as in the switch above.
            if (isRefresh){
                map.put("pageNumber", page);
                map.put("lang", SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
                map.put("keywords", locCode);
                map.put("type", type);
                doPostListNoLangParams(initType, ApiUrls.searchContactUrl, map,iPeopleView,requestCode);
            }else{
                map.put("page", page);
                map.put("lang", SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
            }
        }
    }
}
