/*
 * Four void calls, each keyed by an int user id and a String dynamicID; sendRemark also takes the
 * remark text.
 */
package com.solreto.zx.Friends.presenter;

public interface IDynamicDetailPerster {
    void getDynamincDetail(int userId, String dynamicID);
    void dynamicOptin(int userId, String dynamicID);
    void dynamicUnOptin(int userId, String dynamicID);
    void sendRemark(int userId, String dynamicID, String remark);
}
