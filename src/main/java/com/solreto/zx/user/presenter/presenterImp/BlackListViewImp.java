/*
 * Fetches one page of the block list with a GET request and passes it to a ListRequestView as a
 * BaseListModel of BlackListModel. Login data travels twice, once as request params and once in a
 * cookie-style header string built from the same login model.
 */
package com.solreto.zx.user.presenter.presenterImp;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.ApiRequester;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.model.BlackListModel;
import com.solreto.zx.user.presenter.IBlackListPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

public class BlackListViewImp extends ApiRequester implements IBlackListPresenter {
    private ListRequestView baseViewList;

    public BlackListViewImp(ListRequestView view) {
        super(view);
        baseViewList = view;
    }


    @Override
    public void getBlackList(int requestCode, int pageNumber) {
        Type type = new TypeToken<BaseListModel<BlackListModel>>() {
        }.getType();
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        HashMap<String, Object> params = new HashMap<>();

        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", language);
        params.put("pageNumber", pageNumber);
        // The value is the map's own toString, taken before this put. For a guest on page 1 it
        // could read {lang=en_US, pageNumber=1}. Entry order follows HashMap's hash layout, not
        // insertion order.
        params.put("cookie", params.toString());
        // cookie-style header sent along with the request
        String headerInfo = getLoginModel() == null ? "lang=" + language + ";wkwebview=1"
                : "lang=" + language + ";token=" + getLoginModel().getToken() + ";uid=" + getLoginModel().getUid() + ";wkwebview=1";
        // When no login model exists, the header carries only lang and wkwebview, with no token or
        // uid parts.
        doGetListNoLongHeaderParams(type, ApiUrls.blListUrl, params,headerInfo, baseViewList, requestCode);
    }
}
