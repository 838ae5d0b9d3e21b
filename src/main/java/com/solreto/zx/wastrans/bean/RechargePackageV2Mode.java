/*
 * Describes a full purchase catalogue: a discount flag, an invitation code, the useful time per
 * service and six separate lists of RechargePackage entries, one per category. Both this class and
 * its nested RechargePackage implement Serializable, so an instance can pass through Java
 * serialization whole, provided every object it references is serializable too. TimeLengthMode
 * meets that condition. RechargePackage adds subtitle and timeLength to the fields that
 * SetmeallistBean has, and holds currencyDenomination as a String.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;
import java.util.List;

public class RechargePackageV2Mode implements Serializable {

    /**
     * An int flag read and written as is; it is 0 when never set.
     */
    private int isDiscount;
    /**
     * The field name starts with a capital letter, which is why setInvitationCode can assign it
     * without this.
     */
    private InvitationCodeMode InvitationCode;
    /**
     * Uses the same TimeLengthMode type as TranscribeDeductionMode, so both replies give
     * per-service time values in the same shape.
     */
    private TimeLengthMode usefulTime;
    /**
     * Each list stays null until it is set, and each getter returns the stored list itself, not a
     * copy, so editing the returned list changes this object.
     */
    private List<RechargePackage> videoAndAudio;
    private List<RechargePackage> chatai;
    private List<RechargePackage> online;
    private List<RechargePackage> coins;
    private List<RechargePackage> offline;
    private List<RechargePackage> recorder;

    public List<RechargePackage> getChatai() {
        return chatai;
    }

    public List<RechargePackage> getCoins() {
        return coins;
    }

    public InvitationCodeMode getInvitationCode() {
        return InvitationCode;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public List<RechargePackage> getOffline() {
        return offline;
    }

    public List<RechargePackage> getOnline() {
        return online;
    }

    public List<RechargePackage> getRecorder() {
        return recorder;
    }

    public TimeLengthMode getUsefulTime() {
        return usefulTime;
    }

    public List<RechargePackage> getVideoAndAudio() {
        return videoAndAudio;
    }

    public void setChatai(List<RechargePackage> chatai) {
        this.chatai = chatai;
    }

    public void setCoins(List<RechargePackage> coins) {
        this.coins = coins;
    }

    public void setInvitationCode(InvitationCodeMode invitationCode) {
        // No this. prefix is needed because the parameter starts in lowercase and the field in
        // uppercase; if the two names were made identical, this line would assign the parameter to
        // itself.
        InvitationCode = invitationCode;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setOffline(List<RechargePackage> offline) {
        this.offline = offline;
    }

    public void setOnline(List<RechargePackage> online) {
        this.online = online;
    }

    public void setRecorder(List<RechargePackage> recorder) {
        this.recorder = recorder;
    }

    public void setUsefulTime(TimeLengthMode usefulTime) {
        this.usefulTime = usefulTime;
    }

    public void setVideoAndAudio(List<RechargePackage> videoAndAudio) {
        this.videoAndAudio = videoAndAudio;
    }

    /**
     * An entry in any of the six category lists; its numeric fields read 0 and its String fields
     * read null until set.
     */
    public static class RechargePackage implements Serializable {

        private double cnyPrice;
        /**
         * A String here, unlike in SetmeallistBean, so any numeric use needs parsing by the
         * caller.
         */
        private String currencyDenomination;
        private String googleProductId;
        private double hkdPrice;
        private int id;
        private String name;
        private double price;
        private double setmealPrice;
        private String subtitle;
        private String symbol;
        /**
         * Held as a long, so values above the int range are kept whole; this class gives it no
         * unit.
         */
        private long timeLength;
        private String unit;

        public double getCnyPrice() {
            return cnyPrice;
        }

        public String getCurrencyDenomination() {
            return currencyDenomination;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public double getHkdPrice() {
            return hkdPrice;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getSetmealPrice() {
            return setmealPrice;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSymbol() {
            return symbol;
        }

        public long getTimeLength() {
            return timeLength;
        }

        public String getUnit() {
            return unit;
        }

        public void setCnyPrice(double cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public void setCurrencyDenomination(String currencyDenomination) {
            this.currencyDenomination = currencyDenomination;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public void setHkdPrice(double hkdPrice) {
            this.hkdPrice = hkdPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSetmealPrice(double setmealPrice) {
            this.setmealPrice = setmealPrice;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTimeLength(long timeLength) {
            this.timeLength = timeLength;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Builds a one-line dump of all twelve fields, with the string fields wrapped in single
         * quotes, so an unset name prints as name='null', e.g. RechargePackage{id=3, name='null',
         * currencyDenomination='null', price=0.0, ...}. A field added to the class later will not
         * appear unless it is also appended here.
         */
        @Override
        public String toString() {
            return "RechargePackage{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", currencyDenomination='" + currencyDenomination + '\'' +
                    ", price=" + price +
                    ", setmealPrice=" + setmealPrice +
                    ", unit='" + unit + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", hkdPrice=" + hkdPrice +
                    ", cnyPrice=" + cnyPrice +
                    ", googleProductId='" + googleProductId + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", timeLength=" + timeLength +
                    '}';
        }
    }

}
