/*
 * Carries a VerifyUrlDO and the HttpResult of the call that produced it; both fields are public
 * and mutable.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.VerifyUrlDO;

/**
 * 认证信息结果事件
 */
public class VerifyUrlEvent extends TaoqiEvent {

    public VerifyUrlDO verifyUrl;

    public VerifyUrlEvent(VerifyUrlDO verifyUrl, HttpResult result) {
        this.verifyUrl = verifyUrl;
        this.result = result;
    }
}
