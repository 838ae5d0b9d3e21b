/*
 * Holds one post as the app receives it: author and company, text, place and coordinates,
 * visibility, counts, and nested lists of images, likes, remarks, shares and translation entries.
 * It is a plain bean with getters and setters and no logic of its own. Ac_DynamicList reads the
 * like list against the logged-in user id. After the server confirms an action, it edits the like
 * list, like count and remark list in place and hands the same object back to the adapter. The
 * nested bean classes are static and serializable, so each can be built and passed on its own.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets the whole post be written as one object, including its typed nested lists,
 * because each nested bean class also implements Serializable.
 */
public class DynamicModel implements Serializable {

    private String address;
    private String companyName;
    private String countryCode;
    private long createTime;
    private int creatorId;
    private long modifyTime;
    private String photo;
    private String postlogDesc;
    /**
     * Numeric id; Ac_DynamicList turns it into a string with + "" before sending like, unlike or
     * comment requests.
     */
    private int postlogId;
    private int postlogOpenLevel;
    /**
     * Kept apart from the like list; nothing here ties it to bizPostlogOptins.size(). Callers that
     * change one change the other, as Ac_DynamicList does (+1 on like, -1 on unlike).
     */
    private int postlogOptinCount;
    private String postlogOrignalLanguage;
    private int postlogRemarkCount;
    private int postlogSharedCount;
    private String postlogStaticHtmlPath;
    private String postlogTranslate2langs;
    /**
     * Coordinates are stored as text, not as numbers.
     */
    private String postlogVenueGpsLat;
    private String postlogVenueGpsLng;
    private String status;
    private String username;
    private int vipService;
    private ArrayList<BizPostlogImgsBean> bizPostlogImgs;
    /**
     * These lists can be null when a post has none; Ac_DynamicList checks the like and remark
     * lists for null before adding to them.
     */
    private ArrayList<BizPostlogOptinsBean> bizPostlogOptins;
    private ArrayList<ReplyModel> bizPostlogRemarks;
    /**
     * Wildcard element type, so readers get plain objects and must cast them.
     */
    private ArrayList<?> bizPostlogShares;
    private ArrayList<?> bizPostlogTranslationInfos;

    public String getAddress() {
        return address;
    }

    public ArrayList<BizPostlogImgsBean> getBizPostlogImgs() {
        return bizPostlogImgs;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this post
     * directly.
     */
    public ArrayList<BizPostlogOptinsBean> getBizPostlogOptins() {
        return bizPostlogOptins;
    }

    public ArrayList<ReplyModel> getBizPostlogRemarks() {
        return bizPostlogRemarks;
    }

    public ArrayList<?> getBizPostlogShares() {
        return bizPostlogShares;
    }

    public ArrayList<?> getBizPostlogTranslationInfos() {
        return bizPostlogTranslationInfos;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPostlogDesc() {
        return postlogDesc;
    }

    public int getPostlogId() {
        return postlogId;
    }

    public int getPostlogOpenLevel() {
        return postlogOpenLevel;
    }

    /**
     * Returns only the stored count; it is not recomputed from the like list.
     */
    public int getPostlogOptinCount() {
        return postlogOptinCount;
    }

    public String getPostlogOrignalLanguage() {
        return postlogOrignalLanguage;
    }

    public int getPostlogRemarkCount() {
        return postlogRemarkCount;
    }

    public int getPostlogSharedCount() {
        return postlogSharedCount;
    }

    public String getPostlogStaticHtmlPath() {
        return postlogStaticHtmlPath;
    }

    public String getPostlogTranslate2langs() {
        return postlogTranslate2langs;
    }

    /**
     * Declared to return Object although the field and setter use String, so callers must cast to
     * get the text back.
     */
    public Object getPostlogVenueGpsLat() {
        return postlogVenueGpsLat;
    }

    public Object getPostlogVenueGpsLng() {
        return postlogVenueGpsLng;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public int getVipService() {
        return vipService;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBizPostlogImgs(ArrayList<BizPostlogImgsBean> bizPostlogImgs) {
        this.bizPostlogImgs = bizPostlogImgs;
    }

    public void setBizPostlogOptins(ArrayList<BizPostlogOptinsBean> bizPostlogOptins) {
        this.bizPostlogOptins = bizPostlogOptins;
    }

    public void setBizPostlogRemarks(ArrayList<ReplyModel> bizPostlogRemarks) {
        this.bizPostlogRemarks = bizPostlogRemarks;
    }

    public void setBizPostlogShares(ArrayList<?> bizPostlogShares) {
        this.bizPostlogShares = bizPostlogShares;
    }

    public void setBizPostlogTranslationInfos(ArrayList<?> bizPostlogTranslationInfos) {
        this.bizPostlogTranslationInfos = bizPostlogTranslationInfos;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPostlogDesc(String postlogDesc) {
        this.postlogDesc = postlogDesc;
    }

    public void setPostlogId(int postlogId) {
        this.postlogId = postlogId;
    }

    public void setPostlogOpenLevel(int postlogOpenLevel) {
        this.postlogOpenLevel = postlogOpenLevel;
    }

    public void setPostlogOptinCount(int postlogOptinCount) {
        this.postlogOptinCount = postlogOptinCount;
    }

    public void setPostlogOrignalLanguage(String postlogOrignalLanguage) {
        this.postlogOrignalLanguage = postlogOrignalLanguage;
    }

    public void setPostlogRemarkCount(int postlogRemarkCount) {
        this.postlogRemarkCount = postlogRemarkCount;
    }

    public void setPostlogSharedCount(int postlogSharedCount) {
        this.postlogSharedCount = postlogSharedCount;
    }

    public void setPostlogStaticHtmlPath(String postlogStaticHtmlPath) {
        this.postlogStaticHtmlPath = postlogStaticHtmlPath;
    }

    public void setPostlogTranslate2langs(String postlogTranslate2langs) {
        this.postlogTranslate2langs = postlogTranslate2langs;
    }

    public void setPostlogVenueGpsLat(String postlogVenueGpsLat) {
        this.postlogVenueGpsLat = postlogVenueGpsLat;
    }

    public void setPostlogVenueGpsLng(String postlogVenueGpsLng) {
        this.postlogVenueGpsLng = postlogVenueGpsLng;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipService(int vipService) {
        this.vipService = vipService;
    }

    /**
     * One image of a post, with its id, its path and the isCover flag held as an int.
     */
    public static class BizPostlogImgsBean implements Serializable {

        private int id;
        private int isCover;
        private String postlogImgPath;

        public int getId() {
            return id;
        }

        public int getIsCover() {
            return isCover;
        }

        public String getPostlogImgPath() {
            return postlogImgPath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCover(int isCover) {
            this.isCover = isCover;
        }

        public void setPostlogImgPath(String postlogImgPath) {
            this.postlogImgPath = postlogImgPath;
        }
    }

    /**
     * Translation entry with its own text, language and page path; the post's
     * bizPostlogTranslationInfos list is typed with a wildcard rather than with this class.
     */
    public static class BizPostlogTranslationInfosBean implements Serializable {

        private int id;
        private String postlogDesc;
        private String postlogLanguage;
        private String postlogStaticHtmlPath;

        public int getId() {
            return id;
        }

        public String getPostlogDesc() {
            return postlogDesc;
        }

        public String getPostlogLanguage() {
            return postlogLanguage;
        }

        public String getPostlogStaticHtmlPath() {
            return postlogStaticHtmlPath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPostlogDesc(String postlogDesc) {
            this.postlogDesc = postlogDesc;
        }

        public void setPostlogLanguage(String postlogLanguage) {
            this.postlogLanguage = postlogLanguage;
        }

        public void setPostlogStaticHtmlPath(String postlogStaticHtmlPath) {
            this.postlogStaticHtmlPath = postlogStaticHtmlPath;
        }
    }

    /**
     * One like on a post. Ac_DynamicList compares userId with the logged-in uid to decide whether
     * the current user has liked the post. After a successful like it builds entries with only
     * userId set.
     */
    public static class BizPostlogOptinsBean implements Serializable {

        private long createTime;
        private int id;
        private String photo;
        private int userId;
        private String username;

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * Compared with the logged-in uid by plain int equality; an entry created locally has only
         * this field set, and the rest stay null or zero.
         */
        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
