/*
 * Carries pre-payment verification data and a type code as an event; its constructor sets no HTTP
 * result.
 */
package com.renbetro.mall.order.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.BeforePayVerifyDO;

public class BeforePayVerifyEvent extends TaoqiEvent {

    public BeforePayVerifyDO verifyInfo;
    public int verifyType;

    public BeforePayVerifyEvent(BeforePayVerifyDO beforePayVerifyDO, int type) {
        verifyInfo = beforePayVerifyDO;
        verifyType = type;
    }
}
