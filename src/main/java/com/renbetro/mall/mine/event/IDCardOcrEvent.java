/*
 * Event pairing an IdcardOcrDO with the HttpResult passed as ret, which the constructor stores in
 * the inherited result field.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.IdcardOcrDO;

public class IDCardOcrEvent extends TaoqiEvent {

  public IdcardOcrDO idcardOcr;

  public IDCardOcrEvent(IdcardOcrDO ocr, HttpResult ret) {
    this.result = ret;
    this.idcardOcr = ocr;
  }
}
