/*
 * Posts a CollectCarEvent that carries the whole parsed URL on the default EventBus, so any effect
 * comes from the event's subscribers.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.car.event.CollectCarEvent;
import com.renbetro.mall.router.action.base.TaoqiAction;

import de.greenrobot.event.EventBus;

/**
 * 通过EventBus发送收藏车辆事件
 */
public class CollectCarAction extends TaoqiAction {
    @Override
    public void execute() {
        EventBus.getDefault().post(new CollectCarEvent(Uri.parse(url)));
    }
}
