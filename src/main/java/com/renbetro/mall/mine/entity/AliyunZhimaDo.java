/*
 * Serializable holder for a single string, zhimaUrl, with a plain getter and setter.
 */
package com.renbetro.mall.mine.entity;

import java.io.Serializable;

public class AliyunZhimaDo implements Serializable{
    private String zhimaUrl;

    public String getZhimaUrl() {
        return zhimaUrl;
    }

    public void setZhimaUrl(String zhimaUrl) {
        this.zhimaUrl = zhimaUrl;
    }
}
