// Stand-in for the WeChat open SDK: a request the app sends to WeChat (see openapi.WXAPIFactory).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
