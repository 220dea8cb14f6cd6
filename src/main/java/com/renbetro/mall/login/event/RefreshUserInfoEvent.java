/*
 * Carries an updated user; unlike the other events here, it never sets the inherited HttpResult.
 */
package com.renbetro.mall.login.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.UserDO;

public class RefreshUserInfoEvent extends TaoqiEvent {

    public UserDO user;

    public RefreshUserInfoEvent(UserDO u) {
        user = u;
    }
}
