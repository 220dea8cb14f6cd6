/*
 * Carries payment information and its HTTP result as an event, storing both as passed.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.PayInfoDO;

public class PayInfoEvent extends TaoqiEvent {

    public PayInfoDO payInfo;

    public PayInfoEvent(PayInfoDO payInfo, HttpResult result) {
        this.payInfo = payInfo;
        this.result = result;
    }

}
