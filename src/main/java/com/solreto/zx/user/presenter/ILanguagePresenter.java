/*
 * Contract for loading languages for a given page number.
 */
package com.solreto.zx.user.presenter;

public interface ILanguagePresenter {
    void getLanguage(int languageCurrentPage);
}
