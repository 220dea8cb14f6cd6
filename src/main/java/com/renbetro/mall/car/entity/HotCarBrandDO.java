package com.renbetro.mall.car.entity;

import java.io.Serializable;

/**
 * A hot brand of the brand menu: name, logo and the link it opens.
 */
public class HotCarBrandDO implements Serializable {

    private String name;
    private String icon;
    private String actionUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
