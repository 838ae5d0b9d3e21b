/*
 * Holds free-use quotas. There is one CountsMode for each feature (dialogue translation, recording
 * transfer, headphones, video call and OCR), plus upload and session-length limits stored as
 * longs. Each CountsMode pairs a count with a total count and a device serial string. Getters
 * return the stored objects themselves, so callers share them.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class FreeUseCountsMode implements Serializable {
    /**
     * Each feature field stays null when the source leaves it out, so callers need a null check
     * before reading its counts.
     */
    private CountsMode dialogueTranslation;
    private CountsMode recordingTransfer;

    private CountsMode translationHeadphones;

    private CountsMode videoCall;

    private CountsMode ocr;

    /**
     * This field and the next three are longs that stay 0 until set; this class states no unit for
     * them.
     */
    private long defaultUploadCounts;

    private long touchModeMaxTime;

    private long freeTalkModeMaxTime;

    private long defaultUploadTimePeriod;

    public long getDefaultUploadCounts() {
        return defaultUploadCounts;
    }

    public long getDefaultUploadTimePeriod() {
        return defaultUploadTimePeriod;
    }

    public CountsMode getDialogueTranslation() {
        return dialogueTranslation;
    }

    public long getFreeTalkModeMaxTime() {
        return freeTalkModeMaxTime;
    }

    public CountsMode getOcr() {
        return ocr;
    }

    public CountsMode getRecordingTransfer() {
        return recordingTransfer;
    }

    public long getTouchModeMaxTime() {
        return touchModeMaxTime;
    }

    public CountsMode getTranslationHeadphones() {
        return translationHeadphones;
    }

    public CountsMode getVideoCall() {
        return videoCall;
    }

    public void setDefaultUploadCounts(long defaultUploadCounts) {
        this.defaultUploadCounts = defaultUploadCounts;
    }

    public void setDefaultUploadTimePeriod(long defaultUploadTimePeriod) {
        this.defaultUploadTimePeriod = defaultUploadTimePeriod;
    }

    public void setDialogueTranslation(CountsMode dialogueTranslation) {
        this.dialogueTranslation = dialogueTranslation;
    }

    public void setFreeTalkModeMaxTime(long freeTalkModeMaxTime) {
        this.freeTalkModeMaxTime = freeTalkModeMaxTime;
    }

    public void setOcr(CountsMode ocr) {
        this.ocr = ocr;
    }

    public void setRecordingTransfer(CountsMode recordingTransfer) {
        this.recordingTransfer = recordingTransfer;
    }

    public void setTouchModeMaxTime(long touchModeMaxTime) {
        this.touchModeMaxTime = touchModeMaxTime;
    }

    public void setTranslationHeadphones(CountsMode translationHeadphones) {
        this.translationHeadphones = translationHeadphones;
    }

    public void setVideoCall(CountsMode videoCall) {
        this.videoCall = videoCall;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * FreeUseCountsMode and can only be created through one. Serializing it also writes that outer
     * object, which is Serializable here as well.
     */
    public class CountsMode implements Serializable {
        private int totalCounts;
        /**
         * Stored apart from totalCounts; this class neither compares them nor limits one by the
         * other.
         */
        private int counts;
        private String deviceSerial;

        public int getCounts() {
            return counts;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public int getTotalCounts() {
            return totalCounts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public void setTotalCounts(int totalCounts) {
            this.totalCounts = totalCounts;
        }
    }
}
