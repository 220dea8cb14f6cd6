/*
 * Serializable wrapper holding an int id and a list of SortTypeDO entries. content stays null
 * until setContent is called.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;
import java.util.List;

public class SortTypeListDO implements Serializable {

    private List<SortTypeDO> content;

    private int id;

    public List<SortTypeDO> getContent() {
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public void setContent(List<SortTypeDO> content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }
}
