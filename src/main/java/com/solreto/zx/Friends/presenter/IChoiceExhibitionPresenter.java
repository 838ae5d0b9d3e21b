/*
 * A single void loader that takes the page first, then a String country code and a keyword.
 */
package com.solreto.zx.Friends.presenter;

public interface IChoiceExhibitionPresenter {
    void loadData(int page, String countryCode, String keyword);

}
