/*
 * Event with the same fields as CarListEvent, a car-package CarItemDO list and an HttpResult, kept
 * as its own type.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.car.entity.CarItemDO;

import java.util.List;

/**
 * 事件：车辆列表获取
 *
 */
public class TaotaoEvent extends TaoqiEvent {

	public List<CarItemDO> carList;

	public TaotaoEvent(List<CarItemDO> list, HttpResult result) {
		this.carList = list;
		this.result = result;
	}
}
