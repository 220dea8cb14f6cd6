/*
 * Pairs a user with the HttpResult of the request that produced it, stored in the inherited result
 * field.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.UserDO;

public class VirtualEvent extends TaoqiEvent {

    public UserDO user;

    public VirtualEvent(UserDO u, HttpResult httpResult) {
        this.user = u;
        this.result = httpResult;
    }
}
