/*
 * Carries a prepared order and its HTTP result as an event; the constructor sets both fields
 * without checks.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.PreparedOrderDO;

public class PreparedOrderV2Event extends TaoqiEvent {

    public PreparedOrderDO preparedOrder;

    public PreparedOrderV2Event(PreparedOrderDO order, HttpResult result) {
        this.result = result;
        preparedOrder = order;
    }

}
