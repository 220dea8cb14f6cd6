/*
 * Event carrying a RedPacketDO from the mine package, paired with the HttpResult passed to its
 * constructor.
 */
package com.renbetro.mall.main.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.RedPacketDO;

/**
 * 事件：注册红包
 *
 */
public class RegisterRedPacketEvent extends TaoqiEvent {

	public RedPacketDO redPacket;

	public RegisterRedPacketEvent(RedPacketDO redPacket, HttpResult result) {
		this.result = result;
		this.redPacket = redPacket;
	}
}
