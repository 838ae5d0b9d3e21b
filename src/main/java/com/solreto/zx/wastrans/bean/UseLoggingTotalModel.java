/*
 * Serializable running total of a use count and a use time, both longs, with a toString that
 * prints them.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class UseLoggingTotalModel implements Serializable {

    //总次数
    private long totalCount;
    //总时长
    private long totalTime;

    /**
     * Gives the same result as the field defaults: both totals read 0.
     */
    public UseLoggingTotalModel() {
        this.totalTime = 0;
        this.totalCount = 0;
    }

    /**
     * Takes time first and count second: new UseLoggingTotalModel(120, 3) gives totalTime 120 and
     * totalCount 3, so swapped arguments silently swap the totals.
     */
    public UseLoggingTotalModel(long totalTime, long totalCount) {
        this.totalTime = totalTime;
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        return "UseLoggingTotalModel{" +
                "totalTime=" + totalTime +
                ", totalCount=" + totalCount +
                '}';
    }
}
