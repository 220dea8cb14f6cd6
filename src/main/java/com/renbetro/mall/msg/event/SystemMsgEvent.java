package com.renbetro.mall.msg.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.msg.entity.SystemMsgDO;

import java.util.List;

public class SystemMsgEvent extends TaoqiEvent {

    public List<SystemMsgDO> messages;

    public SystemMsgEvent(List<SystemMsgDO> messages, HttpResult result) {
        this.messages = messages;
        this.result=result;
    }
}
