/*
 * Event carrying HomeDataDO together with the HttpResult passed in. HomeListCacheEvent carries the
 * same data type without a result.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.HomeDataDO;

/**
 * 事件：首页列表获取
 *
 */
public class HomeListEvent  extends TaoqiEvent{

	public HomeDataDO homeData;

	public HomeListEvent(HomeDataDO homeData, HttpResult result) {
		this.homeData = homeData;
		this.result = result;
	}
}
