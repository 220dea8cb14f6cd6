/*
 * Carries a newly added MyCarInfoDO together with the HttpResult of the request, which is stored
 * in the inherited result field.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.MyCarInfoDO;

/**
 * 添加车辆信息事件
 */
public class AddCarInfoEvent extends TaoqiEvent {
    public MyCarInfoDO carInfo;

    public AddCarInfoEvent(MyCarInfoDO carInfo, HttpResult result) {
        this.carInfo = carInfo;
        this.result = result;
    }
}
