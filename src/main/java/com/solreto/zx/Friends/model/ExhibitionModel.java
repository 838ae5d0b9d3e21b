/*
 * Serializable holder for one exhibition: order value, name, comments, venue text, start and end
 * dates as strings, create and modify times, status, language and background image.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

public class ExhibitionModel implements Serializable {
    /**
     * Boxed types are used throughout, so every field, numbers included, can stay null when a
     * value is missing.
     */
    private Integer id;

    private Integer orderValue;

    private String name;

    private String comments;

    private String veune;

    /**
     * Dates are kept as raw strings, with no parsing or checks here.
     */
    private String startDate;

    private String endDate;

    private Long createTime;

    private Long modifyTime;

    private Integer status;

    private String lang;

    private String bgImg;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getVeune() {
        return veune;
    }

    public void setVeune(String veune) {
        this.veune = veune;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    /**
     * Converting the object to text yields just the name, so any place that shows the object as a
     * string shows its name; this returns null when no name is set.
     */
    @Override
    public String toString() {
        return name;
    }
}
