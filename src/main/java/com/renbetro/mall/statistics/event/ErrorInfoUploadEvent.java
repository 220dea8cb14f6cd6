/*
 * Event subclass whose count is a public mutable field, set once by the constructor.
 */
package com.renbetro.mall.statistics.event;

import com.renbetro.mall.app.TaoqiEvent;

/**
 * 需要上传的 errorInfo 的数量
 */
public class ErrorInfoUploadEvent extends TaoqiEvent {

	public int count;

	public ErrorInfoUploadEvent(int count) {
		this.count = count;
	}
}
