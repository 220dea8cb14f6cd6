/*
 * Event that pairs an IdcardOcrDO with the HttpResult of the call that produced it; the
 * constructor sets both, and result is a field inherited from TaoqiEvent.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.IdcardOcrDO;

public class DriverMainOcrEvent extends TaoqiEvent {
  public IdcardOcrDO idcardOcr;

  public DriverMainOcrEvent(IdcardOcrDO ocr, HttpResult result) {
    this.idcardOcr = ocr;
    this.result = result;
  }
}
