/*
 * Carries a VerifyResultEntity, taken as the constructor's data argument, along with the
 * HttpResult stored in the inherited result field.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.VerifyResultEntity;

public class VerifyResultEvent extends TaoqiEvent {

    public VerifyResultEntity verifyResult;

    public VerifyResultEvent(VerifyResultEntity data, HttpResult result) {
        this.verifyResult = data;
        this.result = result;
    }
}
