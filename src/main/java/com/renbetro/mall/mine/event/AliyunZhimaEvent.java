/*
 * Event that carries an AliyunZhimaDo payload together with the HttpResult, which is stored in the
 * result field inherited from TaoqiEvent.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.AliyunZhimaDo;

public class AliyunZhimaEvent extends TaoqiEvent {
    public AliyunZhimaDo zhimaInfo;

    public AliyunZhimaEvent(AliyunZhimaDo zhimaInfo, HttpResult httpResult) {
        this.zhimaInfo = zhimaInfo;
        this.result = httpResult;
    }
}
