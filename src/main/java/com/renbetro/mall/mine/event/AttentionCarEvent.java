/*
 * Carries a list of CarItemDO items plus the request's HttpResult, which is kept in the result
 * field inherited from TaoqiEvent.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.car.entity.CarItemDO;

import java.util.List;

public class AttentionCarEvent extends TaoqiEvent {

    public List<CarItemDO> cars;

    public AttentionCarEvent(List<CarItemDO> cars, HttpResult result) {
        this.cars = cars;
        this.result = result;
    }
}
