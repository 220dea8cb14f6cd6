/*
 * Wraps only the HttpResult of a logout request, stored in the inherited result field.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;

public class LoginOutEvent extends TaoqiEvent {

    public LoginOutEvent(HttpResult mResult) {
        result = mResult;
    }

}
