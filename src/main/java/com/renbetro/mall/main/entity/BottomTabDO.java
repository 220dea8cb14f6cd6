/*
 * Mutable serializable holder that pairs a color string with a list of BottomTabDetailDO entries
 * through plain getters and setters.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class BottomTabDO implements Serializable {

    private String color;
    private List<BottomTabDetailDO> contentList;

    public String getColor() {
        return color;
    }

    public List<BottomTabDetailDO> getContentList() {
        return contentList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The caller's list reference is stored without a copy, so later changes to that list show
     * through getContentList.
     */
    public void setContentList(List<BottomTabDetailDO> contentList) {
        this.contentList = contentList;
    }

}
