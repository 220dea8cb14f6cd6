package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderCompletedDO;

/**
 * Carries the parsed OrderCompletedDO next to the raw HttpResult in result.
 */
public class OrderComplatedEvent extends TaoqiEvent {

  public OrderCompletedDO orderComplated;

  public OrderComplatedEvent(OrderCompletedDO orderComplatedDO, HttpResult object) {
    orderComplated = orderComplatedDO;
    result = object;
  }
}
