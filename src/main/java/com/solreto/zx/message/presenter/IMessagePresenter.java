/*
 * Presenter contract for the message tab: connection listening, access to the login model, and two
 * server requests tagged with the caller's request code.
 */
package com.solreto.zx.message.presenter;

import com.solreto.zx.login.model.LoginModel;

public interface IMessagePresenter {
    void addConnectionListener();

    void removeConnectionListener();

    LoginModel getLoginModel();

    void club(String uid, int requestCode);

    void addContact(String uid, int requestCode);
}
