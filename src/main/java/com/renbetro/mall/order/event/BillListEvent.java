/*
 * Event that carries a list of bill items together with the HTTP result of the request that
 * returned them.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.BillItemDO;

import java.util.List;

public class BillListEvent extends TaoqiEvent {

    public List<BillItemDO> billList;

    public BillListEvent(List<BillItemDO> billList, HttpResult result) {
        this.billList = billList;
        this.result = result;
    }
}
