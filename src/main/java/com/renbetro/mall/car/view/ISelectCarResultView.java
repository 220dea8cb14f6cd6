/*
 * Display contract for a car search result page: progress, load-more paging, the car list with its
 * page number, total count, search tags and messages.
 */
package com.renbetro.mall.car.view;

import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.SelectSearchTagDO;

import java.util.List;

public interface ISelectCarResultView {
    void showProgress(boolean visible);
    void setLoadMoreEnabled(boolean enabled);
    void showCars(List<CarItemDO> cars, int pageNum);
    void showCount(int count);
    void showSearchTags(List<SelectSearchTagDO> tags);
    void showMessage(String message);
}
