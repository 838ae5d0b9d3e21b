/*
 * Holds three integers for a VIP card offer, a per-month time length, how many months it applies
 * to and a validity value, with plain getters and setters.
 */
package com.solreto.zx.aiRecorder.bean;

public class VipCardMode {
    /**
     * All three start at 0, so any value that is never set reads as zero.
     */
    private int timeLength=0;
    private int timeLengthOfMonth=0;
    private int validDateTime=0;

    public int getTimeLength() {
        return timeLength;
    } // 为零表示不赠送

    public int getTimeLengthOfMonth() {
        return timeLengthOfMonth; //赠送 timeLengthOfMonth 个月 的 每月(timeLength)小时
    }

    public int getValidDateTime() {
        return validDateTime;  //有效期
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public void setTimeLengthOfMonth(int timeLengthOfMonth) {
        this.timeLengthOfMonth = timeLengthOfMonth;
    }

    public void setValidDateTime(int validDateTime) {
        this.validDateTime = validDateTime;
    }
}
