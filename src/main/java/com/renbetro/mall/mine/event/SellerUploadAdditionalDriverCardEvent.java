/*
 * Event with no payload of its own; the constructor only stores the given HttpResult in the
 * inherited result field.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;

public class SellerUploadAdditionalDriverCardEvent extends TaoqiEvent {
  public SellerUploadAdditionalDriverCardEvent(HttpResult result) {
    this.result = result;
  }
}
