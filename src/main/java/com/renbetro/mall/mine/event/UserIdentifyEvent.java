/*
 * Pairs a UserDO with the HttpResult of the request; the constructor sets both once.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.UserDO;

/**
 * 用户身份验证结果事件
 */
public class UserIdentifyEvent extends TaoqiEvent {
    public UserDO user;

    public UserIdentifyEvent(UserDO user, HttpResult result) {
        this.user = user;
        this.result = result;
    }
}
