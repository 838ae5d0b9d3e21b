/*
 * One void search call; sortType is passed as a String, not a number.
 */
package com.solreto.zx.Friends.presenter;

public interface IPeoplSearchPersenter {
    void search(int userId, String keyword, String sortType);

}
