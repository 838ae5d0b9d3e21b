/*
 * A single void people-list loader that takes a user id and a keyword.
 */
package com.solreto.zx.Friends.presenter;

public interface IDialogueTranslation {
    void loadPeopleList(int userId, String keyword);
}
