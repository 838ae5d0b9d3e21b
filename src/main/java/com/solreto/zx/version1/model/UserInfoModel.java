/*
 * A plain mutable profile holder with a getter and a setter for each field. uid is a primitive, so
 * a missing uid reads as 0, not null.
 */
package com.solreto.zx.version1.model;

import java.io.Serializable;

/**
 * The user's profile as the user-info replies carry it in data; Gson fills it by field name
 * (the JSON keys). Cached whole in SharedPreferences ("askSpName" / "save_local_user_info").
 */
public class UserInfoModel implements Serializable {

    /**
     * This fixes the serialized form's version, so a cached copy still reads back after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private int uid;
    private String nickName;
    private String email;
    private String photo;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
