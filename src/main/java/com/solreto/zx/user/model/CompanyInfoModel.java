/*
 * Serializable record of one company profile, filled and read only through plain getters and
 * setters. Its fields repeat those of ApplyCompanyCertificationModel and add id, userId,
 * corpTypeName, createTime, status, orignalLanguage and translate2langs, so it holds both the
 * submitted profile and the values that come back with it. Every field but createTime is a String,
 * ids included.
 */
package com.solreto.zx.user.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a member changes it, and copies serialized before that no longer read back.
 */
public class CompanyInfoModel implements Serializable {
    /**
     * Kept as a String, unlike the int ids in AttentionModel and BlackListModel, so compare with
     * equals and convert explicitly when a number is needed.
     */
    private String id;
    private String alibabaSite;
    private String companyIntro;
    private String companyLogo;
    private String companyName;
    private String companyPics;
    /**
     * The matching field in ApplyCompanyCertificationModel is labelled as an image, as are
     * otherAuth and companyPics; here each is held as one String with no parsing.
     */
    private String corpLicense;
    private String corpLocation;
    private String corpRepresentative;
    /**
     * corpType and corpTypeName are set separately; nothing here keeps the name in step with the
     * type.
     */
    private String corpType;
    private String corpTypeName;
    /**
     * The only primitive field, so it reads 0 when never set, while each String reads null.
     */
    private long   createTime;
    /**
     * A String, so any date text passes through unchecked; the companion request model labels this
     * the founding year.
     */
    private String foundationDate;
    private String globalEarthSite;
    private String locRegion;
    private String madeinchinaSite;
    private String operDuration;
    private String operMode;
    private String operScope;
    private String orignalLanguage;
    private String otherAuth;
    private String productsIntro;
    private String registerSn;
    /**
     * Stored as free text; no set of allowed status values is checked here.
     */
    private String status;
    /**
     * A single String; any separator between several languages is up to the code that writes it.
     */
    private String translate2langs;
    /**
     * Held separately from id; nothing here links the two.
     */
    private String userId;
    private String video;
    private String videoImage;
    private String website;

    /**
     * Each getter returns its field as stored, with no trimming, defaults or null checks.
     */
    public String getAlibabaSite() {
        return alibabaSite;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPics() {
        return companyPics;
    }

    public String getCorpLicense() {
        return corpLicense;
    }

    public String getCorpLocation() {
        return corpLocation;
    }

    public String getCorpRepresentative() {
        return corpRepresentative;
    }

    public String getCorpType() {
        return corpType;
    }

    public String getCorpTypeName() {
        return corpTypeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFoundationDate() {
        return foundationDate;
    }

    public String getGlobalEarthSite() {
        return globalEarthSite;
    }

    public String getId() {
        return id;
    }

    public String getLocRegion() {
        return locRegion;
    }

    public String getMadeinchinaSite() {
        return madeinchinaSite;
    }

    public String getOperDuration() {
        return operDuration;
    }

    public String getOperMode() {
        return operMode;
    }

    public String getOperScope() {
        return operScope;
    }

    public String getOrignalLanguage() {
        return orignalLanguage;
    }

    public String getOtherAuth() {
        return otherAuth;
    }

    public String getProductsIntro() {
        return productsIntro;
    }

    public String getRegisterSn() {
        return registerSn;
    }

    public String getStatus() {
        return status;
    }

    public String getTranslate2langs() {
        return translate2langs;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Each setter overwrites its field with no validation, so empty strings and null are both
     * accepted.
     */
    public void setAlibabaSite(String alibabaSite) {
        this.alibabaSite = alibabaSite;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPics(String companyPics) {
        this.companyPics = companyPics;
    }

    public void setCorpLicense(String corpLicense) {
        this.corpLicense = corpLicense;
    }

    public void setCorpLocation(String corpLocation) {
        this.corpLocation = corpLocation;
    }

    public void setCorpRepresentative(String corpRepresentative) {
        this.corpRepresentative = corpRepresentative;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public void setCorpTypeName(String corpTypeName) {
        this.corpTypeName = corpTypeName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFoundationDate(String foundationDate) {
        this.foundationDate = foundationDate;
    }

    public void setGlobalEarthSite(String globalEarthSite) {
        this.globalEarthSite = globalEarthSite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocRegion(String locRegion) {
        this.locRegion = locRegion;
    }

    public void setMadeinchinaSite(String madeinchinaSite) {
        this.madeinchinaSite = madeinchinaSite;
    }

    public void setOperDuration(String operDuration) {
        this.operDuration = operDuration;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    public void setOperScope(String operScope) {
        this.operScope = operScope;
    }

    public void setOrignalLanguage(String orignalLanguage) {
        this.orignalLanguage = orignalLanguage;
    }

    public void setOtherAuth(String otherAuth) {
        this.otherAuth = otherAuth;
    }

    public void setProductsIntro(String productsIntro) {
        this.productsIntro = productsIntro;
    }

    public void setRegisterSn(String registerSn) {
        this.registerSn = registerSn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTranslate2langs(String translate2langs) {
        this.translate2langs = translate2langs;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
