package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderComplatedDO;

/**
 * Carries the parsed OrderComplatedDO next to the raw HttpResult in val.
 */
public class OrderComplatedEvent extends TaoqiEvent {

  public OrderComplatedDO orderComplated;

  public OrderComplatedEvent(OrderComplatedDO orderComplatedDO, HttpResult object) {
    orderComplated = orderComplatedDO;
    val = object;
  }
}
