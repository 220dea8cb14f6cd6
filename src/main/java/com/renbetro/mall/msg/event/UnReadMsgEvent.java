package com.renbetro.mall.msg.event;

public class UnReadMsgEvent {
    public int unReadCount;

    public UnReadMsgEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
