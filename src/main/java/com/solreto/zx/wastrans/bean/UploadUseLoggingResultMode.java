/*
 * Serializable result holding three LimitedUseDTO entries, under account, deviceSerial and
 * serialNum. Each entry carries a count, a maximum count, an interval, a key string and a status.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class UploadUseLoggingResultMode implements Serializable {

    /**
     * Any of the three entries is null until its setter is called, so readers must check each one
     * separately.
     */
    private LimitedUseDTO account;
    private LimitedUseDTO deviceSerial;
    private LimitedUseDTO serialNum;

    public LimitedUseDTO getAccount() {
        return account;
    }

    public LimitedUseDTO getDeviceSerial() {
        return deviceSerial;
    }

    public LimitedUseDTO getSerialNum() {
        return serialNum;
    }

    public void setAccount(LimitedUseDTO account) {
        this.account = account;
    }

    public void setDeviceSerial(LimitedUseDTO deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setSerialNum(LimitedUseDTO serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Serializable in its own right, which the outer class relies on: serialising the outer object
     * while a field holds a non-serialisable value would throw NotSerializableException.
     */
    public static class LimitedUseDTO implements Serializable{

        /**
         * counts, intervalTime and maxCounts are longs starting at 0, so an unset maxCounts reads
         * as 0, the same as an explicit zero.
         */
        private long counts;
        private long intervalTime;
        private String keys;
        private long maxCounts;
        private int status;

        public long getCounts() {
            return counts;
        }

        public long getIntervalTime() {
            return intervalTime;
        }

        public String getKeys() {
            return keys;
        }

        public long getMaxCounts() {
            return maxCounts;
        }

        public int getStatus() {
            return status;
        }

        public void setCounts(long counts) {
            this.counts = counts;
        }

        public void setIntervalTime(long intervalTime) {
            this.intervalTime = intervalTime;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }

        public void setMaxCounts(long maxCounts) {
            this.maxCounts = maxCounts;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
