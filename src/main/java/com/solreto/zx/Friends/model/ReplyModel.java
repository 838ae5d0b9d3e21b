/*
 * Bean of one comment. id is read-only, while userId, username and remark also have setters, so
 * code can fill in or change a comment after it is parsed.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

/**
 * One comment on a post (an entry of DynamicModel.bizPostlogRemarks). The id and the author's id
 * come as strings; the list screens sort comments by the id read as a number.
 */
public class ReplyModel implements Serializable {
    /**
     * Held as an int, so sorting by it compares numbers directly: 9 comes before 10, which a text
     * compare would reverse.
     */
    private int id;
    private String userId;
    private String username;
    private String remark;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
