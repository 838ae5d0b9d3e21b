package com.solreto.zx.wastrans.bean;

/**
 * Tracks a usage limit through sentinel defaults: -1 for no pending prompt time and no limit type,
 * false for currentDisEnable, and a cap of 5 for maxCounts.
 */
public class LimitUseBean {
    //马上要弹出的时长 -1 默认是不提醒 大于0就是要提醒的
    private long limitUseMaxTime = -1;
    /**
     * -1 means no limit type is set, the same sentinel that limitUseMaxTime uses.
     */
    private int isLimitUseType=-1;

    private boolean currentDisEnable=false;
    /**
     * The cap of 5 holds until setMaxCounts replaces it.
     */
    private long maxCounts=5;

    public int getIsLimitUseType() {
        return isLimitUseType;
    }

    public long getLimitUseMaxTime() {
        return limitUseMaxTime;
    }

    public long getMaxCounts() {
        return maxCounts;
    }

    public boolean isCurrentDisEnable() {
        return currentDisEnable;
    }

    public void setCurrentDisEnable(boolean currentDisEnable) {
        this.currentDisEnable = currentDisEnable;
    }

    public void setIsLimitUseType(int isLimitUseType) {
        this.isLimitUseType = isLimitUseType;
    }

    public void setLimitUseMaxTime(long limitUseMaxTime) {
        this.limitUseMaxTime = limitUseMaxTime;
    }

    public void setMaxCounts(long maxCounts) {
        this.maxCounts = maxCounts;
    }
}
