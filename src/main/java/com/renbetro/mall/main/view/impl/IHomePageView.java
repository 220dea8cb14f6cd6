/*
 * Single callback that hands a view the list of home style items.
 */
package com.renbetro.mall.main.view.impl;

import com.renbetro.mall.main.entity.HomeStyleItemDO;

import java.util.List;

public interface IHomePageView {
    void showHomeStyleItems(List<HomeStyleItemDO> homeStyleItemDOs);
}
