package com.renbetro.mall.app.util;

import android.content.Context;

import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformType;
import com.tortebex.framework.social.listener.PayListener;
import com.renbetro.mall.msg.event.PayResultEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * WeChat pay started from a web page or a renbetro:// link. The param is the signed pay JSON
 * (appid, partnerid, prepayid, package, noncestr, timestamp, sign and optionally
 * show_result_url). The result page is kept in pendingUrl and a PayResultEvent is posted when
 * WeChat reports back, whatever the outcome.
 */
public class PayUtils {

    /**
     * Page to show once the pay result arrives ("" when there is none).
     */
    public static String pendingUrl = "";

    private PayUtils() {
    }

    public static void pay(Context context, String param) throws Exception {
        JSONObject json = new JSONObject(param);
        pendingUrl = json.optString("show_result_url", "");
        PlatformController.shareByPath(context, PlatformType.WECAHT, param, new PayListener() {
            @Override
            public void onResult(ResultCode resultCode, PlatformDO result) {
                EventBus.getDefault().post(new PayResultEvent());
            }
        });
    }
}
