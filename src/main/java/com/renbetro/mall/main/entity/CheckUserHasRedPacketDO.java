/*
 * Serializable holder that pairs the user's RedPacketDO with a checkStatus flag. The accessors
 * only read and write the two fields, so unset values stay null and false.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.mine.entity.RedPacketDO;

import java.io.Serializable;

public class CheckUserHasRedPacketDO implements Serializable{
    private RedPacketDO userRedPacket;
    private boolean checkStatus;

    public RedPacketDO getUserRedPacket() {
        return userRedPacket;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setUserRedPacket(RedPacketDO userRedPacket) {
        this.userRedPacket = userRedPacket;
    }
}
