/*
 * Event carrying the car package's PriceListDO plus an HttpResult. Readers get the list through
 * the public priceList field.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.car.entity.PriceListDO;

/**
 * 事件：价格列表获取
 *
 */
public class PriceEvent extends TaoqiEvent {

	public PriceListDO priceList;

	public PriceEvent(PriceListDO list, HttpResult result) {
		this.priceList = list;
		this.result = result;
	}
}
