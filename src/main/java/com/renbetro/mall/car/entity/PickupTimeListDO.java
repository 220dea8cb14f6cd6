/*
 * Serializable wrapper holding an int id and a list of PickupTimeCarDO entries. content stays null
 * until setContent is called, and id defaults to 0.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;
import java.util.List;

public class PickupTimeListDO implements Serializable {

    private List<PickupTimeCarDO> content;

    private int id;

    public List<PickupTimeCarDO> getContent() {
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public void setContent(List<PickupTimeCarDO> content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }
}
