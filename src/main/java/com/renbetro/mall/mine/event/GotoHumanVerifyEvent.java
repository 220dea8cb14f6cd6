/*
 * Event that wraps one VerifyUrlDO, stored as passed in; it sets no HttpResult.
 */
package com.renbetro.mall.mine.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.VerifyUrlDO;

public class GotoHumanVerifyEvent extends TaoqiEvent {
    public VerifyUrlDO verifyUrl;

    public GotoHumanVerifyEvent(VerifyUrlDO verifyUrlDO) {
        this.verifyUrl = verifyUrlDO;
    }
}
