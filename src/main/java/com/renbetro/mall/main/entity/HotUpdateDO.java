/*
 * Serializable id-plus-content wrapper whose content is an RNVersionDO from the react entity
 * package; GlobalConfigDO exposes it through getHotUpdate.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.react.entity.RNVersionDO;

import java.io.Serializable;

public class HotUpdateDO implements Serializable {

    private int id;

    private RNVersionDO content;

    public RNVersionDO getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setContent(RNVersionDO content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

}
