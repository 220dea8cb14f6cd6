package com.tortebex.framework.social.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.listener.PlatformListener.ResultCode;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: hands the payment result to the waiting listener and finishes.
 * The app's wxapi.WXPayEntryActivity extends this class.
 */
public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// the app id WeChatPlatform registers
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * errCode 0 is paid, -2 cancelled by the user, anything else a failure.
	 */
	@Override
	public void onResp(BaseResp resp) {
		ResultCode code;
		switch (resp.errCode) {
		case 0:
			code = ResultCode.OK;
			break;
		case -2:
			code = ResultCode.CANCEL;
			break;
		default:
			code = ResultCode.ERROR;
			break;
		}
		PlatformController.notifyResult(code, null);
		finish();
	}
}
