/*
 * Event carrying loaded orders, their HTTP result and the list type index they were requested for;
 * OrderListFragment ignores any event whose orderType differs from its own.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderItemDO;

import java.util.List;

public class OrderListEvent extends TaoqiEvent {

    public int orderType;

    public List<com.renbetro.mall.order.entity.OrderItemDO> orders;

    public OrderListEvent(int orderType, List<OrderItemDO> orders, HttpResult result) {
        this.result = result;
        this.orders = orders;
        this.orderType = orderType;
    }
}
