/*
 * Flat serializable record for one car entry: text fields, picture and action URLs, three long
 * amounts and two int fields. It has no logic. Each getter returns the field as stored, and each
 * setter overwrites it without checks, so nulls and negative amounts pass through unchanged.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;

public class CarItemDO implements Serializable {

    private String actionUrl;

    private String carTypeName;

    private String copywriting;

    /**
     * The amounts are long, not floating point, so whatever unit they use, they hold no fractional
     * part here. downPayment, guidedPrice and monthPayment all share this type.
     */
    private long downPayment;

    private String feedsPicUrl;

    private long guidedPrice;

    /**
     * The identifier is an int, narrower than the long amounts, and a freshly constructed instance
     * reports 0.
     */
    private int id;

    private String labelUrl;

    private long monthPayment;

    private String name;

    /**
     * A plain int with no constants or range check in this class; the code that reads it decides
     * what its values mean.
     */
    private int showType;

    private String taotaoDesc;

    private String taotaoPicUrl;

    /**
     * Held as one String even though the name is plural; nothing in this class splits or parses
     * it.
     */
    private String transparentPicUrls;

    public String getActionUrl() {
        return this.actionUrl;
    }

    public String getCarTypeName() {
        return this.carTypeName;
    }

    public String getCopywriting() {
        return this.copywriting;
    }

    public long getDownPayment() {
        return this.downPayment;
    }

    public String getFeedsPicUrl() {
        return this.feedsPicUrl;
    }

    public long getGuidedPrice() {
        return this.guidedPrice;
    }

    public int getId() {
        return this.id;
    }

    public String getLabelUrl() {
        return this.labelUrl;
    }

    public long getMonthPayment() {
        return this.monthPayment;
    }

    public String getName() {
        return this.name;
    }

    public int getShowType() {
        return this.showType;
    }

    public String getTaotaoDesc() {
        return this.taotaoDesc;
    }

    public String getTaotaoPicUrl() {
        return this.taotaoPicUrl;
    }

    public String getTransparentPicUrls() {
        return this.transparentPicUrls;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setDownPayment(long downPayment) {
        this.downPayment = downPayment;
    }

    public void setFeedsPicUrl(String feedsPicUrl) {
        this.feedsPicUrl = feedsPicUrl;
    }

    public void setGuidedPrice(long guidedPrice) {
        this.guidedPrice = guidedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public void setMonthPayment(long monthPayment) {
        this.monthPayment = monthPayment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTaotaoDesc(String taotaoDesc) {
        this.taotaoDesc = taotaoDesc;
    }

    public void setTaotaoPicUrl(String taotaoPicUrl) {
        this.taotaoPicUrl = taotaoPicUrl;
    }

    public void setTransparentPicUrls(String transparentPicUrls) {
        this.transparentPicUrls = transparentPicUrls;
    }
}
