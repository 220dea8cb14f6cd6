/*
 * Serializable bean for a timed activity with three phases, each with its own image URL and
 * click-through URL, bounded by start and end times. The times are kept as plain strings, so no
 * format is enforced. Nothing here compares them with the current time or picks the active phase.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

/**
 * Each getter just returns its stored string, and any field never set is null. Code that chooses a
 * phase's image or link must therefore allow for missing values.
 */
public class HomeMarketInfoDO implements Serializable {

    // 活动开始时间
    private String startTime;

    // 活动结束时间
    private String endTime;

    // 活动未开始时的图片地址
    private String beforeImgUrl;

    // 当前活动进行中的图片地址
    private String ingImgUrl;

    // 活动结束后的图片地址
    private String afterImgUrl;

    // 活动未开始点击后的链接地址
    private String beforeActionUrl;

    // 当前活动进行中page链接地址
    private String ingActionUrl;

    // 活动结束后点击的链接地址
    private String afterActionUrl;

    public String getAfterActionUrl() {
        return afterActionUrl;
    }

    public String getAfterImgUrl() {
        return afterImgUrl;
    }

    public String getBeforeActionUrl() {
        return beforeActionUrl;
    }

    public String getBeforeImgUrl() {
        return beforeImgUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIngActionUrl() {
        return ingActionUrl;
    }

    public String getIngImgUrl() {
        return ingImgUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAfterActionUrl(String afterActionUrl) {
        this.afterActionUrl = afterActionUrl;
    }

    public void setAfterImgUrl(String afterImgUrl) {
        this.afterImgUrl = afterImgUrl;
    }

    public void setBeforeActionUrl(String beforeActionUrl) {
        this.beforeActionUrl = beforeActionUrl;
    }

    public void setBeforeImgUrl(String beforeImgUrl) {
        this.beforeImgUrl = beforeImgUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIngActionUrl(String ingActionUrl) {
        this.ingActionUrl = ingActionUrl;
    }

    public void setIngImgUrl(String ingImgUrl) {
        this.ingImgUrl = ingImgUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
