/*
 * Receives WeChat SDK callbacks and turns them into a PlatformController result. onCreate and
 * onNewIntent pass the intent to the SDK, which calls onResp. Error codes end the activity at once
 * with DENIED, CANCEL or ERROR. On success, a share listener gets OK, while an authorization goes
 * on: requestAccessToken exchanges the returned code for a token on a background thread, and
 * fetchUserInfo loads the profile on another. finishWithResult reports the outcome on the UI
 * thread and closes the activity.
 */
package com.tortebex.framework.social.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.social.OAuthInfoDO;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.listener.PlatformListener.ResultCode;
import com.tortebex.framework.social.listener.ShareListener;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 微信回调
 * 
 */
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Created in onCreate, and onNewIntent relies on it already being set.
	 */
	private IWXAPI api; 
	/**
	 * Makes sure the code exchange starts at most once for each activity instance.
	 */
	private boolean authStarted;

	/**
	 * Base address of the WeChat API (setting WX_API_HOST, e.g. https://api.weixin.qq.com).
	 */
	private String apiHost() {
		return ConfigManager.getInstance(this).getValue("WX_API_HOST");
	}

	/**
	 * Reads the stream to its end in 4096-byte chunks, decodes each chunk with the platform
	 * default charset, and logs the total length.
	 */
	private String readStream(InputStream io) throws IOException {
		StringBuffer buffer = new StringBuffer();
		byte[] bytes = new byte[4096];
		int len = 0;
		while ((len = io.read(bytes)) != -1) {
			String temp = new String(bytes, 0, len);
			buffer.append(temp);
		}
		Log.i("String的长度", new Integer(buffer.length()).toString());
		return buffer.toString();
	}

	private void requestAccessToken() {
		if (authStarted) {
			return;
		}
		authStarted = true;
		// Without an intent or extras there is no auth response to parse, so the activity finishes
		// without notifying the listener.
		if (this.getIntent() == null) {
			this.finish();
			return;
		}
		Bundle data = this.getIntent().getExtras();
		if (data == null) {
			this.finish();
			return;
		}
		// SendAuth.Resp rebuilds the SDK response from the extras, and its code is the
		// authorization code that is exchanged below for a token.
		String code = new SendAuth.Resp(data).code;
		final String temp_code = code;
		// Network work runs off the main thread. Results come back through finishWithResult, which
		// posts them to the UI thread.
		Thread runnable = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String url = String
							.format(apiHost()
											+ "/sns/oauth2/access_token?appid=%1$s&secret=%2$s&code=%3$s&grant_type=authorization_code",
									"YOUR_WECHAT_APP_ID",
									"YOUR_WECHAT_APP_SECRET", temp_code);
					URL u = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) u
							.openConnection();
					conn.setConnectTimeout(5 * 1000);
					conn.connect();
					// Any status other than 200 ends with ERROR. A 200 response has its body
					// parsed as JSON.
					if (conn.getResponseCode() == 200) {
						String result = readStream(conn.getInputStream());
						JSONObject json = new JSONObject(result);
						String accessToken = json.optString("access_token");
						String openId = json.optString("openid");
						// optString returns an empty string for an absent key, so a missing token
						// or openid is caught here.
						if (TextUtils.isEmpty(accessToken)
								|| TextUtils.isEmpty(openId)) {
							finishWithResult(ResultCode.ERROR, null);
							conn.disconnect();
							return;
						}
						// optLong gives 0 when expires_in is absent.
						long expires = json.optLong("expires_in");
						// From here fetchUserInfo starts its own thread and reports the final
						// result, so this thread only disconnects.
						fetchUserInfo(accessToken, openId, expires);
					} else {
						finishWithResult(ResultCode.ERROR, null);
					}
					conn.disconnect();
				} catch (Exception ex) {
					ex.printStackTrace();
					finishWithResult(ResultCode.ERROR, null);
				}
			}
		});
		runnable.start();
	}

	/**
	 * The single exit path. notifyResult calls and then clears the pending listener, after which
	 * the activity finishes, both on the UI thread.
	 */
	private void finishWithResult(final ResultCode code,
			final OAuthInfoDO info) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PlatformController.notifyResult(code, info);
				BaseWXEntryActivity.this.finish();
			}
		});
	}

	private void fetchUserInfo(final String accessToken,
			final String openId, final long expires) {
		Thread runnable = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String url = String
							.format(apiHost() + "/sns/userinfo?access_token=%1$s&openid=%2$s",
									accessToken, openId);
					URL userUrl = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) userUrl
							.openConnection();
					conn.setConnectTimeout(5 * 1000);
					conn.connect();
					if (conn.getResponseCode() == 200) {
						String userReslut = readStream(conn.getInputStream());
						JSONObject userJson = new JSONObject(userReslut);
						// optInt returns 0 when errcode is absent, so only a present non-zero code
						// counts as failure.
						int errId = userJson.optInt("errcode");
						if (errId != 0) {
							finishWithResult(ResultCode.ERROR, null);
							conn.disconnect();
							return;
						}
						OAuthInfoDO.Builder builder = new OAuthInfoDO.Builder();
						// userId is taken from unionid, so it is empty when the response lacks
						// that field.
						builder.userId(userJson.optString("unionid"));
						builder.openId(userJson.optString("openid"));
						builder.token(accessToken);
						builder.nickname(userJson.optString("nickname"));
						// gender takes the raw integer from the sex field.
						builder.gender(userJson.optInt("sex"));
						builder.province(userJson.optString("province"));
						builder.city(userJson.optString("city"));
						builder.country(userJson.optString("country"));
						builder.avatarUrl(userJson.optString("headimgurl"));
						builder.expiresIn(expires);
						builder.platform("wechat");
						OAuthInfoDO info = builder.build();
						finishWithResult(ResultCode.OK, info);
					} else {
						finishWithResult(ResultCode.ERROR, null);
					}
					conn.disconnect();
				} catch (Exception ex) {
					ex.printStackTrace();
					finishWithResult(ResultCode.ERROR, null);
				}
			}
		});
		runnable.start();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		api = WXAPIFactory
				.createWXAPI(this, "YOUR_WECHAT_APP_ID", false); 
		// handleIntent dispatches the SDK message to onReq or onResp on this activity.
		api.handleIntent(this.getIntent(), this); 
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent matters because requestAccessToken reads its extras from getIntent,
		// which would otherwise still hold the first intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Incoming requests are ignored; this activity acts only on responses.
	 */
	@Override
	public void onReq(BaseReq req) {
		 
	}

	@Override
	public void onResp(BaseResp resp) {
		// code stays null on the success path, so the check at the end does not finish the
		// activity a second time.
		ResultCode code= null;
		int errCode = resp.errCode;
		switch (errCode) {
		case -4://用户拒绝
			code = ResultCode.DENIED;
			break;
		case -2:
			code = ResultCode.CANCEL;
			break;
		case 0:
			// With no pending listener, a success is ignored and the activity stays open.
			if (PlatformController.getListener()==null)
				return;
			// A ShareListener means the request was a share, so it is reported as OK at once. Any
			// other listener type is treated as an authorization and needs the token exchange.
			if (PlatformController.getListener() instanceof ShareListener) {
				this.finishWithResult(ResultCode.OK, null);
			} else
				this.requestAccessToken();

			break;
		default:
			code = ResultCode.ERROR;
			break;
		}
		if (code!=null)
			finishWithResult(code, null);
	}
}
