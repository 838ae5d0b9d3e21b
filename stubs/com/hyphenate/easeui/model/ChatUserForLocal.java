// Stand-in for the app's customised EaseUI module: com.hyphenate.easeui.model.ChatUserForLocal,
// a chat contact cached on the phone (see AskDBManager). Only the members the app calls.
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class ChatUserForLocal implements Serializable {
    private String uid;
    private String nickName;
    private String url;
    private String nationality;
    private String lang;
    private String selfIntro;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getNationality() { return nationality; }
    public void setNationality(String nationality) { this.nationality = nationality; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getSelfIntro() { return selfIntro; }
    public void setSelfIntro(String selfIntro) { this.selfIntro = selfIntro; }
}
