package com.renbetro.mall.car.entity;

import java.io.Serializable;

/**
 * A province or area of the location picker; initial is its index letter.
 */
public class CarProvinceDO implements Serializable {

    private String areaName;
    private String initial;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
