/*
 * Receives pickup-time entries; PickupTimePresenter may pass null on failure or missing content.
 */
package com.renbetro.mall.car.view;

import com.renbetro.mall.car.entity.PickupTimeCarDO;

import java.util.List;

public interface IPickupTimeView {
    void showPickupTimes(List<PickupTimeCarDO> days);
}
