/*
 * Presenter that sends message-tab requests through BaseRequest and passes connection listener
 * calls back to the view. Each request builds a form map from the login model and posts it with a
 * request code, so the view's callbacks can tell the replies apart.
 */
package com.solreto.zx.message.presenter.imp;

import com.google.gson.reflect.TypeToken;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.message.presenter.IMessagePresenter;

import view.MessageView;

import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MessagePresenterImp extends BaseRequest implements IMessagePresenter {

    private RequestView baseView;
    private MessageView messageView;

    public MessagePresenterImp(RequestView baseView) {
        super(baseView);
        this.baseView = baseView;
        // The same object is kept as both RequestView and MessageView, so the view passed in must
        // implement both or this cast fails.
        this.messageView = (MessageView) baseView;
    }


    @Override
    public void addConnectionListener() {
        messageView.onAddConnectionListener();
    }

    @Override
    public void removeConnectionListener() {
        messageView.onRemoveConnectionListener();
    }

    @Override
    public void addContact(String uid, int requestCode) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Without a login model the map stays empty and the request is still posted, so the server
        // gets no uid, token or target.
        if (getLoginModel() != null) {
            map.put("uid", getLoginModel().getUid() + "");
            map.put("token", getLoginModel().getToken());
            map.put("targetUid", uid);
        }
        doPostParams(type, ApiUrls.addContactUrl, map, baseView, requestCode);
    }

    @Override
    public void club(String uid, int requestCode) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (getLoginModel() != null) {
            map.put("uid", getLoginModel().getUid() + "");
            map.put("token", getLoginModel().getToken());
        }
        // Unlike addContact, no target is sent; only the logged-in uid and token go to postLogUrl.
        doPostParams(type, ApiUrls.postLogUrl, map, baseView, requestCode);
    }
}
