package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.OrderDetailDO;

/**
 * Carries the parsed OrderDetailDO together with the raw HttpResult in result.
 */
public class OrderDetailEvent extends TaoqiEvent {

  public OrderDetailDO orderDetail;

  public OrderDetailEvent(OrderDetailDO orderDetailDO, HttpResult object) {
    orderDetail = orderDetailDO;
    result = object;
  }
}
