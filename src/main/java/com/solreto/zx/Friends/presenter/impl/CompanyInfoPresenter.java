/*
 * Fetches the company profile of a given user for display. It posts the caller's uid and token,
 * the target userId and the stored language, then decodes the reply as BaseModel of
 * CompanyInfoModel. The reply goes to the view through the plain-parameter post.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.presenter.ICompanyInfoPresenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.model.CompanyInfoModel;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CompanyInfoPresenter extends BaseRequest implements ICompanyInfoPresenter {

    RequestView baseView;

    public CompanyInfoPresenter(RequestView baseView) {
        super(baseView);
        this.baseView = baseView;
    }

    @Override
    public void loadCompanyInfo(int requestId, String userId) {
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<CompanyInfoModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // uid identifies the logged-in caller and userId the profile being viewed; both are
        // needed. A null login model throws NullPointerException, because there is no guard.
        params.put("uid", getLoginModel().getUid() + "");
        params.put("userId", userId);
        params.put("token", getLoginModel().getToken());
        params.put("lang", language);
        doPostParamsNoLang(type, ApiUrls.viewCompanyUrl, params, baseView, requestId);
    }
}
