/*
 * Describes one selectable language through its display names, support flags and a set of
 * per-provider code fields, some held as Strings and some as ints. The class is Serializable, but
 * three fields are transient: offlineCanUse, resourceInfoBean and isSelected. Java serialization
 * drops these, so they come back as false or null. Every other field is written and read back
 * exactly as stored; nothing here validates or links them, so an unset code simply stays null or
 * 0.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class TranslateLanModel implements Serializable {
    /**
     * name and showName are separate strings; nothing here falls back from one to the other when
     * one is null.
     */
    private String name;
    private String showName;
    private String googleMtCode;
    private String showInputTextHint;


    private boolean isMinor;   //是否小语种
    private boolean supportOffline; //是否支持离线
    private boolean supportMsAutoLang; //是否支持微软自动识别语种

    private String flagCode;
    /**
     * childId and parentId are plain ints that default to 0; the class stores them without
     * relating them to each other or to id.
     */
    private int childId;
    private boolean isCommon;
    private int id;
    private String region;
    private String microsoftAsrCode;
    /**
     * microsoftTtsMan and microsoftTtsFemale, like the googleTtsMan and googleTtsFemale pair, are
     * separate strings; choosing between them is left to callers.
     */
    private String microsoftTtsMan;
    private String microsoftTtsFemale;
    private String microsoftMtCode;
    private String kedaAsrCode;
    private String kedaOffMtCode;
    /**
     * kedaOffAsrCode is an int while kedaAsrCode and kedaOffMtCode are Strings; likewise
     * baiduAsrCode is an int beside the String baiduMtCode, so callers must handle both types.
     */
    private int kedaOffAsrCode;
    private String googleAsrCode;
    private String googleTtsCode;
    private String googleTtsMan;
    private String googleTtsFemale;
    private int baiduAsrCode;
    private String baiduMtCode;
    private int parentId;
    /**
     * Being transient keeps this runtime state out of Java serialization; a deserialized instance
     * starts with false here, whatever was set before it was written.
     */
    private transient boolean offlineCanUse;
    /**
     * Being transient, this reference is skipped by Java serialization, so ResourceInfoBean need
     * not implement Serializable for this class to serialize; after a round trip it is null.
     */
    private transient PurchaseDownloadMode.ResourceInfoBean resourceInfoBean;

    /**
     * The selection state is transient too, so a language restored from a stream always comes back
     * unselected.
     */
    private transient boolean isSelected;  //是否选中


    public int getBaiduAsrCode() {
        return baiduAsrCode;
    }

    public String getBaiduMtCode() {
        return baiduMtCode;
    }

    public int getChildId() {
        return childId;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public String getGoogleAsrCode() {
        return googleAsrCode;
    }

    public String getGoogleMtCode() {
        return googleMtCode;
    }

    public String getGoogleTtsCode() {
        return googleTtsCode;
    }

    public String getGoogleTtsFemale() {
        return googleTtsFemale;
    }

    public String getGoogleTtsMan() {
        return googleTtsMan;
    }

    public int getId() {
        return id;
    }

    public String getKedaAsrCode() {
        return kedaAsrCode;
    }

    public int getKedaOffAsrCode() {
        return kedaOffAsrCode;
    }

    public String getKedaOffMtCode() {
        return kedaOffMtCode;
    }

    public String getMicrosoftAsrCode() {
        return microsoftAsrCode;
    }

    public String getMicrosoftMtCode() {
        return microsoftMtCode;
    }

    public String getMicrosoftTtsFemale() {
        return microsoftTtsFemale;
    }

    public String getMicrosoftTtsMan() {
        return microsoftTtsMan;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRegion() {
        return region;
    }

    public PurchaseDownloadMode.ResourceInfoBean getResourceInfoBean() {
        return resourceInfoBean;
    }

    public String getShowInputTextHint() {
        return showInputTextHint;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isCommon() {
        return isCommon;
    }

    public boolean isMinor() {
        return isMinor;
    }

    /**
     * Reads the transient flag, so the result can differ between the live object and any
     * serialized copy of it.
     */
    public boolean isOfflineCanUse() {
        return offlineCanUse;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSupportMsAutoLang() {
        return supportMsAutoLang;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setBaiduAsrCode(int baiduAsrCode) {
        this.baiduAsrCode = baiduAsrCode;
    }

    public void setBaiduMtCode(String baiduMtCode) {
        this.baiduMtCode = baiduMtCode;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    /**
     * Writes isCommon; as with the other boolean setters, the parameter name drops the is prefix,
     * which lets the assignment omit this.
     */
    public void setCommon(boolean common) {
        isCommon = common;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setGoogleAsrCode(String googleAsrCode) {
        this.googleAsrCode = googleAsrCode;
    }

    public void setGoogleMtCode(String googleMtCode) {
        this.googleMtCode = googleMtCode;
    }

    public void setGoogleTtsCode(String googleTtsCode) {
        this.googleTtsCode = googleTtsCode;
    }

    public void setGoogleTtsFemale(String googleTtsFemale) {
        this.googleTtsFemale = googleTtsFemale;
    }

    public void setGoogleTtsMan(String googleTtsMan) {
        this.googleTtsMan = googleTtsMan;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKedaAsrCode(String kedaAsrCode) {
        this.kedaAsrCode = kedaAsrCode;
    }

    public void setKedaOffAsrCode(int kedaOffAsrCode) {
        this.kedaOffAsrCode = kedaOffAsrCode;
    }

    public void setKedaOffMtCode(String kedaOffMtCode) {
        this.kedaOffMtCode = kedaOffMtCode;
    }

    public void setMicrosoftAsrCode(String microsoftAsrCode) {
        this.microsoftAsrCode = microsoftAsrCode;
    }

    public void setMicrosoftMtCode(String microsoftMtCode) {
        this.microsoftMtCode = microsoftMtCode;
    }

    public void setMicrosoftTtsFemale(String microsoftTtsFemale) {
        this.microsoftTtsFemale = microsoftTtsFemale;
    }

    public void setMicrosoftTtsMan(String microsoftTtsMan) {
        this.microsoftTtsMan = microsoftTtsMan;
    }

    public void setMinor(boolean minor) {
        isMinor = minor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineCanUse(boolean offlineCanUse) {
        this.offlineCanUse = offlineCanUse;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Stores the given reference as is, so the caller's object is shared, not copied.
     */
    public void setResourceInfoBean(PurchaseDownloadMode.ResourceInfoBean resourceInfoBean) {
        this.resourceInfoBean = resourceInfoBean;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowInputTextHint(String showInputTextHint) {
        this.showInputTextHint = showInputTextHint;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSupportMsAutoLang(boolean supportMsAutoLang) {
        this.supportMsAutoLang = supportMsAutoLang;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }
}
