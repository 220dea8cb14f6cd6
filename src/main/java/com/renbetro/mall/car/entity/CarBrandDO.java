package com.renbetro.mall.car.entity;

import java.io.Serializable;

/**
 * A car brand; initial is the first letter that the brand index sorts and groups by.
 */
public class CarBrandDO implements Serializable {

    private long id;
    private String name;
    private String icon;
    private String initial;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
