/*
 * Loads one page of the people list for the dialogue-translation screen. It decodes the reply as
 * BaseListModel of PeopleModel and hands it to a DialogueTranslationView, which the constructor
 * casts from the given RequestView.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IDialogueTranslation;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;
import views.DialogueTranslationView;
import app.config2.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DialogueTranslation  extends BaseRequest implements IDialogueTranslation {

    private DialogueTranslationView iDialogueTranslationView;

    public DialogueTranslation(RequestView view) {
        super(view);
        // If the view does not implement DialogueTranslationView, the cast throws
        // ClassCastException when the object is built.
        this.iDialogueTranslationView = (DialogueTranslationView)view;
    }
    @Override
    public void loadPeopleList(int requestId, String present) {
        Type type = new TypeToken<BaseListModel<PeopleModel>>() {}.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        // The present argument is the page number, passed through as a string. Unlike most
        // presenters here, no lang entry is added and the non-NoLang list post is used.
        params.put("pageNumber", present);
        // The page comes back to the screen's list callbacks.
        doPostListParams(type, ApiUrls.mr1V3Url, params, iDialogueTranslationView, requestId);

    }
}
