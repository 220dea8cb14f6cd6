/*
 * Carries the Alipay OAuth info returned by a request, with that request's HttpResult stored in
 * the result field inherited from TaoqiEvent.
 */
package com.renbetro.mall.login.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.login.entity.AlipayOAuthInfoDO;

public class AlipayOAuthInfoEvent extends TaoqiEvent {

    public AlipayOAuthInfoDO alipayOAuthInfo;

    public AlipayOAuthInfoEvent(AlipayOAuthInfoDO mAlipayOAuthInfo, HttpResult mResult) {
        alipayOAuthInfo = mAlipayOAuthInfo;
        result = mResult;
    }

}
