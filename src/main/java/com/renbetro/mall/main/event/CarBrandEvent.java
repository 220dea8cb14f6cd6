/*
 * Event carrying a brand list and an HttpResult. The list is the car package's CarBrandListDO, not
 * this package's class of that name.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.car.entity.CarBrandListDO;

/**
 * 事件：车辆品牌列表获取
 *
 */
public class CarBrandEvent extends TaoqiEvent {

	public CarBrandListDO brandList;

	public CarBrandEvent(CarBrandListDO list, HttpResult result) {
		this.result = result;
		this.brandList = list;
	}
}
