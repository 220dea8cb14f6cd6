/*
 * Event carrying an operate code together with an HTTP result, which goes into the inherited field
 * a.
 */
package com.renbetro.mall.find.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;

public class CarOperateEvent extends TaoqiEvent {

    public int operate;

    public CarOperateEvent(int operate, HttpResult httpResult) {
        this.operate = operate;
        this.a = httpResult;
    }
}
