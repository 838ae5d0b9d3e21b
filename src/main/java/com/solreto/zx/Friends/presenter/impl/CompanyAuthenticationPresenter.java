/*
 * Sends a company certification form and loads the list of company types. Both calls read the
 * stored language through SharedPreferencesUtil and take uid and token from the logged-in user.
 * The form call copies the fields of an ApplyCompanyCertificationModel into request keys and
 * expects a plain BaseModel reply. The type call expects a BaseListModel of CompanyTypeModel and
 * needs the view to also be a ListRequestView.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.CompanyTypeModel;
import com.solreto.zx.Friends.presenter.ICompanyAuthenticationPresenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.model.ApplyCompanyCertificationModel;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

/*
 * 提交公司认证
 */
public class CompanyAuthenticationPresenter extends BaseRequest implements ICompanyAuthenticationPresenter {

    /**
     * The view keeps its declared RequestView type; it is cast to ListRequestView only inside
     * getCompanyType.
     */
    RequestView baseView;

    public CompanyAuthenticationPresenter(RequestView baseView) {
        super(baseView);
        this.baseView = baseView;
    }

    @Override
    public void authentication(int requestId, ApplyCompanyCertificationModel applyCompanyCertificationModel) {
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // There is no null check here, so a user must be logged in: if getLoginModel() returns
        // null, this line throws NullPointerException. The token has no + "" appended, so a null
        // token stays null in the map instead of becoming "null".
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        params.put("lang", language);

        // Each form field is copied as it is, nulls included, because HashMap accepts null values.
        // What the transport does with them depends on the base request.
        params.put("companyName",applyCompanyCertificationModel.companyName);
        params.put("companyLogo",applyCompanyCertificationModel.companyLogo);
        params.put("companyIntro",applyCompanyCertificationModel.companyIntro);
        params.put("companyPics",applyCompanyCertificationModel.companyPics);
        params.put("website",applyCompanyCertificationModel.website);
        params.put("alibabaSite",applyCompanyCertificationModel.alibabaSite);
        params.put("globalEarthSite",applyCompanyCertificationModel.globalEarthSite);
        params.put("madeinchinaSite",applyCompanyCertificationModel.madeinchinaSite);
        // The operScope key takes its value from the model's operMode field, not from a field of
        // the same name.
        params.put("operScope",applyCompanyCertificationModel.operMode);
        params.put("locRegion",applyCompanyCertificationModel.locRegion);
        params.put("productsIntro",applyCompanyCertificationModel.productsIntro);
        params.put("corpLocation",applyCompanyCertificationModel.corpLocation);
        params.put("foundationDate",applyCompanyCertificationModel.foundationDate);
        params.put("corpRepresentative",applyCompanyCertificationModel.corpRepresentative);
        params.put("registerSn",applyCompanyCertificationModel.registerSn);
        params.put("corpType",applyCompanyCertificationModel.corpType);
        params.put("operDuration",applyCompanyCertificationModel.operDuration);
        params.put("corpLicense",applyCompanyCertificationModel.corpLicense);
        params.put("otherAuth",applyCompanyCertificationModel.otherAuth);
        params.put("videoImage",applyCompanyCertificationModel.videoImage);
        params.put("video",applyCompanyCertificationModel.video);

        // The language is already in the map, so the NoLang post variant is used.
        doPostParamsNoLang(type, ApiUrls.authCompanyUrl, params, baseView, requestId);
    }

    @Override
    public void getCompanyType(int requestId) {
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseListModel<CompanyTypeModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken());
        params.put("lang", language);
        // The cast runs on each call. A view that is only a RequestView passes construction and
        // the certification call, but throws ClassCastException here.
        doPostListNoLangParams(type, ApiUrls.corpTypesUrl, params, (ListRequestView) baseView, requestId);
    }
}
