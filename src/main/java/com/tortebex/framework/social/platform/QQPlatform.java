/*
 * Signs in through the QQ SDK and turns the user's profile into an OAuthInfoDO. authorize starts
 * QQ login when the SDK reports no valid session, or goes straight to fetchUserInfo; a login
 * result delivered through onActivityResult takes the same path. saveSession writes the login
 * response into a Tencent instance, and fetchUserInfo reads the open id and token back through a
 * fresh Tencent.createInstance call for the same APP_ID, so the two steps depend on that call
 * yielding an instance holding the stored session. Outcomes reach PlatformController as OK, ERROR
 * or CANCEL on the main looper.
 */
package com.tortebex.framework.social.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tortebex.framework.social.OAuthInfoDO;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformShareDO;
import com.tortebex.framework.social.Platformer;
import com.tortebex.framework.social.ShareType;
import com.tortebex.framework.social.listener.PlatformListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQPlatform implements Platformer {

    /**
     * Application id passed to every Tencent.createInstance call here.
     */
    private static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Posts to the main looper so PlatformController listeners run on the UI thread whatever
     * thread the SDK callback came on; the context argument is not used.
     */
    private void notifyResult(final Context context, final PlatformListener.ResultCode resultCode, final OAuthInfoDO info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformController.notifyResult(resultCode, info);
            }
        });
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void share(Context context, ShareType type, PlatformShareDO data) {
    }

    @Override
    public void shareByPath(Context context,String url) {
    }

    @Override
    public void onActivityResult(final Context context, int requestCode, int resultCode, Intent data) {
        Tencent tencent = Tencent.createInstance(APP_ID, context);
        // Only REQUEST_LOGIN results are handled; other request codes are ignored and no listener
        // is notified.
        switch (requestCode) {
            case Constants.REQUEST_LOGIN:
                // Same listener logic as in authorize, so a login finished through the activity
                // result ends in the same profile fetch and notification.
                Tencent.handleResultData(data, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        // A null response skips saving; fetchUserInfo then reports nothing unless
                        // an earlier session is still valid.
                        if (o != null) {
                            saveSession(context, (JSONObject) o);
                        }
                        fetchUserInfo(context);
                    }

                    @Override
                    public void onError(UiError uiError) {
                        notifyResult(context, PlatformListener.ResultCode.ERROR, null);
                    }

                    @Override
                    public void onCancel() {
                        notifyResult(context, PlatformListener.ResultCode.CANCEL, null);
                    }
                });
                break;
        }
    }

    /**
     * Copies access_token, expires_in and openid from a login response into the Tencent instance
     * only when all three are non-empty; a missing key makes getString throw, the empty catch
     * swallows it, and the stored session stays unchanged.
     */
    public static void saveSession(Context context, JSONObject obj) {
        try {
            Tencent tencent = Tencent.createInstance(APP_ID, context);
            String token = obj.getString("access_token");
            String expires = obj.getString("expires_in");
            String openId = obj.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void authorize(final Context context, Object... param) {
        // Login needs an Activity, so other contexts return with no callback at all.
        if (!(context instanceof Activity)) {
            return;
        }
        Tencent tencent = Tencent.createInstance(APP_ID, context);
        // A still-valid session skips the login screen and fetches the profile directly.
        if (!tencent.isSessionValid()) {
            tencent.login((Activity) context, "all", new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    if (o != null) {
                        saveSession(context, (JSONObject) o);
                    }
                    fetchUserInfo(context);
                }

                @Override
                public void onError(UiError uiError) {
                    notifyResult(context, PlatformListener.ResultCode.ERROR, null);
                }

                @Override
                public void onCancel() {
                    notifyResult(context, PlatformListener.ResultCode.CANCEL, null);
                }
            });
        } else {
            fetchUserInfo(context);
        }
    }

    /**
     * With no valid session this does nothing and no listener is notified.
     */
    private void fetchUserInfo(final Context context) {
        final Tencent tencent = Tencent.createInstance(APP_ID, context);
        if (null != tencent && tencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    OAuthInfoDO info = null;
                    OAuthInfoDO.Builder builder = new OAuthInfoDO.Builder();
                    JSONObject obj = null;
                    try {
                        // A parse failure, or a null o whose toString throws, is caught and leaves
                        // obj null, which is reported as ERROR below.
                        obj = new JSONObject(o.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (obj == null) {
                        notifyResult(context, PlatformListener.ResultCode.ERROR, null);
                        return;
                    }
                    // userId and openId both take the QQ open id, since the profile response is
                    // not read for an id.
                    builder.userId(tencent.getOpenId());
                    builder.openId(tencent.getOpenId());
                    builder.token(tencent.getAccessToken());//token
                    // optString yields "" for absent fields, so missing profile values become
                    // empty strings rather than null.
                    builder.nickname(obj.optString("nickname"));//name
                    // Gender is 1 only when the profile string equals "男" exactly; any other
                    // value, including a missing one, gives 0.
                    builder.gender("男".equals(obj.optString("gender")) ? 1 : 0);//gender
                    builder.province(obj.optString("province"));//province
                    builder.city(obj.optString("city"));//city
                    builder.avatarUrl(obj.optString("figureurl_qq_2"));//headimg_url
                    builder.expiresIn(tencent.getExpiresIn());
                    builder.platform("qq");
                    info = builder.build();
                    notifyResult(context, PlatformListener.ResultCode.OK, info);
                }

                @Override
                public void onError(UiError uiError) {
                    notifyResult(context, PlatformListener.ResultCode.ERROR, null);
                }

                @Override
                public void onCancel() {
                    notifyResult(context, PlatformListener.ResultCode.CANCEL, null);
                }
            };
            // The profile request uses the QQ token of the same instance whose session was just
            // checked.
            UserInfo info = new UserInfo(context, tencent.getQQToken());
            info.getUserInfo(listener);
        }
    }
}
