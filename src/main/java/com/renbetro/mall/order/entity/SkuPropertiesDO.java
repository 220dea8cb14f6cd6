/*
 * Holds one name/value property pair of an ordered car; it is Serializable so lists of pairs can
 * travel with an order.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * One property (name and value) of an ordered car.
 */
public class SkuPropertiesDO implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
