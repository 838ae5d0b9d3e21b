/*
 * Requests one page of the list at ApiUrls.concernedUrl and delivers it to a ListRequestView. The
 * constructor hands the view to ApiRequester and also keeps it. Each call builds a form map and
 * posts it, asking for the reply to be parsed as a BaseListModel of AttentionModel.
 */
package com.solreto.zx.user.presenter.presenterImp;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.ApiRequester;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.model.AttentionModel;
import com.solreto.zx.user.presenter.IAttentionPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.config2.ApiUrls;

public class AttentionViewImp extends ApiRequester implements IAttentionPresenter {
    private ListRequestView baseViewList;

    public AttentionViewImp(ListRequestView view) {
        super(view);
        baseViewList = view;
    }

    @Override
    public void getAttentionNoUserData(int requestCode, int pageNumber) {
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseListModel<AttentionModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // Guests are allowed: uid and token go in only when a login model exists, while lang and
        // pageNumber are always sent.
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("lang", language);
        params.put("pageNumber", pageNumber);
        doPostListNoLangParams(type, ApiUrls.concernedUrl, params, baseViewList, requestCode);
    }

}
