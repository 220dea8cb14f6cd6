/*
 * Runs Alipay payment and authorization on a new background thread, so the SDK calls, which return
 * their result map directly, stay off the main thread. The outcome is posted to the main looper
 * and reported through the static PlatformController.notifyResult. Both entry points return
 * silently unless the context is an Activity. Here shareByPath carries an order string for payment
 * rather than a share, and init, share and onActivityResult do nothing.
 */
package com.tortebex.framework.social.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.tortebex.framework.social.AuthResult;
import com.tortebex.framework.social.OAuthInfoDO;
import com.tortebex.framework.social.PayResult;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformShareDO;
import com.tortebex.framework.social.Platformer;
import com.tortebex.framework.social.ShareType;
import com.tortebex.framework.social.listener.PlatformListener;

import java.util.Map;

public class AlipayPlatform implements Platformer {

    @Override
    public void init(Context context) {

    }

    @Override
    public void share(final Context context, ShareType type, PlatformShareDO data) {

    }

    @Override
    public void shareByPath(final Context context, final String orderInfo) {
        // Both SDK task constructors take an Activity; any other context drops the call without
        // any notifyResult, so listeners get no callback.
        if (!(context instanceof Activity)) {
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                PayResult payResult = new PayResult(result);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Posting to a Handler on the main looper makes listener callbacks run on the
                    // UI thread even though this code runs on payThread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A successful payment carries no data object; listeners get null as
                            // the payload.
                            PlatformController.notifyResult(PlatformListener.ResultCode.OK, null);
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PlatformController.notifyResult(PlatformListener.ResultCode.ERROR, null);
                        }
                    });
                }
            }
        };
        // Each call starts its own thread, so overlapping calls each run a separate PayTask.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void authorize(final Context context, Object... params) {
        if (!(context instanceof Activity)) {
            return;
        }
        // Only the first param is used, through its toString, so it must be non-null; with no
        // params the auth string is empty.
        final String authInfo = params != null && params.length > 0 ? params[0].toString() : "";
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask((Activity) context);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Built on the main thread from authResult captured by the worker; the
                            // auth code is stored as the token and the platform tag is "alipay".
                            OAuthInfoDO authInfoDO = new OAuthInfoDO.Builder()
                                    .userId(authResult.getUserId())
                                    .token(authResult.getAuthCode())
                                    .platform("alipay")
                                    .build();
                            PlatformController.notifyResult(PlatformListener.ResultCode.OK, authInfoDO);
                        }
                    });
                } else {
                    // 其他状态值则为授权失败
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PlatformController.notifyResult(PlatformListener.ResultCode.ERROR, null);
                        }
                    });
                }
            }
        };
        // As with payment, a fresh thread per call; the result reaches listeners only through the
        // posted notifyResult.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
