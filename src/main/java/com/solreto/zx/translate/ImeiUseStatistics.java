/*
 * Holds one device's usage counts for one statistics date: the number of speech recognition,
 * speech synthesis and translation operations, along with the app type and authorization code. It
 * is a plain bean with getters and setters and no logic or validation.
 */
package com.solreto.zx.translate;

/**
 * IMEI 使用情况
 */
public class ImeiUseStatistics {
    private String appType;
    /**
     * All three counters start at 0, so a newly built object reports no usage until a setter runs.
     */
    private int asrNumber = 0;      // 语音识别次数
    private String imei;            // deviceid
    private String nuanceCode;      // 对应nuance 授权码
    private String statisticsDate;      // 统计日期
    private int ttsNumber = 0;      // 语音合成次数
    private int transNumber = 0;    // 翻译次数

    public String getAppType() {
        return appType;
    }

    public int getAsrNumber() {
        return asrNumber;
    }

    public String getImei() {
        return imei;
    }

    public String getNuanceCode() {
        return nuanceCode;
    }

    public String getStatisticsDate() {
        return statisticsDate;
    }

    public int getTransNumber() {
        return transNumber;
    }

    public int getTtsNumber() {
        return ttsNumber;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Setters store values exactly as given; nothing rejects a negative count or a null date.
     */
    public void setAsrNumber(int asrNumber) {
        this.asrNumber = asrNumber;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNuanceCode(String nuanceCode) {
        this.nuanceCode = nuanceCode;
    }

    public void setStatisticsDate(String statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public void setTransNumber(int transNumber) {
        this.transNumber = transNumber;
    }

    public void setTtsNumber(int ttsNumber) {
        this.ttsNumber = ttsNumber;
    }
}
