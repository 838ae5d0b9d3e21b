/*
 * Serializable holder for one service listing: who offers it, how it is priced, where and how it
 * is provided, and its usage counters. It only stores values given to its setters and hands them
 * back unchanged. The numeric fields are primitives, so a listing built without calling a setter
 * reads 0 rather than null, while the String fields read null.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

public class ServiceModel implements Serializable {

    /**
     * Stored as given; nothing here computes or checks it, and it reads 0.0 until set.
     */
    private double distance;
    private String identityName;
    /**
     * A long; this class applies no unit or time zone to it.
     */
    private long   modifyTime;
    private String nationality;
    private String photo;
    /**
     * The access and paid counters are independent ints. Nothing keeps one at or below the other.
     */
    private int serviceAccessCount;
    private int    serviceId;
    private int    servicePaidCount;
    /**
     * Together with servicePriceMin this forms a price range. The setters do not require min <=
     * max or any relation to servicePriceUnit.
     */
    private int    servicePriceMax;
    private int    servicePriceMin;
    private String servicePriceUnit;
    private String serviceProvidedRegion;
    /**
     * An int code that is stored and returned unchanged. Its meaning is not defined here.
     */
    private int    serviceProvidedWay;
    /**
     * An int, so any average stored here is already a whole number. A value of 4.6 computed
     * elsewhere must be rounded or cut to 4 or 5 before it is set.
     */
    private int    serviceRankedAvg;
    private String serviceTitle;
    private String serviceType;
    /**
     * Primitive int, unlike username, so "no user" can only show up as 0.
     */
    private int    userId;
    private String username;

    public double getDistance() {
        return distance;
    }

    public String getIdentityName() {
        return identityName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoto() {
        return photo;
    }

    public int getServiceAccessCount() {
        return serviceAccessCount;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getServicePaidCount() {
        return servicePaidCount;
    }

    public int getServicePriceMax() {
        return servicePriceMax;
    }

    public int getServicePriceMin() {
        return servicePriceMin;
    }

    public String getServicePriceUnit() {
        return servicePriceUnit;
    }

    public String getServiceProvidedRegion() {
        return serviceProvidedRegion;
    }

    public int getServiceProvidedWay() {
        return serviceProvidedWay;
    }

    public int getServiceRankedAvg() {
        return serviceRankedAvg;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setServiceAccessCount(int serviceAccessCount) {
        this.serviceAccessCount = serviceAccessCount;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServicePaidCount(int servicePaidCount) {
        this.servicePaidCount = servicePaidCount;
    }

    public void setServicePriceMax(int servicePriceMax) {
        this.servicePriceMax = servicePriceMax;
    }

    public void setServicePriceMin(int servicePriceMin) {
        this.servicePriceMin = servicePriceMin;
    }

    public void setServicePriceUnit(String servicePriceUnit) {
        this.servicePriceUnit = servicePriceUnit;
    }

    public void setServiceProvidedRegion(String serviceProvidedRegion) {
        this.serviceProvidedRegion = serviceProvidedRegion;
    }

    public void setServiceProvidedWay(int serviceProvidedWay) {
        this.serviceProvidedWay = serviceProvidedWay;
    }

    public void setServiceRankedAvg(int serviceRankedAvg) {
        this.serviceRankedAvg = serviceRankedAvg;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
