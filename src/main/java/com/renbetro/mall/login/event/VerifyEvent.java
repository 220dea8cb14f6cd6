/*
 * Holds an HttpResult in the inherited result field together with a VerifyDO, so both are
 * delivered as one event object.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.VerifyDO;

public class VerifyEvent extends TaoqiEvent {

  public VerifyDO verify;

  public VerifyEvent(HttpResult result, VerifyDO verify) {
    this.result = result;
    this.verify = verify;
  }
}
