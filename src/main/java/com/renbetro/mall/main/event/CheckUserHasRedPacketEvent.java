/*
 * Event carrying a CheckUserHasRedPacketDO together with the HttpResult of its request, stored in
 * the result field inherited from TaoqiEvent.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.CheckUserHasRedPacketDO;

public class CheckUserHasRedPacketEvent extends TaoqiEvent {
    public CheckUserHasRedPacketDO data;
    public CheckUserHasRedPacketEvent(CheckUserHasRedPacketDO data, HttpResult h) {
        this.data = data;
        this.result = h;
    }
}
