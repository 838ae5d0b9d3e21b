/*
 * Records one recognised utterance and its translation: the source and translated text, the source
 * and target TranslateLanModel, identifiers, a creation time and several boolean states. The class
 * is Serializable, and fromLang and toLang are serialized with it. Their transient fields
 * (offlineCanUse, resourceInfoBean and isSelected) therefore come back as false or null after a
 * Java serialization round trip.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class TransLateModel implements Serializable {

    private boolean isLeft;
    private String name;
    private String address; //蓝牙地址
    private String uid; // 用户的id
    private String uuid;//识别内容唯一的id
    private String content;//识别内容
    private String transContent;//翻译内容
    /**
     * mode is an int stored as given; this class defines no values for it.
     */
    private int mode;
    private boolean isHeadset;//是否是头戴式设备
    private boolean isReverse;//是否逆向
    private boolean isOffline;//是否离线
    private boolean isPlaying;//是否在播放

    /**
     * The boolean accessors follow the bean isX/setX pattern, so the property names are playing,
     * left, headset, reverse and offline rather than the field names.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        // Assigns without this. because the parameter is named playing while the field is
        // isPlaying; the other boolean setters rely on the same difference in names.
        isPlaying = playing;
    }

    /**
     * Declared after the first methods; Java allows fields anywhere in a class body, so the order
     * has no effect.
     */
    private long createTime;
    private TranslateLanModel fromLang;
    private TranslateLanModel toLang;

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public TranslateLanModel getFromLang() {
        return fromLang;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public TranslateLanModel getToLang() {
        return toLang;
    }

    public String getTransContent() {
        return transContent;
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isHeadset() {
        return isHeadset;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public boolean isReverse() {
        return isReverse;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromLang(TranslateLanModel fromLang) {
        this.fromLang = fromLang;
    }

    public void setHeadset(boolean headset) {
        isHeadset = headset;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    public void setToLang(TranslateLanModel toLang) {
        this.toLang = toLang;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
