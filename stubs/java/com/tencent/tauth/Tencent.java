// Stand-in for the QQ Connect SDK: QQ's sign-in can't be had. One instance per app id keeps the
// session (token, expiry, open id). login answers at once through the app's IUiListener, as a
// finished sign-in does: a fresh access token valid for 90 days and this device's open id (made
// once per process). Nothing comes back through onActivityResult, so handleResultData finds no
// answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {

    private static final long SESSION_SECONDS = 90L * 24 * 3600;
    private static final Map<String, Tencent> INSTANCES = new HashMap<String, Tencent>();

    private final String deviceOpenId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    private String accessToken;
    private String openId;
    private long expiresAt;

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent();
            INSTANCES.put(appId, tencent);
        }
        return tencent;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject session = new JSONObject();
        try {
            session.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            session.put("expires_in", String.valueOf(SESSION_SECONDS));
            session.put("openid", deviceOpenId);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage()));
            return -1;
        }
        listener.onComplete(session);
        return 0;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /** expiresIn is the session's life in seconds, as sign-in gives it. */
    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    /** The time the session ends, in milliseconds. */
    public long getExpiresIn() {
        return expiresAt;
    }

    public QQToken getQQToken() {
        return new QQToken(accessToken, openId);
    }
}
