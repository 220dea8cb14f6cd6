/*
 * Pairs the user returned by a login request with that request's HttpResult, kept in the inherited
 * result field.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.UserDO;

public class LoginEvent extends TaoqiEvent {
    public UserDO user;

    public LoginEvent(UserDO u, HttpResult res) {
        user = u;
        result = res;
    }
}
