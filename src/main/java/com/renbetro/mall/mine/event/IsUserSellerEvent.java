/*
 * Event that carries a list of UserRoleDO entries together with the HttpResult of the request,
 * which goes into the result field inherited from TaoqiEvent.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.UserRoleDO;

import java.util.List;

public class IsUserSellerEvent extends TaoqiEvent {
   public List<UserRoleDO> userRoles;

    public IsUserSellerEvent(List<UserRoleDO> userRoles, HttpResult httpResult) {
        this.userRoles = userRoles;
        this.result = httpResult;
    }
}
