/*
 * Carries one order item and its HTTP result as an event; the item is stored as passed and may be
 * null.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderItemV2DO;

public class OrderItemEvent extends TaoqiEvent {

    public OrderItemV2DO orderItem;

    public OrderItemEvent(OrderItemV2DO item, HttpResult result) {
        orderItem = item;
        this.result = result;
    }

}
