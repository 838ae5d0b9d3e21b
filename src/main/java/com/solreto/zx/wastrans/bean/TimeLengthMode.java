/*
 * Maps each of seven service slots (chatai, coin, offline, online, recorder, serialNumInfo and
 * video) to a TimeLengthDTO of times, status values and flags. RechargePackageV2Mode and
 * TranscribeDeductionMode both reuse it. Both the outer class and the DTO are Serializable, so a
 * whole TimeLengthMode can pass through Java serialization. An unset slot is null and must be
 * checked before its values are read. The slot names differ from the RechargePackageV2Mode lists:
 * for example, coin here versus coins there, and serialNumInfo has no list there at all.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class TimeLengthMode implements Serializable {

    private TimeLengthDTO chatai;
    private TimeLengthDTO coin;
    private TimeLengthDTO offline;
    private TimeLengthDTO online;
    private TimeLengthDTO recorder;
    /**
     * Uses the same DTO type as the other slots, so the same fields apply, even where some of them
     * stay at 0.
     */
    private TimeLengthDTO serialNumInfo;
    private TimeLengthDTO video;

    public TimeLengthDTO getChatai() {
        return chatai;
    }

    public TimeLengthDTO getCoin() {
        return coin;
    }

    public TimeLengthDTO getOffline() {
        return offline;
    }

    public TimeLengthDTO getOnline() {
        return online;
    }

    public TimeLengthDTO getRecorder() {
        return recorder;
    }

    public TimeLengthDTO getSerialNumInfo() {
        return serialNumInfo;
    }

    public TimeLengthDTO getVideo() {
        return video;
    }

    public void setChatai(TimeLengthDTO chatai) {
        this.chatai = chatai;
    }

    public void setCoin(TimeLengthDTO coin) {
        this.coin = coin;
    }

    public void setOffline(TimeLengthDTO offline) {
        this.offline = offline;
    }

    public void setOnline(TimeLengthDTO online) {
        this.online = online;
    }

    public void setRecorder(TimeLengthDTO recorder) {
        this.recorder = recorder;
    }

    public void setSerialNumInfo(TimeLengthDTO serialNumInfo) {
        this.serialNumInfo = serialNumInfo;
    }

    public void setVideo(TimeLengthDTO video) {
        this.video = video;
    }

    /**
     * Every field except key is primitive, so a fresh DTO reads 0 for all numbers and null only
     * for key.
     */
    public static class TimeLengthDTO implements Serializable {

        private long endTime;
        private int isBind;
        private int isBundleSales;//是否捆绑销售
        private int isLifetime;//是否永久
        private int isWillShow;
        /**
         * key is the only reference field in the DTO, so it alone can be null.
         */
        private String key;
        /**
         * productType and status are plain ints with no range checks; the setters store any value
         * they are given.
         */
        private int productType;
        private int status;
        /**
         * timeLength is a long, as endTime is; the class keeps both without relating them, so
         * nothing here derives one from the other.
         */
        private long timeLength;



        private long value;//具体数值

        /**
         * The explicit = 0 matches the int default, so these four fields start at 0 just like the
         * others; when the object is created with new, removing the initializers changes nothing.
         */
        private int hasBuyPackages = 0;  //是否购买过套餐
        /**
         * totalValue is an int, unlike the long value, so it holds at most 2147483647; assigning a
         * larger long to it needs an explicit cast, which drops the high bits.
         */
        private int totalValue = 0;  //使用的总量

        private int isShowOfflineEntrance = 0; // 是否显示离线入口
        private int isShowChatAIEntrance = 0; // 是否显示ChatAI入口

        public long getEndTime() {
            return endTime;
        }

        public int getHasBuyPackages() {
            return hasBuyPackages;
        }

        public int getIsBind() {
            return isBind;
        }

        public int getIsBundleSales() {
            return isBundleSales;
        }

        public int getIsLifetime() {
            return isLifetime;
        }

        public int getIsShowChatAIEntrance() {
            return isShowChatAIEntrance;
        }

        public int getIsShowOfflineEntrance() {
            return isShowOfflineEntrance;
        }

        public int getIsWillShow() {
            return isWillShow;
        }

        public String getKey() {
            return key;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public long getTimeLength() {
            return timeLength;
        }

        public int getTotalValue() {
            return totalValue;
        }

        public long getValue() {
            return value;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setHasBuyPackages(int hasBuyPackages) {
            this.hasBuyPackages = hasBuyPackages;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public void setIsBundleSales(int isBundleSales) {
            this.isBundleSales = isBundleSales;
        }

        public void setIsLifetime(int isLifetime) {
            this.isLifetime = isLifetime;
        }

        public void setIsShowChatAIEntrance(int isShowChatAIEntrance) {
            this.isShowChatAIEntrance = isShowChatAIEntrance;
        }

        public void setIsShowOfflineEntrance(int isShowOfflineEntrance) {
            this.isShowOfflineEntrance = isShowOfflineEntrance;
        }

        public void setIsWillShow(int isWillShow) {
            this.isWillShow = isWillShow;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeLength(long timeLength) {
            this.timeLength = timeLength;
        }

        public void setTotalValue(int totalValue) {
            this.totalValue = totalValue;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }
}
