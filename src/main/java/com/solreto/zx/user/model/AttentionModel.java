/*
 * Mutable record for one entry of an attention list, filled through setters and read through
 * matching getters with no checks or derived values. Four fields are typed Object, so their
 * content is whatever the writer stored. isSelected is a per-entry flag kept beside the user data
 * and exposed as the bean property selected.
 */
package com.solreto.zx.user.model;

public class AttentionModel {
    /**
     * userId, mylikeId and id are separate ints, each 0 until set; nothing ties one to another.
     */
    private int  userId;
    private int  mylikeId;
    private String  username;
    /**
     * Typed Object rather than String, so readers must check for null and for the runtime type
     * before casting.
     */
    private Object  identity;
    private String  nationality;
    private Object  companyName;
    private int  id;
    /**
     * Stored as a long and returned unchanged; no unit or format is applied here.
     */
    private long createTime;
    private String  selfIntro;
    private String  avatar;
    private Object  photo;
    private Object  isVip;
    private String  lang;
    /**
     * Defaults to false; only setSelected changes it, and the getter is named isSelected.
     */
    private boolean isSelected;

    public String getAvatar() {
        return avatar;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public Object getIdentity() {
        return identity;
    }

    public Object getIsVip() {
        return isVip;
    }

    public String getLang() {
        return lang;
    }

    public int getMylikeId() {
        return mylikeId;
    }

    public String getNationality() {
        return nationality;
    }

    public Object getPhoto() {
        return photo;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentity(Object identity) {
        this.identity = identity;
    }

    public void setIsVip(Object isVip) {
        this.isVip = isVip;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMylikeId(int mylikeId) {
        this.mylikeId = mylikeId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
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
