package com.renbetro.mall.router;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.msg.MsgController;

import javax.inject.Inject;

/**
 * Holds the shared MsgController for marking pushed messages read (the component fills it).
 */
public class PushReadStatusInterceptor {

    @Inject
    MsgController msgController;

    public PushReadStatusInterceptor() {
        MallApp.getBeanComponent().inject(this);
    }
}
