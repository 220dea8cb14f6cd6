/*
 * Activity that declares IWXAPIEventHandler and takes all its behaviour from
 * BaseWXPayEntryActivity.
 */
package com.renbetro.mall.wxapi;

import com.tortebex.framework.social.activity.BaseWXPayEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseWXPayEntryActivity implements IWXAPIEventHandler {

}
