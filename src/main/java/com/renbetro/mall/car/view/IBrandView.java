/*
 * Display contract for a brand picker, with one method for the hot brands and one for the full
 * brand list.
 */
package com.renbetro.mall.car.view;

import com.renbetro.mall.car.entity.CarBrandListItemDO;
import com.renbetro.mall.car.entity.HotCarBrandDO;

import java.util.List;

public interface IBrandView {
    void showHotBrands(List<HotCarBrandDO> hotCarBrands);
    void showBrandList(List<CarBrandListItemDO> brandListItems);
}
