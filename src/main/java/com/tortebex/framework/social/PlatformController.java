/*
 * Sends share and authorize requests to per-platform Platformer implementations and tracks one
 * pending callback. share, authorize and shareByPath first check that the target app is installed.
 * They then store the caller's listener in a static field and start the platform call. A result
 * later arrives through notifyResult, which invokes that listener once and clears it. Platformer
 * objects are created fresh on every call and keep no state between calls.
 */
package com.tortebex.framework.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.tortebex.framework.social.listener.PlatformListener;
import com.tortebex.framework.social.listener.PlatformListener.PlatformDO;
import com.tortebex.framework.social.listener.PlatformListener.ResultCode;
import com.tortebex.framework.social.platform.AlipayPlatform;
import com.tortebex.framework.social.platform.QQPlatform;
import com.tortebex.framework.social.platform.TimeLinePlatform;
import com.tortebex.framework.social.platform.WeChatPlatform;

public class PlatformController {

	/**
	 * Only one pending request is tracked, so a new request replaces the listener of any earlier
	 * request that has not yet reported.
	 */
	private static PlatformListener listener;

	private static Platformer createPlatform(PlatformType type) {
		Platformer var = null;
		switch (type) {
		case WECAHT:
			var = new WeChatPlatform();
			break;
		case TIMELINE:
			var = new TimeLinePlatform();
			break;
		case QQ:
			var = new QQPlatform();
			break;
		case ALIPAY:
			var = new AlipayPlatform();
			break;
		// SINA has no case of its own and falls through to this default, which yields a
		// WeChatPlatform.
		default:
			var = new WeChatPlatform();
			break;
		}
		return var;
	}

	public static PlatformListener getListener() {
		return listener;
	}

	public static void initAll(Context ctx) {
		// Goes through every PlatformType value, so with SINA mapped to WeChat,
		// WeChatPlatform.init runs twice.
		for (PlatformType type : PlatformType.values()) {
			Platformer var = createPlatform(type);
			var.init(ctx);
		}
	}

	public static void onActivityResult(Context ctx, int requestCode,
			int resultCode, Intent data) {
		// Each platform receives every activity result, whatever its requestCode.
		for (PlatformType type : PlatformType.values()) {
			Platformer var = createPlatform(type);
			var.onActivityResult(ctx, requestCode, resultCode, data);
		}
	}

	public static void share(Context ctx, PlatformType type, ShareType stype,
			PlatformShareDO shareDO, PlatformListener listener) {
		if (!PlatformController.checkInstalled(ctx, type, listener))
			return;
		Platformer var = createPlatform(type);
		// The listener is stored only after the install check passes, so a rejected call leaves
		// any earlier pending listener in place.
		PlatformController.listener = listener;
		var.share(ctx, stype, shareDO);
	}

	public static void authorize(Context ctx, PlatformType type,
			PlatformListener listener, Object... params) {
		if (!PlatformController.checkInstalled(ctx, type, listener))
			return;
		Platformer var = createPlatform(type);
		PlatformController.listener = listener;
		var.authorize(ctx, params);
	}

	public static void shareByPath(Context ctx, PlatformType type, String path,
			PlatformListener listener) {
		if (!PlatformController.checkInstalled(ctx, type, listener))
			return;
		Platformer var = createPlatform(type);
		PlatformController.listener = listener;
		var.shareByPath(ctx, path);
	}

	public static void notifyResult(ResultCode code, PlatformDO info) {
		if (listener == null)
			return;
		listener.onResult(code, info);
		// Clearing the listener makes the callback fire at most once per request, and later
		// results arrive with no listener and are dropped.
		listener = null;
	}

	private static boolean checkInstalled(Context ctx, PlatformType type,
			PlatformListener listener) {
		// A null context returns false without showing a toast or notifying the listener.
		if (ctx == null)
			return false;
		String appPkgName = null;
		String desc = "";
		boolean isInstalled = false;
		// WECAHT and TIMELINE both need the WeChat app. SINA matches no case, so it is always
		// reported as not installed, with an empty toast text.
		switch (type) {
		case WECAHT:
		case TIMELINE:
			appPkgName = "com.tencent.mm";
			desc = "设备未安装微信";
			isInstalled = isAppInstalled(ctx, appPkgName);
			break;
		case QQ:
			appPkgName = "com.tencent.mobileqq";
			desc = "设备未安装QQ";
			isInstalled = isAppInstalled(ctx, appPkgName);
			break;
		case ALIPAY:
			appPkgName = "com.eg.android.AlipayGphone";
			desc = "设备未安装支付宝";
			isInstalled = isAppInstalled(ctx, appPkgName);
			break;
		}
		if (!isInstalled) {
			Toast.makeText(ctx, desc, Toast.LENGTH_SHORT).show();
			// The listener is called directly rather than through notifyResult, so the stored
			// static listener is left unchanged.
			if (listener != null)
				listener.onResult(ResultCode.ERROR, null);
		}
		return isInstalled;
	}

	private static boolean isAppInstalled(Context context,
			String uri) {
		synchronized (PlatformController.class) {
			PackageManager pm = context.getPackageManager();
			boolean installed = false;
			try {
				// An app counts as installed only if the package manager returns a launch intent
				// for it. Any exception counts as not installed.
				if (pm.getLaunchIntentForPackage(uri) != null) {
					installed = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return installed;
		}
	}
}
