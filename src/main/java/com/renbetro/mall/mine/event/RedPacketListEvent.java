/*
 * Carries a list of RedPacketDO items and the HttpResult of the query, with the result going into
 * the field inherited from TaoqiEvent.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.RedPacketDO;

import java.util.List;

/**
 * 红包列表查询结果事件
 */
public class RedPacketListEvent extends TaoqiEvent {
    public List<RedPacketDO> redPackets;

    public RedPacketListEvent(List<RedPacketDO> redPackets, HttpResult result) {
        this.redPackets = redPackets;
        this.result = result;
    }
}
