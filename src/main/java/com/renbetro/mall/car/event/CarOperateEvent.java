/*
 * TaoqiEvent carrying an operate code and an HttpResult, stored in the inherited result field.
 */
package com.renbetro.mall.car.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;

public class CarOperateEvent extends TaoqiEvent {
    public int operate;

    public CarOperateEvent(int operate, HttpResult result) {
        this.operate = operate;
        this.result = result;
    }
}
