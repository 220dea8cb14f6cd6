/*
 * Event carrying one order and the HTTP result of the request that returned it, held in the
 * inherited result field.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderItemDO;

public class PreparedOrderEvent extends TaoqiEvent {

    public OrderItemDO order;

    public PreparedOrderEvent(OrderItemDO order, HttpResult result) {
        this.result = result;
        this.order = order;
    }
}
