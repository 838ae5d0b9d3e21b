package com.solreto.zx.login.presenter;

/**
 * Description:国家Presenter
 */
public interface ICountryPresenter {
  /**
   * 获取国家列表
   */
  void getCountryList(int requestCode);

  /**
   * 获取子国家
   */
  void getCountryListChild(String id, int requestCode);

  /**
   * 获取所有语言
   */
  void getAllLang(int requestCode);
}
