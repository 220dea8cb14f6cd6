/*
 * Event carrying a fetched ConfigDO together with an HttpResult. The result goes into the field
 * inherited from TaoqiEvent.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ConfigDO;

/**
 * 事件：活动信息
 *
 */
public class ActivityEvent extends TaoqiEvent {

	public ConfigDO config;

	public ActivityEvent(ConfigDO config, HttpResult result) {
		this.result = result;
		this.config = config;
	}
}
