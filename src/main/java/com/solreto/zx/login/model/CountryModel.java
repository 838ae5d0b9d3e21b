/*
 * Serializable holder for one country entry. The language screen receives it as the "data" extra
 * of the picker's result and reads only its countryLanguage. Every field is set and read through
 * its plain getter and setter pair, with no checks or derived values.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

public class CountryModel implements Serializable {

    private String address;
    private String countryCode;
    private String countryLanguage;
    private char firstLetter;
    private String firstPinYin;
    /**
     * Primitive int; it stays 0 until setId is called.
     */
    private int id;
    /**
     * Primitive boolean; it is false unless setIsParent(true) is called.
     */
    private boolean isParent;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryLanguage() {
        return countryLanguage;
    }

    public void setCountryLanguage(String countryLanguage) {
        this.countryLanguage = countryLanguage;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsParent() {
        return isParent;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }
}
