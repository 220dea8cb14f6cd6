/*
 * Serializable pair of strings, a picture URL and an action URL. Both are stored and returned
 * unchanged, and either is null when it was never set.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class StartPageDetailDO implements Serializable {

    private String actionUrl;
    private String picUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
