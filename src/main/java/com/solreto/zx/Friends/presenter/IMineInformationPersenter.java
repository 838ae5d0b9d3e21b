/*
 * Profile-related presenter calls in which other users' and dynamics' ids pass as String next to
 * an int userId.
 */
package com.solreto.zx.Friends.presenter;

public interface IMineInformationPersenter {
    void getUserInfo(int userId, String password);
    /**
     * The only method here that returns a value, so its answer is available to the caller as soon
     * as the call returns.
     */
    boolean checkUse(int userId);
    void getService(int userId, String keyword, String lang);
    void getDynamicList(int userId, String userid, String page, String pageSize);
    void dynamicOptin(int userId, String id);
    void dynamicUnOptin(int userId, String id);
    void dynamicRemark(int userId, String id);
    void checkIsBlack(int userId, String id);
    void favoriteUser(int userId, String id);
    void unFavoriteUser(int userId, String id);
    void addBlack(int userId, String id);
    void deleteBlack(int userId, String id);
    void checkFavorite(int userId, String id);
    void getUserInfoForLang(int userId, String lang, String id);
    void sendRemark(int userId, String dynamicId, String content);
}
