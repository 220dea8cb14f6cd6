/*
 * Holds a title and the list of home category items grouped under it. Both are set and returned as
 * given, so either may be null when nothing set it.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of home category items.
 */
public class HomeCategoryDO implements Serializable {

    private String title;
    private List<HomeCategoryItemDO> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeCategoryItemDO> getItem() {
        return item;
    }

    public void setItem(List<HomeCategoryItemDO> item) {
        this.item = item;
    }
}
