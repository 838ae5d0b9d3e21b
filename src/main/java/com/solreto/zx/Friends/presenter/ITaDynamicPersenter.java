/*
 * Four void calls that take an int userId first and identify the other user or dynamic by a
 * String.
 */
package com.solreto.zx.Friends.presenter;

public interface ITaDynamicPersenter {
    void loadDynamicList(int userId, String userid, String page);
    void dynamicOptin(int userId, String id);
    void dynamicUnOptin(int userId, String id);
    void sendRemark(int userId, String dynamicId, String content);
}
