/*
 * Carries an updated order and the HTTP result of the pre-payment update as an event; the result
 * goes into the field inherited from TaoqiEvent.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderItemV2DO;

public class BeforePayUpdateOrderEvent extends TaoqiEvent {

    public OrderItemV2DO orderItem;

    public BeforePayUpdateOrderEvent(OrderItemV2DO orderItemV2DO, HttpResult result) {
        orderItem = orderItemV2DO;
        this.result = result;
    }

}
