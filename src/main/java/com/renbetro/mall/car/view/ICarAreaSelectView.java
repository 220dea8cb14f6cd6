/*
 * Display contract for area selection: the province list, a loading indicator toggle and the
 * chosen area's name.
 */
package com.renbetro.mall.car.view;

import com.renbetro.mall.car.entity.CarProvinceDO;

import java.util.List;

public interface ICarAreaSelectView {

    void showProvinces(List<CarProvinceDO> provinces);
    void showLoading(boolean loading);
    void showSelectedArea(String areaName);

}
