/*
 * Serializable price range with a title, long from and to prices, and an int flag beside each
 * bound.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;

public class PriceRangeDO implements Serializable {

    /**
     * Stored as an int rather than a boolean. This class neither limits it to 0 and 1 nor checks
     * fromPrice against toPrice.
     */
    private int fromInclude;

    private long fromPrice;

    private String title;

    private int toInclude;

    private long toPrice;

    public int getFromInclude() {
        return this.fromInclude;
    }

    public long getFromPrice() {
        return this.fromPrice;
    }

    public String getTitle() {
        return this.title;
    }

    public int getToInclude() {
        return this.toInclude;
    }

    public long getToPrice() {
        return this.toPrice;
    }

    public void setFromInclude(int fromInclude) {
        this.fromInclude = fromInclude;
    }

    public void setFromPrice(long fromPrice) {
        this.fromPrice = fromPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToInclude(int toInclude) {
        this.toInclude = toInclude;
    }

    public void setToPrice(long toPrice) {
        this.toPrice = toPrice;
    }
}
