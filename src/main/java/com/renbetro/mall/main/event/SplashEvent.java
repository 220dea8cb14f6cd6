/*
 * Event carrying a ConfigDO with an HttpResult. It has the same shape as ActivityEvent but is a
 * distinct type, so the two can be told apart.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ConfigDO;

/**
 * 事件：启动页
 *
 */
public class SplashEvent extends TaoqiEvent {

	public ConfigDO config;

	public SplashEvent(ConfigDO config, HttpResult result) {
		this.result = result;
		this.config = config;
	}
}
