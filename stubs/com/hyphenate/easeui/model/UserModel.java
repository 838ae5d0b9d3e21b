// Stand-in for the app's customised EaseUI module: com.hyphenate.easeui.model.UserModel, a user's
// profile as the backend sends it (read with Gson, cached through SharedPreferencesUtil).
// Only the fields the app sets and reads.
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int uid;
    private String username;
    /** File name of the avatar on the server. */
    private String avatar;
    /** Full address of the avatar image. */
    private String avatarUrl;
    private int sex;
    private String phone;
    private String email;
    private String countryCode;
    private String nationality;
    private String location;
    private String lang;
    private String companyName;
    private String jobTitle;
    private String selfIntro;
    private String productIntro;
    /** Comma-separated photo file names. */
    private String selfPhotos;
    private int vipService;
    /** 1 once the profile has been completed. */
    private int completed;

    public int getUid() { return uid; }
    public String getUsername() { return username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAvatarUrl() { return avatarUrl; }
    public int getSex() { return sex; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getCountryCode() { return countryCode; }
    public String getNationality() { return nationality; }
    public String getLocation() { return location; }
    public String getLang() { return lang; }
    public String getCompanyName() { return companyName; }
    public String getJobTitle() { return jobTitle; }
    public String getSelfIntro() { return selfIntro; }
    public void setSelfIntro(String selfIntro) { this.selfIntro = selfIntro; }
    public String getProductIntro() { return productIntro; }
    public String getSelfPhotos() { return selfPhotos; }
    public int getVipService() { return vipService; }
    public int getCompleted() { return completed; }
    public void setCompleted(int completed) { this.completed = completed; }
}
