/*
 * Mutable bean for one participant entry, made of 0/1 flag constants and getter/setter pairs that
 * store and return values unchanged; MeetModel holds a list of these. The Integer fields
 * cancelled, chooseFlag and readFlag read null until set, while primitive fields such as
 * involverId, createTime and remindTime read 0. No method checks a flag field against the
 * constants, so any Integer can be stored.
 */
package com.solreto.zx.Friends.model;

public class V3BizdateInvolvedInfoDTO{
    private static final long serialVersionUID = 3122338589638088143L;
    /**
     * Each pair uses 0 and 1, and the groups share those values: FLAG_READ, FLAG_CANCELLED and
     * FLAG_CHOSEN are all 1. The compiler therefore cannot catch a constant taken from the wrong
     * group.
     */
    public static final int FLAG_UNREAD = 0;//聚会邀请已读标识
    public static final int FLAG_READ = 1;
    public static final int FLAG_UNCANCELLED = 0;//聚会取消标识
    public static final int FLAG_CANCELLED = 1;
    public static final int FLAG_CHOSEN = 1;//聚会选中标识
    public static final int FLAG_NONCHOSEN = 0;
    private int authCompany; /**公司认证*/
    private int authRealname;/**实名认证*/
    private String avatar;
    /**
     * An Integer count with no bounds check; it stays null, not 0, until it is set.
     */
    private Integer cancelTimes;
    /**
     * A comparison such as cancelled == FLAG_CANCELLED unboxes the field and throws
     * NullPointerException while it is null, whereas Objects.equals does not.
     */
    private Integer cancelled;
    /**
     * A nullable Integer like cancelled; the setter stores any value, not only FLAG_CHOSEN or
     * FLAG_NONCHOSEN.
     */
    private Integer chooseFlag;
    private String content;/**聚会内容*/
    private String countryCode;
    private long createTime;
    private String distance;/**距离*/
    /**
     * Nullable Long id of this entry, kept apart from the primitive involverId; neither is derived
     * from the other.
     */
    private Long id;
    private String imgs;//图片
    private long involverId;//参与者id
    private String lang;
    private String location;//区域
    private long modifyTime;/**更新时间*/
    private String nationality;
    private String nationalityCode;
    private String phone;
    /**
     * Null until set, so under Objects.equals a new entry matches neither FLAG_UNREAD nor
     * FLAG_READ.
     */
    private Integer readFlag;
    /**
     * Primitive, so it reads 0 when no time has been set.
     */
    private long remindTime;//提醒时间
    private String username;

    public int getAuthCompany() {
        return authCompany;
    }

    public int getAuthRealname() {
        return authRealname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getCancelTimes() {
        return cancelTimes;
    }

    public Integer getCancelled() {
        return cancelled;
    }

    public Integer getChooseFlag() {
        return chooseFlag;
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

    public String getDistance() {
        return distance;
    }

    public Long getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public long getInvolverId() {
        return involverId;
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

    public String getNationality() {
        return nationality;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getReadFlag() {
        return readFlag;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthCompany(int authCompany) {
        this.authCompany = authCompany;
    }

    public void setAuthRealname(int authRealname) {
        this.authRealname = authRealname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCancelTimes(Integer cancelTimes) {
        this.cancelTimes = cancelTimes;
    }

    /**
     * Stores the value as given, so 2 or null are accepted just like the two flag constants.
     */
    public void setCancelled(Integer cancelled) {
        this.cancelled = cancelled;
    }

    public void setChooseFlag(Integer chooseFlag) {
        this.chooseFlag = chooseFlag;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setInvolverId(long involverId) {
        this.involverId = involverId;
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

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReadFlag(Integer readFlag) {
        this.readFlag = readFlag;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
