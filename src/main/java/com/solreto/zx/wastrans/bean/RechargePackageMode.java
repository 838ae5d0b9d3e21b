/*
 * Describes a set of purchasable packages together with an account balance, as a list of
 * SetmeallistBean entries that each carry several prices, identifiers and display strings. The
 * list is kept by reference: setSetmeallist stores the caller's ArrayList and getSetmeallist
 * returns that same object, so a change made through either side is seen by both.
 */
package com.solreto.zx.wastrans.bean;

import java.util.ArrayList;

public class RechargePackageMode {

    /**
     * Declared int here, unlike the double balance in PurchaseResultMode, so a fractional balance
     * cannot be stored.
     */
    private int accountBalance;
    private ArrayList<SetmeallistBean> setmeallist;

    public int getAccountBalance() {
        return accountBalance;
    }

    /**
     * Returns null when no list has been set, so callers that iterate it must check first.
     */
    public ArrayList<SetmeallistBean> getSetmeallist() {
        return setmeallist;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setSetmeallist(ArrayList<SetmeallistBean> setmeallist) {
        this.setmeallist = setmeallist;
    }

    public static class SetmeallistBean {

        /**
         * Prices are doubles, so sums and comparisons carry binary rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004, not 0.3.
         */
        private double cnyPrice;
        /**
         * An int here, whereas RechargePackageV2Mode.RechargePackage holds a field of the same
         * name as a String.
         */
        private int currencyDenomination;
        private String googleProductId;
        private double hkdPrice;
        private int id;
        private String name;
        private double price;
        private double setmealPrice;
        /**
         * symbol and unit are plain strings passed through unchanged; nothing here combines them
         * with a price.
         */
        private String symbol;
        private String unit;



        public double getCnyPrice() {
            return cnyPrice;
        }

        public int getCurrencyDenomination() {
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

        public String getSymbol() {
            return symbol;
        }

        public String getUnit() {
            return unit;
        }

        public void setCnyPrice(double cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public void setCurrencyDenomination(int currencyDenomination) {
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

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }


}
