/*
 * Void presenter calls over dynamics, each taking an int user id first.
 */
package com.solreto.zx.Friends.presenter;

public interface IDynamicPersenter {
    void dynamicOptin(int userId, String dynamicID);
    void dynamicUnOptin(int userId, String dynamicID);
    void sendRemark(int userId, String dynamicID, String remark);
    /**
     * getDynamicList is overloaded: this form takes a countryCode and a keyword, and the next
     * takes a page; Java picks one by argument count and types.
     */
    void getDynamicList(int userId, int countryCode, String keyword, int dynamicType);
    void getDynamicList(int userId, int page, int dynamicType);
    void getFilterDynamicList(int userId, int p, String keyword, int scopeType);
    void getMyDynamicList(int userId, int p);
    void getMyVisitor(int userId, int p);
    /**
     * Unlike the other methods, this one takes the dynamic id as an int instead of a String.
     */
    void deleteDynamic(int userid, int dynamicId);
    void publish(int userId, String imgs, String countryCode, String lang, int scope);
}
