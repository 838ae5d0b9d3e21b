/*
 * Serializable bean for one search history entry, with every field a String stored and returned
 * unchanged. It declares no explicit serialVersionUID, so Java derives one from the class shape,
 * and any field change alters it.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

public class SearchHistoryModel implements Serializable {
    private String id;
    private String searchContent;
    /**
     * Time is kept as text; nothing here parses or orders it.
     */
    private String searchTime;
    private String searchType;
    private String userId;

    public String getId() {
        return id;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
