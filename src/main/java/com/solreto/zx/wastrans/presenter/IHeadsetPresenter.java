/*
 * Account requests: reading and editing user info, changing the password, sending feedback,
 * reporting content and checking for updates. Each method takes a requestCode, which travels with
 * the request to the shared RequestView so one view can tell its results apart.
 */
package com.solreto.zx.wastrans.presenter;

import java.util.List;

public interface IHeadsetPresenter {

    void getUserInfo(int requestCode);

    void changeUserPassword(int requestCode, String newPwd);

    void checkAppUpdate(int requestCode, long versionCode);

    void userFeedback(int requestCode, String content, String contact, List<String> files);

    void reportAiContent(int requestCode, String content);

    void changeUserInfo(int requestCode, String nickName, String photo, int uid);



}
