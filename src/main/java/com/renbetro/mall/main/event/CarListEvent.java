/*
 * Event carrying a list of the car package's CarItemDO with an HttpResult. The list reference is
 * stored as given, so it may be null.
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
public class CarListEvent extends TaoqiEvent {

	public List<CarItemDO> carList;

	public CarListEvent(List<CarItemDO> list, HttpResult result) {
		this.carList = list;
		this.result = result;
	}
}
