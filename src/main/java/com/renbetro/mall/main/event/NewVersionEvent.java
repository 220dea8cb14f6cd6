/*
 * Event carrying NewVersionInfoDO and an HttpResult. Both are stored as passed, with no null check
 * on either.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.NewVersionInfoDO;

/**
 * 事件：检测新版本
 *
 */
public class NewVersionEvent extends TaoqiEvent {

	public NewVersionInfoDO versionInfo;

	public NewVersionEvent(NewVersionInfoDO info, HttpResult result) {
		this.result = result;
		this.versionInfo = info;
	}
}
