/*
 * Carries a newly created order and the HTTP result of its creation as an event; the result is
 * stored in the inherited field.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderItemV2DO;

public class CreateOrderV2Event extends TaoqiEvent {

    public OrderItemV2DO orderItem;

    public CreateOrderV2Event(OrderItemV2DO orderItemV2DO, HttpResult result) {
        orderItem = orderItemV2DO;
        this.result = result;
    }


}
