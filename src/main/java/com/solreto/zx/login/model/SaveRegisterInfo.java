/*
 * Serializable holder for four registration strings: two name parts, a local avatar value and a
 * password. Each field starts null and changes only through its own setter. Nothing here
 * validates, trims or combines the values.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

public class SaveRegisterInfo implements Serializable {

    private String  lastName;
    private String  localAvatar;
    /**
     * An ordinary String field, so it is written out with the other fields whenever an instance is
     * serialized.
     */
    private String  password;
    private String  surName;

    public String getLastName() {
        return lastName;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public String getPassword() {
        return password;
    }

    public String getSurName() {
        return surName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }
}
