/*
 * Serializable wrapper for an ordered list of HomeStyleItemDO sections; the list is stored and
 * returned by reference, not copied.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeDataDO implements Serializable {

    private List<HomeStyleItemDO> homeDataList;

    public List<HomeStyleItemDO> getHomeDataList() {
        return homeDataList;
    }

    public void setHomeDataList(List<HomeStyleItemDO> homeDataList) {
        this.homeDataList = homeDataList;
    }
}
