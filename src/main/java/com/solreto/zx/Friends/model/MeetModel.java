/*
 * Mutable bean for one gathering record with no behaviour of its own: every getter returns its
 * field as stored, and every setter overwrites it without checks. Fields declared int or long
 * (authCompany, authRealname, createTime, creatorId, modifyTime, userId) read 0 until they are
 * set. The Integer, Long and String fields read null until set, so unboxing, for example,
 * getDateMode() into an int before it is set throws NullPointerException. Participants are kept in
 * a list of V3BizdateInvolvedInfoDTO, which starts empty and is shared by reference through its
 * getter and setter.
 */
package com.solreto.zx.Friends.model;

import java.util.ArrayList;
import java.util.List;

public class MeetModel{


    private static final long serialVersionUID = 6096032972426319534L;

    /**匿名*/
    private Integer anonymous;
    /**
     * Stored beside the Integer anonymous field, but the class keeps no link between the two, so
     * setting one leaves the other unchanged.
     */
    private String anonymousNickname;
    /**公司认证*/
    private int authCompany;
    /**实名认证*/
    private int authRealname;
    private String avatar;
    /**聚会内容*/
    private String content;
    /**
     * Held as a String, whereas several presenter methods take country codes as int; nothing in
     * this class converts between the two forms.
     */
    private String countryCode;
    /**
     * Primitive long, so a record that was never set reads 0 and cannot be told apart from one
     * explicitly set to 0.
     */
    private long createTime;
    /**
     * creatorId and userId are separate primitive fields; the class neither keeps them equal nor
     * derives one from the other.
     */
    private long creatorId;
    /**聚会id*/
    private Long dateId;
    //聚会模式（1单聚，2多聚）
    /**聚会模式（1单聚，2多聚）*/
    private Integer dateMode;
    //聚会类型（1线上，2面谈）
    /**聚会类型（1线上，2面谈）*/
    private Integer dateType;
    /**
     * Held as plain text; nothing in this class parses it or checks its format.
     */
    private String ddate;
    /**距离*/
    private String distance;
    //持续的时间
    /**持续的时间*/
    private String duration;
    //相关展会
    /**相关展会*/
    private Integer exhibitionId;
    //约会费用
    /**约会费用*/
    private String fee;
    //图片列表，以“，”分割存储
    /**图片列表，以“，”分割存储*/
    private String imgs;
    /**行业*/
    private String industry;
    private String lang;
    private String location;
    /**更新时间*/
    private long modifyTime;
    /**
     * An Integer that stays null until set, so comparing it with == against an int literal unboxes
     * it and throws NullPointerException while it is unset.
     */
    private Integer mylikeFlag;
    private String nationality;
    private String nationalityCode;
    /**
     * No range check: zero, negative or null counts are stored as given.
     */
    private Integer numPeople;
    private String phone;
    /**聚会获得的奖励*/
    private String reward;
    /**希望约会人的语言*/
    private String speakingLanguage;
    private String speakingLanguageName;
    /**
     * Held as text, unlike the long createTime and modifyTime; nothing here converts between the
     * two forms.
     */
    private String startTime;
    private Integer status;
    private String title;
    private long userId;
    private String username;

    /**
     * Starts as an empty ArrayList, so a new instance returns a non-null empty list until a setter
     * call stores something else, including null.
     */
    private List<V3BizdateInvolvedInfoDTO> v3BizdateInvolvedInfos = new ArrayList<V3BizdateInvolvedInfoDTO>(0);
    /**地点详情*/
    private String venueDetails;
    /**地点区域*/
    private String venueRegion;

    public Integer getAnonymous() {
        return anonymous;
    }

    public String getAnonymousNickname() {
        return anonymousNickname;
    }

    public int getAuthCompany() {
        return authCompany;
    }

    public int getAuthRealname() {
        return authRealname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    /**
     * Returns a Long rather than a long, so a record that has no id returns null here.
     */
    public Long getDateId() {
        return dateId;
    }

    public Integer getDateMode() {
        return dateMode;
    }

    public Integer getDateType() {
        return dateType;
    }

    public String getDdate() {
        return ddate;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getExhibitionId() {
        return exhibitionId;
    }

    public String getFee() {
        return fee;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLang() {
        return lang;
    }

    public String getLocation() {
        return location;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public Integer getMylikeFlag() {
        return mylikeFlag;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public Integer getNumPeople() {
        return numPeople;
    }

    public String getPhone() {
        return phone;
    }

    public String getReward() {
        return reward;
    }

    public String getSpeakingLanguage() {
        return speakingLanguage;
    }

    public String getSpeakingLanguageName() {
        return speakingLanguageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the held list itself, so adding or removing entries through the result changes this
     * model.
     */
    public List<V3BizdateInvolvedInfoDTO> getV3BizdateInvolvedInfos() {
        return v3BizdateInvolvedInfos;
    }

    public String getVenueDetails() {
        return venueDetails;
    }

    public String getVenueRegion() {
        return venueRegion;
    }

    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }

    public void setAnonymousNickname(String anonymousNickname) {
        this.anonymousNickname = anonymousNickname;
    }

    /**
     * Takes a primitive int, so the value can only be reset to a number such as 0, never to null.
     */
    public void setAuthCompany(int authCompany) {
        this.authCompany = authCompany;
    }

    public void setAuthRealname(int authRealname) {
        this.authRealname = authRealname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setDateId(Long dateId) {
        this.dateId = dateId;
    }

    /**
     * Accepts any Integer, including null or codes other than the two listed on the field.
     */
    public void setDateMode(Integer dateMode) {
        this.dateMode = dateMode;
    }

    public void setDateType(Integer dateType) {
        this.dateType = dateType;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExhibitionId(Integer exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Keeps the whole separated list as one string; splitting it into separate images is left to
     * the caller.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMylikeFlag(Integer mylikeFlag) {
        this.mylikeFlag = mylikeFlag;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setNumPeople(Integer numPeople) {
        this.numPeople = numPeople;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSpeakingLanguage(String speakingLanguage) {
        this.speakingLanguage = speakingLanguage;
    }

    public void setSpeakingLanguageName(String speakingLanguageName) {
        this.speakingLanguageName = speakingLanguageName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the caller's reference unchanged; passing null replaces the initial empty list, and
     * the getter then returns null.
     */
    public void setV3BizdateInvolvedInfos(List<V3BizdateInvolvedInfoDTO> v3BizdateInvolvedInfos) {
        this.v3BizdateInvolvedInfos = v3BizdateInvolvedInfos;
    }

    public void setVenueDetails(String venueDetails) {
        this.venueDetails = venueDetails;
    }

    public void setVenueRegion(String venueRegion) {
        this.venueRegion = venueRegion;
    }
}
