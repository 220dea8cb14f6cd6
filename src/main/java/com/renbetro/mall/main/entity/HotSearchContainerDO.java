/*
 * Serializable wrapper that pairs an int id with a HotSearchWordDataDO content; HotSearchWordDO
 * holds the same content type without the id.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class HotSearchContainerDO implements Serializable{

    private int id;
    private HotSearchWordDataDO content;

    public HotSearchWordDataDO getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setContent(HotSearchWordDataDO content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }
}
