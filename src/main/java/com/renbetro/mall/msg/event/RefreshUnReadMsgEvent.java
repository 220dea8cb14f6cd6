package com.renbetro.mall.msg.event;

public class RefreshUnReadMsgEvent {
    public RefreshUnReadMsgEvent() {
    }
}
