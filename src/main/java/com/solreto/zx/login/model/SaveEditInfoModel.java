/*
 * Holds five optional strings of the draft. Each starts null and is set on its own, so a step
 * reads null for anything not yet entered and must treat null as empty. Because the class is
 * Serializable, the whole draft can be stored and restored as one object, and every field must
 * stay serializable for that to keep working.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

/**
 * The profile edit chain's draft (EditName... to EditPicture...InformationActivity), kept in the
 * preferences under "saveLocalEditInfo" so each step can show what an earlier one entered.
 */
public class SaveEditInfoModel implements Serializable {
    private String nationality;
    private String location;
    private String language;
    private String introduction;
    private String localAvatar;

    public String getNationality() { return nationality; }
    public void setNationality(String nationality) { this.nationality = nationality; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String introduction) { this.introduction = introduction; }
    public String getLocalAvatar() { return localAvatar; }
    public void setLocalAvatar(String localAvatar) { this.localAvatar = localAvatar; }
}
