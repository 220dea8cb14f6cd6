/*
 * Event carrying HomeDataDO alone, with no HttpResult, unlike HomeListEvent, which pairs the same
 * type with one.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.HomeDataDO;

/**
 * 事件：首页列表缓存
 *
 */
public class HomeListCacheEvent  extends TaoqiEvent {

	public HomeDataDO homeData;

	public HomeListCacheEvent(HomeDataDO homeData) {
		this.homeData = homeData;
	}
}
