/*
 * Models one page of consumption records with the same paging fields as RechargeRecordBean, but
 * holds a List of ConsumelistBean entries. Both classes only store and return values. No check
 * ties counts or nextPage to the size of the list. Neither class overrides toString or implements
 * Serializable.
 */
package com.solreto.zx.aiRecorder.bean;

import java.util.List;

public class ResumeRecordBean {

    private int counts;
    private int pageSize;
    private String message;
    private int pageNum;
    private int nextPage;
    /**
     * Stored as given and null until setConsumelist runs, so callers should check it before
     * iterating.
     */
    private List<ConsumelistBean> consumelist;

    public List<ConsumelistBean> getConsumelist() {
        return consumelist;
    }

    public int getCounts() {
        return counts;
    }

    public String getMessage() {
        return message;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setConsumelist(List<ConsumelistBean> consumelist) {
        this.consumelist = consumelist;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class ConsumelistBean {

        private long createTime;
        /**
         * A String, unlike the int id of RechargeRecordBean.BilllistBean, so ids from the two
         * lists cannot be compared directly.
         */
        private String id;
        private int status;
        private int uid;
        /**
         * Long length with no unit stated in this class; nothing here converts it.
         */
        private long voiceLength;
        /**
         * Kept as a String, so any leading zeros in it survive as given.
         */
        private String voiceSerNum;

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public long getVoiceLength() {
            return voiceLength;
        }

        public String getVoiceSerNum() {
            return voiceSerNum;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVoiceLength(long voiceLength) {
            this.voiceLength = voiceLength;
        }

        public void setVoiceSerNum(String voiceSerNum) {
            this.voiceSerNum = voiceSerNum;
        }
    }
}
