package com.renbetro.mall.wxapi;

import com.tortebex.framework.social.activity.BaseWXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * weixin 相关的 activity
 */
public class WXEntryActivity extends BaseWXEntryActivity implements IWXAPIEventHandler {

}
