/*
 * Asks HomeManager for the registration red packet and returns only the response body, or null
 * when the response has none.
 */
package com.renbetro.mall.mine.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.main.manager.HomeManager;
import com.renbetro.mall.mine.entity.RedPacketDO;

import javax.inject.Inject;

public class RegisterRedPacketModel {

    @Inject
    HomeManager homeManager;

    @Inject
    public RegisterRedPacketModel() {
    }

    public RedPacketDO getRedPacket() {
        HttpResult<RedPacketDO> httpResult = homeManager.getRegisterRedPacket();
        return httpResult.getBody();
    }
}
