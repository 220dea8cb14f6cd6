/*
 * Serializable wrapper that holds only a HotSearchWordDataDO content, the same payload
 * HotSearchContainerDO carries alongside an id.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class HotSearchWordDO implements Serializable {

    private HotSearchWordDataDO content;

    public HotSearchWordDataDO getContent() {
        return content;
    }

    public void setContent(HotSearchWordDataDO content) {
        this.content = content;
    }
}
