package com.renbetro.mall.msg.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.msg.entity.IMTokenDO;

public class IMTokenEvent extends TaoqiEvent {
    public IMTokenDO imToken;

    public IMTokenEvent(IMTokenDO imToken, HttpResult result) {
        this.imToken = imToken;
        this.result = result;
    }
}
