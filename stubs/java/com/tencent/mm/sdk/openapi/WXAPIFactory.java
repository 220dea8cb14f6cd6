// Stand-in for the WeChat open SDK: WeChat itself can't be had. The handle made here plays the
// WeChat app's part: registering succeeds, and each request sent gets its answer at once, delivered
// the way WeChat does, by starting the app's <package>.wxapi.WXEntryActivity (payments:
// WXPayEntryActivity) with the answer in the intent; the activity's handleIntent hands it to its
// onResp. Sign-in answers OK with a fresh one-time code, a share answers OK, and a payment answers
// unpaid (cancelled, -2) unless a test has called answerPaymentsAsPaid(true).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.UUID;

public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String KEY_KIND = "wx_stand_in_kind";
    private static final String KIND_AUTH = "auth";
    private static final String KIND_PAY = "pay";
    private static final String KIND_MESSAGE = "message";

    private static volatile boolean paymentsPaid;

    /** For tests only: makes later payments answer paid (0) instead of unpaid (-2). */
    public static void answerPaymentsAsPaid(boolean paid) {
        paymentsPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Bundle answer = new Bundle();
            answer.putString(BaseResp.KEY_TRANSACTION, req.transaction);
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof PayReq) {
                answer.putString(KEY_KIND, KIND_PAY);
                answer.putInt(BaseResp.KEY_ERR_CODE, paymentsPaid ? 0 : -2);
                entry = ".wxapi.WXPayEntryActivity";
            } else if (req instanceof SendAuth.Req) {
                answer.putString(KEY_KIND, KIND_AUTH);
                answer.putInt(BaseResp.KEY_ERR_CODE, 0);
                answer.putString(SendAuth.KEY_CODE, UUID.randomUUID().toString().replace("-", ""));
            } else {
                answer.putString(KEY_KIND, KIND_MESSAGE);
                answer.putInt(BaseResp.KEY_ERR_CODE, 0);
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
            intent.putExtras(answer);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle answer = intent == null ? null : intent.getExtras();
            if (answer == null || !answer.containsKey(KEY_KIND)) {
                return false;
            }
            if (KIND_AUTH.equals(answer.getString(KEY_KIND))) {
                handler.onResp(new SendAuth.Resp(answer));
            } else {
                handler.onResp(new BaseResp(answer));
            }
            return true;
        }
    }
}
