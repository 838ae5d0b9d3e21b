/*
 * Mutable record for one blacklist entry, set and read through plain accessors. The exception is
 * getPhotoUrl, which builds an address from blackId and photo on each call instead of returning a
 * stored value.
 */
package com.solreto.zx.user.model;

public class BlackListModel {
    /**
     * Used as the directory segment in getPhotoUrl, so it must be set before that address is read.
     */
    private int blackId;
    private int  id;
    private int  userId;
    private String  username;
    private String  identity;
    private String  nationality;
    private String  companyName;
    private String  selfIntro;
    private String  photo;
    private String photoUrl;
    /**
     * An int here, unlike the Object isVip in AttentionModel.
     */
    private int              isVip;

    public int getBlackId() {
        return blackId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        // Concatenates a fixed base path, blackId and photo. For example, blackId 42 with photo
        // avatar.png ends in /user/42/avatar.png; an unset photo gives a trailing null, and an
        // unset blackId gives 0.
        return "https://app.example/resource/user/" + blackId + "/" + photo;
    }

    public String getSelfIntro() {
        return selfIntro;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setBlackId(int blackId) {
        this.blackId = blackId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSelfIntro(String selfIntro) {
        this.selfIntro = selfIntro;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
