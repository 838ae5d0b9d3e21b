/*
 * The calls a gathering presenter offers, each one void, so no result comes back through the
 * return value. Gathering ids travel as String beside an int userId.
 */
package com.solreto.zx.Friends.presenter;

public interface IMeetPersenter {
    /**
     * loadMeetList has three overloads: the second adds a keyword and two boolean switches, and
     * the third adds dateType and industry as well.
     */
    void loadMeetList(int userId, String page);
    void loadMeetList(int userId, String keyword, String page, boolean noDate, boolean dating);
    void loadMeetList(int userId, String keyword, String page, int dateType, String industry, boolean noDate, boolean dating);
    void loadFilterMeetList(int userId, String keyword, String scope);
    void loadExhibitionList(int userId);
    void loadIndustrysByParentId(int userId, String keyword);
    void loadTopIndustrys(int userId);
    void loadPeopleList(int userId, String keyword, int page, int countryCode);
    void loadPeopleList(int userId, String keyword, String latitudeAndLongitude,  boolean recommend, boolean top, int type);
    void loadMeet(int userId, String dateid);
    void like(int userId, String dateid);
    void unlike(int userId, String dateid);
    void del(int userId, String dateid);
    /**
     * Nineteen positional parameters, many of them adjacent Strings, so swapping two such as
     * venueRegion and venueDetails still compiles. Here anonymous, dateType, numPeople and
     * exhibitionId are int, while in MeetModel they are Integer.
     */
    void publishMeet(int userId, String pics, String lang, String venueRegion, String nationalityCode, int anonymous, String dateTime, String speakingLanguage,
                     String content, String title, String nationality,
                     String venueDetails, int dateType,
                     String fee, String reward, int numPeople, String duration, String industry, int exhibitionId);
    void join(int userId, String dateide, String phone, String content);
    void dateone(int userId, String dateide, String userid);
    void myjoin_bechosen(int userId, String position);
    void myjoin(int userId, String position);
    void mylike(int userId, String position);
    void mypostall(int userId, String position);
    void noyetdate(int userId, String position);
    void remind(int userId, String dateid);
    void cancel(int userId, String dateid);
}
