/*
 * Carries a ShareStatisDO, an int statisType and the request's HttpResult, the latter kept in the
 * result field inherited from TaoqiEvent; all three are stored unchanged.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ShareStatisDO;

public class ShareStatisEvent extends TaoqiEvent {
    public int statisType;
    public ShareStatisDO shareStatis;
    public ShareStatisEvent(int statisType, ShareStatisDO shareStatis, HttpResult result) {
        this.statisType = statisType;
        this.result = result;
        this.shareStatis = shareStatis;
    }
}
