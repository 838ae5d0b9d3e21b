/*
 * A single void loader that takes a user id, a keyword and a String userid.
 */
package com.solreto.zx.Friends.presenter;

public interface ITaServicePersenter {
    void loadServiceList(int userId, String keyword, String userid);
}
