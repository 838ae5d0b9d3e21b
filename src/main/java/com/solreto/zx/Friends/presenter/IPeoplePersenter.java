/*
 * Two loadPeopleList overloads: one by int country, the other by a coordinates string with
 * recommend and top switches.
 */
package com.solreto.zx.Friends.presenter;

public interface IPeoplePersenter {
    void loadPeopleList(int userId, String keyword, int country, int type);
    void loadPeopleList(int userId, String keyword, String latitudeAndLongitude,  boolean recommend, boolean top, int type);
}
