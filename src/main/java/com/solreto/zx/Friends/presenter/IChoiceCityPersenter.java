/*
 * A single void loader that takes a user id, a keyword and a String flag.
 */
package com.solreto.zx.Friends.presenter;

public interface IChoiceCityPersenter {
    void loadData(int userId, String keyword, String flag);
}
