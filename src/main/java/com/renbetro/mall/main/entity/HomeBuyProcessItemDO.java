package com.renbetro.mall.main.entity;

import java.io.Serializable;

/**
 * The picture of the home buy-process block.
 */
public class HomeBuyProcessItemDO implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
