/*
 * Receives sort types with the default entry first, or null after a load error.
 */
package com.renbetro.mall.car.view;

import com.renbetro.mall.car.entity.SortTypeDO;

import java.util.List;

public interface ISortMenuView {
    void showSortTypes(List<SortTypeDO> sortTypes);
}
