/*
 * The contract each platform implements. PlatformController calls init from initAll, then
 * authorize, share or shareByPath once per request, and forwards every activity result to
 * onActivityResult.
 */
package com.tortebex.framework.social;

import android.content.Context;
import android.content.Intent;

/**
 * 平台差异基类
 *
 */
public interface Platformer {

	public void init(Context ctx);

	public void authorize(Context ctx, Object... params);

	public void share(Context ctx, ShareType shareType, PlatformShareDO shareDO);

	public void shareByPath(Context ctx, String path);

	public void onActivityResult(Context ctx, int requestCode, int resultCode,
			Intent data);
}
