/*
 * Serializable holder pairing a list of HotCarBrandDO entries with a list of CarBrandListItemDO
 * entries. Both lists start null and change only through their setters.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;
import java.util.List;

public class CarBrandListDO implements Serializable {

    private List<HotCarBrandDO> hotList;

    private List<CarBrandListItemDO> sortList;

    public List<HotCarBrandDO> getHotList() {
        return this.hotList;
    }

    public List<CarBrandListItemDO> getSortList() {
        return this.sortList;
    }

    public void setHotList(List<HotCarBrandDO> hotList) {
        this.hotList = hotList;
    }

    public void setSortList(List<CarBrandListItemDO> sortList) {
        this.sortList = sortList;
    }
}
