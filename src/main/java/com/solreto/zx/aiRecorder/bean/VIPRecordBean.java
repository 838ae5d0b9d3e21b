/*
 * Plain data holder for a list of recharge records: a top-level message plus a list of entries.
 * Each entry carries the amount, type, status, plan id and name, owner uid, serial number and
 * creation time of one recharge. It has no logic of its own; whatever fills it uses the setters,
 * and readers take the entries through getMemberRechargrLsit.
 */
package com.solreto.zx.aiRecorder.bean;

import java.util.List;

public class VIPRecordBean {

    private String message;
    /**
     * Null until set, with no empty-list default, so readers must check for null before iterating.
     */
    private List<MemberRechargrLsitBean> memberRechargrLsit;

    /**
     * Returns the stored list itself, so changes made through the returned list change this bean.
     */
    public List<MemberRechargrLsitBean> getMemberRechargrLsit() {
        return memberRechargrLsit;
    }

    public void setMemberRechargrLsit(List<MemberRechargrLsitBean> memberRechargrLsit) {
        this.memberRechargrLsit = memberRechargrLsit;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested type, so entries can be created and filled without any VIPRecordBean instance.
     */
    public static class MemberRechargrLsitBean {

        /**
         * Unset numeric fields keep Java's default of 0, and the two String fields stay null.
         */
        private long createTime;
        private double amount;
        private int id;
        private int unit;
        private int rechargeType;
        private int uid;
        private String sn;
        private int setmealId;
        private int status;
        private String setmealName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(int rechargeType) {
            this.rechargeType = rechargeType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getSetmealId() {
            return setmealId;
        }

        public void setSetmealId(int setmealId) {
            this.setmealId = setmealId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public void setSetmealName(String setmealName) {
            this.setmealName = setmealName;
        }
    }
}
