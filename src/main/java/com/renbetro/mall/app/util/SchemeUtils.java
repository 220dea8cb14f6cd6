/*
 * Turns app links into navigation, payment and tracking actions. handleUrl sends any string
 * beginning with "http" (so "https" too) to PaymentActivity under the "url" extra, and strings
 * beginning with "renbetro" to handleUri; anything else returns false. handleUri first reports an
 * optional trackValue, then dispatches on the URI authority and its last path segment. For the
 * "im", "message" and "mall" hosts it returns true even when the segment matches no branch. The
 * "thirdplatform" host returns true only when the WeChat toast is shown or the pay call succeeds,
 * and any other host returns false.
 */
package com.renbetro.mall.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.car.activity.CarDetailActivity;
import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.main.activity.SchemeWebActivity;
import com.renbetro.mall.main.activity.SearchResultActivity;
import com.renbetro.mall.car.event.CollectCarEvent;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.fragment.ShareFragment;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.msg.PaymentActivity;
import com.renbetro.mall.msg.SystemMsgActivity;
import com.renbetro.mall.order.activity.ConfirmOrderActivity;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

import org.json.JSONObject;

public class SchemeUtils {
    public static boolean handleUrl(Context context, String url) {
        boolean handled = false;

        if (TextUtils.isEmpty(url) || context == null) {
            return handled;
        } else {
            if (url.startsWith("http")) {
                Intent intent = new Intent(context, PaymentActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                handled = true;
            } else if (url.startsWith("renbetro")) {
                handled = handleUri(context, Uri.parse(url));
            }
        }

        return handled;
    }

    public static boolean handleUri(Context context, Uri uri) {
        boolean handled = false;

        if (uri == null || context == null) {
            return handled;
        }

        // Runs for every non-null uri, before any routing, so the tracking event is sent even when
        // the host is unknown.
        reportTrackValue(context, uri);

        String host = uri.getAuthority();
        String path = uri.getLastPathSegment();

        Intent intent;

        if ("im".equals(host)) {

            if ("customServiceConv".equals(path)) {
                CustomServiceActivity.start(context, CustomServiceActivity.class);
                ActionEventUtil.onEvent(context, "120100");
                // Opening customer service from the car detail screen also sends a second, tracked
                // event.
                if (context instanceof CarDetailActivity) {
                    ActionEventUtil.onEventWithTrack(context, "120009");
                }
            }

            handled = true;
        } else if ("thirdplatform".equals(host)) {

            if ("wechatpay".equals(path)) {
                // When WeChat is missing the user sees a toast and true is returned, so callers
                // treat the link as handled even though no payment starts.
                if (!PackageUtil.isInstalled(context, "com.tencent.mm")) {
                    ToastUtils.showToast(context, "当前设备没有安装微信~");
                    return true;
                }

                try {
                    // The "param" query value is URL-decoded as UTF-8 before it is passed to
                    // PayUtils. A missing param or a failing pay call is caught and logged, which
                    // leaves handled false.
                    PayUtils.pay(context, URLDecoder.decode(uri.getQueryParameter("param"), "UTF-8"));
                    handled = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if ("message".equals(host)) {

            if ("systemlist".equals(path)) {
                intent = new Intent(context, SystemMsgActivity.class);
                context.startActivity(intent);
            }

            handled = true;
        } else if ("mall".equals(host)) {

            if ("itemList".equals(path)) {
                intent = new Intent(context, SearchResultActivity.class);
                intent.setData(uri);
                context.startActivity(intent);
            } else if ("itemDetail".equals(path)) {
                intent = new Intent(context, CarDetailActivity.class);
                intent.setData(uri);
                context.startActivity(intent);
            } else if ("collectItem".equals(path)) {
                // Collecting an item opens no screen; the whole uri is posted on the default
                // EventBus for whichever subscriber handles CollectCarEvent.
                EventBus.getDefault().post(new CollectCarEvent(uri));
            } else if ("share".equals(path)) {
                // The share dialog needs a support FragmentManager, so it is shown only from a
                // FragmentActivity; other contexts do nothing, yet the method still returns true.
                if (context instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shareContent", uri);

                    DialogFragment fragment = (DialogFragment) Fragment.instantiate(context,
                            ShareFragment.class.getName(), bundle);

                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), ShareFragment.class.getSimpleName());
                }
            } else if ("imageBrowser".equals(path)) {
                intent = new Intent(context, ImageBrowserActivity.class);
                intent.setData(uri);
                context.startActivity(intent);
            } else if ("phoneCall".equals(path)) {
                try {
                    // "param" must decode to a JSON object such as {"phoneNum":"..."}; a missing
                    // key gives an empty string from optString. Parse or decode failures are
                    // caught and logged.
                    JSONObject param = new JSONObject(URLDecoder.decode(uri.getQueryParameter("param")));
                    AppUtils.callPhone(context, param.optString("phoneNum"));
                    if (context instanceof CarDetailActivity) {
                        ActionEventUtil.onEventWithTrack(context, "120010");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("callback".equals(path)) {
                intent = new Intent(context, VerifyUserActivity.class);
                intent.setData(uri);
                context.startActivity(intent);

            } else if ("createOrder".equals(path)) {
                intent = new Intent(context, ConfirmOrderActivity.class);
                intent.setData(uri);
                context.startActivity(intent);

                // The screen opens first and the tracked event follows it, and only when the link
                // was followed from CarDetailActivity.
                if (context instanceof CarDetailActivity) {
                    ActionEventUtil.onEventWithTrack(context, "120011");
                }
            } else if("webview".equals(path)) {

                intent = new Intent(context, SchemeWebActivity.class);
                intent.setData(uri);
                context.startActivity(intent);
            }

            handled = true;
        }

        return handled;
    }

    /**
     * Sends the "trackValue" field of the JSON in the "param" query value as a tracked event. A
     * missing param, a value that is not JSON or a missing key sends nothing, and any exception is
     * only logged.
     */
    private static void reportTrackValue(Context context, Uri uri) {
        try {
            String paramStr = uri.getQueryParameter("param");
            JSONObject param = new JSONObject(URLDecoder.decode(paramStr));

            if (param.has("trackValue")) {
                ActionEventUtil.onEventWithTrack(context, param.optString("trackValue"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
