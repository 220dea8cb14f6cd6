/*
 * Carries a ShareDO together with the request's HttpResult, which is stored in the result field
 * inherited from TaoqiEvent.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ShareDO;

public class ShareInfoEvent extends TaoqiEvent {
    public ShareDO shareInfo;
    public ShareInfoEvent(ShareDO shareInfo, HttpResult result) {
        this.shareInfo = shareInfo;
        this.result = result;
    }
}
