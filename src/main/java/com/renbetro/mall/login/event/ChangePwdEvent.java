/*
 * Holds a UserDO together with an HttpResult, the result going into the field inherited from
 * TaoqiEvent, so both travel as one event object.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.UserDO;

public class ChangePwdEvent extends TaoqiEvent {

  public UserDO user;

  public ChangePwdEvent(UserDO user, HttpResult result) {
    this.user = user;
    this.result = result;
  }
}
