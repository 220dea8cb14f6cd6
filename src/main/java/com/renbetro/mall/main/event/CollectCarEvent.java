/*
 * Event carrying only a Uri. Unlike the request events, it sets no HttpResult.
 */
package com.renbetro.mall.main.event;

import android.net.Uri;

import com.renbetro.mall.app.TaoqiEvent;

/**
 * 事件：收藏车辆
 *
 */
public class CollectCarEvent extends TaoqiEvent {
	public Uri uri;

	public CollectCarEvent(Uri uri){
		this.uri = uri;
	}
}
