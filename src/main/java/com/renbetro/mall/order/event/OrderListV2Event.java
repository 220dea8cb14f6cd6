/*
 * Carries a list of orders and the HTTP result that produced it as an event; the list is kept by
 * reference, not copied.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderItemV2DO;

import java.util.List;

public class OrderListV2Event extends TaoqiEvent {

    public List<OrderItemV2DO> orderItems;

    public OrderListV2Event(List<OrderItemV2DO> orderItemV2DOs, HttpResult result) {
        this.result = result;
        orderItems = orderItemV2DOs;
    }


}
