/*
 * Serializable wrapper that pairs an int id with a BottomTabDO content, the same id-plus-content
 * shape that HotUpdateDO, StartPageDO and HotSearchContainerDO use.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class FootTabDO implements Serializable {

    private BottomTabDO content;
    private int id;

    public BottomTabDO getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setContent(BottomTabDO content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }


}
