/*
 * Event carrying a ShareDO along with the HttpResult of the request that returned it; both public
 * fields are set in the constructor.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.ShareDO;

public class ShopShareInfoEvent extends TaoqiEvent {
  public ShareDO shareInfo;
  public ShopShareInfoEvent(ShareDO shareInfo, HttpResult result) {
    this.shareInfo = shareInfo;
    this.result = result;
  }


}
