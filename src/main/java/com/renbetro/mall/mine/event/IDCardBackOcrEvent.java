/*
 * Event holding an IdcardOcrDO with the HttpResult from the request that returned it, both
 * assigned in the constructor.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.IdcardOcrDO;

public class IDCardBackOcrEvent extends TaoqiEvent {
  public IdcardOcrDO idcardOcr;

  public IDCardBackOcrEvent(IdcardOcrDO ocr, HttpResult result) {
    this.idcardOcr = ocr;
    this.result = result;
  }
}
