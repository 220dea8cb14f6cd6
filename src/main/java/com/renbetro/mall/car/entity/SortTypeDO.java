/*
 * Serializable sort option made of three Strings: id, tab and text. Its id is a String, while
 * SortTypeListDO uses an int id.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;

public class SortTypeDO implements Serializable {

    private String id;

    private String tab;

    private String text;

    public String getId() {
        return this.id;
    }

    public String getTab() {
        return this.tab;
    }

    public String getText() {
        return this.text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setText(String text) {
        this.text = text;
    }
}
