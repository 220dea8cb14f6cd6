/*
 * Serializable tag record with display text and three int fields: priceRangeIndex, sort and type.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;

public class SelectSearchTagDO implements Serializable {

    /**
     * An index only: nothing here checks it against a list, and a new instance holds 0, which is
     * itself a valid index.
     */
    private int priceRangeIndex;

    private String showText;

    private int sort;

    private int type;

    public int getPriceRangeIndex() {
        return this.priceRangeIndex;
    }

    public String getShowText() {
        return this.showText;
    }

    public int getSort() {
        return this.sort;
    }

    public int getType() {
        return this.type;
    }

    public void setPriceRangeIndex(int priceRangeIndex) {
        this.priceRangeIndex = priceRangeIndex;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
