/*
 * Carries the loaded MyCarInfoDO list with its HttpResult; MineFragment treats a null or empty
 * list as having no car.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.MyCarInfoDO;

import java.util.List;

/**
 * 获取我的车辆信息事件
 */
public class MyCarInfoEvent extends TaoqiEvent {

    public List<MyCarInfoDO> carInfos;

    public MyCarInfoEvent(List<MyCarInfoDO> carInfos, HttpResult result) {
        this.carInfos = carInfos;
        this.result = result;
    }
}
