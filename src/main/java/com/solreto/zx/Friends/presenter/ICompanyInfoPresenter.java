/*
 * A single void loader that takes a user id and a URL string.
 */
package com.solreto.zx.Friends.presenter;

public interface ICompanyInfoPresenter {
    void loadCompanyInfo(int userId, String url);
}
