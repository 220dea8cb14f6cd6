package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;

/**
 * Carries only the raw HttpResult, in the inherited result field.
 */
public class ConfirmOrderInfoEvent extends TaoqiEvent {

  public ConfirmOrderInfoEvent(HttpResult object) {
    result = object;
  }
}
