/*
 * Serializable holder for one car series: its own id, the id of the brand it belongs to and its
 * display name, set and read through plain accessors.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;

/**
 * A car series of a brand.
 */
public class CarSeriesDO implements Serializable {

    private long id;
    /**
     * Id of the owning brand, linking the series to a CarBrandDO id.
     */
    private long brandId;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
