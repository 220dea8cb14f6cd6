/*
 * Serializable id-plus-content wrapper around a StartPageDetailDO; GlobalConfigDO holds one in its
 * startPage field.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class StartPageDO implements Serializable {

    private int id;
    private StartPageDetailDO content;

    public StartPageDetailDO getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setContent(StartPageDetailDO content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

}
