/*
 * Event holding an IdcardOcrDO together with the HttpResult of its request; the constructor fills
 * both, writing result into the field TaoqiEvent provides.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.IdcardOcrDO;

public class DriverSubOcrEvent extends TaoqiEvent {
  public IdcardOcrDO idcardOcr;

  public DriverSubOcrEvent(IdcardOcrDO ocr, HttpResult result) {
    this.idcardOcr = ocr;
    this.result = result;
  }
}
