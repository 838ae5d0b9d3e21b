/*
 * Requests lists for a list view: the whole country list, the child regions of one parent id, and
 * all languages. Each request is posted through BaseRequest's list helpers with no model type.
 */
package com.solreto.zx.login.presenter.impl;

import views.ICountryListView;

import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.login.presenter.ICountryPresenter;

import java.util.HashMap;

import app.config2.ApiUrls;

/**
 * Description:国家P
 */
public class CountryListImp extends BaseRequest implements ICountryPresenter {
  private ICountryListView countryList;

  public CountryListImp(ListRequestView view) {
    super(view);
    // The view must also implement ICountryListView, or construction fails with a
    // ClassCastException.
    countryList = (ICountryListView) view;
  }

  @Override
  public void getCountryList(int requestCode) {
    doPostListNoModel(ApiUrls.allCountryUrl, countryList, requestCode);
  }

  @Override
  public void getCountryListChild(String id, int requestCode) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("parentId", id);
    doPostListNoModelParams(ApiUrls.regionsByParentUrl, params, countryList, requestCode);
  }

  @Override
  public void getAllLang(int requestCode) {
    doPostListNoModel(ApiUrls.allLanguageUrl, countryList, requestCode);
  }
}
