/*
 * Drives the WeChat SDK for link sharing, payment and login requests. init registers the app and
 * throws unless the host app's wxapi.WXEntryActivity and WXPayEntryActivity extend the framework's
 * base entry activities; no method here notifies a listener itself. share acts only for LINK,
 * building a webpage message whose scene comes from configureRequest, a hook that subclasses
 * override. shareByPath takes a JSON payment payload and sends it as a PayReq.
 */
package com.tortebex.framework.social.platform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.tortebex.framework.social.PlatformShareDO;
import com.tortebex.framework.social.Platformer;
import com.tortebex.framework.social.ShareType;
import com.tortebex.framework.social.activity.BaseWXEntryActivity;
import com.tortebex.framework.social.activity.BaseWXPayEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WeChatPlatform implements Platformer {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Returns the key's value as a string, or "" with an error log when the key is absent, so a
     * missing key never leaves a PayReq field null.
     */
    private String getParam(JSONObject object, String key) {
        if (object.has(key)) {
            return object.optString(key);
        }
        Log.e("WXPay", "Params without " + key);
        return "";
    }

    private void shareWebpage(Context context, PlatformShareDO data) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Without the WeChat client a short toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "你还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = data.getUrl();
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = data.getTitle();
        msg.description = data.getContent();
        Bitmap bmp;
        // With no Bitmap icon, the resource id from getIconRes is decoded; a supplied Bitmap is
        // scaled to 120x120 with filtering for the thumbnail.
        if (data.getIcon() == null) {
            bmp = BitmapFactory.decodeResource(context.getResources(), data.getIconRes());
        } else {
            bmp = Bitmap.createScaledBitmap(data.getIcon(), 120, 120, true);
        }
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Called after the message is attached so a subclass can set the scene as the last step
        // before sending.
        configureRequest(req);
        api.sendReq(req);
    }

    /**
     * Default scene is a chat session; TimeLinePlatform calls this and then replaces the scene.
     */
    protected void configureRequest(SendMessageToWX.Req request) {
        request.scene = SendMessageToWX.Req.WXSceneSession;
    }

    private boolean checkEntryActivities(Context context) {
        boolean isCorrect = false;
        try {
            // Looked up under the app's package plus ".wxapi", e.g. package com.example.app gives
            // com.example.app.wxapi.WXEntryActivity.
            Class<?> entryCls = Class.forName(context.getPackageName().concat(".wxapi.WXEntryActivity"));
            Class<?> payCls = Class.forName(context.getPackageName().concat(".wxapi.WXPayEntryActivity"));
            Class<?> superCls = entryCls.getSuperclass();
            // Only the simple name of the direct superclass is compared, so a same-named class
            // from another package passes and a deeper subclass fails.
            boolean isWXActCorrect = superCls.getSimpleName().equals(BaseWXEntryActivity.class.getSimpleName());
            superCls = payCls.getSuperclass();
            boolean isPayActCorrect = superCls.getSimpleName().equals(BaseWXPayEntryActivity.class.getSimpleName());
            isCorrect = isPayActCorrect && isWXActCorrect;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return isCorrect;
    }

    @Override
    public void init(Context context) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        // registerApp has already run when this check fails, so the app is registered even if init
        // throws.
        if (!checkEntryActivities(context)) {
            throw new IllegalStateException("Error in WXEntryActivity or WXPayEntryActivity; it may cause callback no correct~");
        }
    }

    @Override
    public void share(Context context, ShareType type, PlatformShareDO data) {
        // TEXT and IMG fall through to a no-op; only LINK sends anything.
        switch (type) {
            case TEXT:
            case IMG:
                break;
            case LINK:
                shareWebpage(context, data);
                break;
        }
    }

    @Override
    public void shareByPath(Context context, String payInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        try {
            // An unparsable payload lands in the catch: the stack trace is printed and no request
            // is sent.
            JSONObject json = new JSONObject(payInfo);

            PayReq req = new PayReq();
            req.appId = getParam(json, "appid");
            req.partnerId = getParam(json, "partnerid");
            req.prepayId = getParam(json, "prepayid");
            req.packageValue = getParam(json, "package");
            req.nonceStr = getParam(json, "noncestr");
            req.timeStamp = getParam(json, "timestamp");
            req.sign = getParam(json, "sign");
            // The show_result_url value travels with the request as extData.
            req.extData = getParam(json, "show_result_url");

            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    /**
     * The login request is sent without reading params, and its reply is not handled in this
     * class.
     */
    @Override
    public void authorize(final Context context, Object... params) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }
}
