package com.renbetro.mall.app;

import com.tortebex.framework.network.HttpResult;

public class TaoqiEvent {
    public HttpResult result;
}
