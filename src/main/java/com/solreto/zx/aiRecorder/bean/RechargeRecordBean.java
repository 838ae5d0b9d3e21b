/*
 * Models one page of billing records: a message, paging ints and a List of BilllistBean entries.
 * Both classes only store and return values through getters and setters. No check ties the paging
 * numbers to the size of the list. Unlike OnlineRecordMessage, neither class overrides toString or
 * implements Serializable.
 */
package com.solreto.zx.aiRecorder.bean;

import java.util.List;

public class RechargeRecordBean {

    private String message;
    private int pageSize;
    private int counts;
    private int pageNum;
    private int nextPage;
    /**
     * Typed as List, so any List implementation may be set. The reference is stored as given and
     * stays null until setBilllist runs.
     */
    private List<BilllistBean> billlist;

    public List<BilllistBean> getBilllist() {
        return billlist;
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

    public void setBilllist(List<BilllistBean> billlist) {
        this.billlist = billlist;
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

    public static class BilllistBean {

        /**
         * Held as a double, so decimal sums can drift: 0.1 + 0.2 evaluates to 0.30000000000000004.
         * Round before showing or comparing totals.
         */
        private double amount;
        /**
         * A long, unlike the String createTime of RecordMessage, so turning it into text needs an
         * explicit conversion such as String.valueOf.
         */
        private long createTime;
        /**
         * Int id here, while ResumeRecordBean.ConsumelistBean keeps its id as a String.
         */
        private int id;
        private int rechargeType;
        private int setmealId;
        private String setmealName;
        private String sn;
        private int status;
        private int uid;
        /**
         * Kept as free text next to amount; nothing in this class formats or checks it.
         */
        private String unit;
        public double getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public int getSetmealId() {
            return setmealId;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getUnit() {
            return unit;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRechargeType(int rechargeType) {
            this.rechargeType = rechargeType;
        }

        public void setSetmealId(int setmealId) {
            this.setmealId = setmealId;
        }

        public void setSetmealName(String setmealName) {
            this.setmealName = setmealName;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

}
}
