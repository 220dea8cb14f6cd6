/*
 * Serializable pair of strings for a single hot-search entry. Both are stored and returned
 * unchanged, and either is null if it was never set.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class HotSearchDO implements Serializable {

    // 热搜词名称
    private String name;

    // 热搜词跳转链接
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getName() {
        return name;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
