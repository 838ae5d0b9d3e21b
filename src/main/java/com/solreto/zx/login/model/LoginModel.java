/*
 * A plain holder whose ints default to 0, so a model built before any login has uid 0 and
 * isComplete 0, meaning not completed.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

/**
 * The signed-in account, as the login replies carry it in data ({"uid":..,"token":..,"isComplete":..}).
 * Callers keep it whole in SharedPreferences ("askSpName" / "askLoginModel"), hence Serializable.
 * isComplete is 1 once the profile has been completed.
 */
public class LoginModel implements Serializable {

    /**
     * Fixed at 1, so a stored copy still deserializes after compatible changes to the class.
     * Changing the value makes previously saved copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private int uid;
    private String token;
    private int isComplete;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }
}
