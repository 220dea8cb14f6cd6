/*
 * Serializable price bracket with long upper and lower bounds and a display text.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;

public class PriceDO implements Serializable {
    /**
     * PaymentMenuFragment passes getUpper before getLower to setPriceRange, and its inserted first
     * entry leaves both at 0.
     */
    private long upper;
    private long lower;
    private String text;

    public long getLower() {
        return lower;
    }

    public String getText() {
        return text;
    }

    public long getUpper() {
        return upper;
    }

    public void setLower(long lower) {
        this.lower = lower;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpper(long upper) {
        this.upper = upper;
    }
}
