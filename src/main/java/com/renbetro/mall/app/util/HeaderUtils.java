package com.renbetro.mall.app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.UniqueIdUtils;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.entity.UserDO;

import java.util.HashMap;
import java.util.Map;

/**
 * The session headers every request (native, the app's own web pages, React Native) carries: the
 * user's id and token when there is a user, the device id, the app version and the platform. The
 * server answers 401 when the token is no longer valid.
 */
public class HeaderUtils {

    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";
    public static final String DEVICE_ID = "deviceId";
    public static final String APP_VERSION = "appVersion";
    public static final String VERSION_CODE = "versionCode";
    public static final String PLATFORM = "platform";
    public static final String OS_VERSION = "osVersion";

    public static Map<String, String> buildHeaders(UserDO user) {
        Map<String, String> headers = new HashMap<>();
        if (user != null) {
            headers.put(USER_ID, String.valueOf(user.getUserId()));
            if (StringUtils.isNotEmpty(user.getToken())) {
                headers.put(TOKEN, user.getToken());
            }
        }
        Context context = MallApp.getAppContext();
        if (context != null) {
            headers.put(DEVICE_ID, UniqueIdUtils.getDeviceId(context));
            headers.put(APP_VERSION, PackageUtil.getAppVersion(context));
            headers.put(VERSION_CODE, String.valueOf(PackageUtil.getVersionCode(context)));
        }
        headers.put(PLATFORM, "android");
        headers.put(OS_VERSION, String.valueOf(Build.VERSION.RELEASE));
        return headers;
    }

    /**
     * True when url is on the app's own server (URL_HOST) or agreement host (AGREEMENT_HOST). Only
     * those pages get the session: the userId and token in the address, the headers and the
     * bridge's user data.
     */
    public static boolean isOwnPage(String url) {
        String authority = url == null ? null : Uri.parse(url).getAuthority();
        if (authority == null) {
            return false;
        }
        ConfigManager config = ConfigManager.getInstance(MallApp.getAppContext());
        for (String host : new String[]{config.getValue("URL_HOST"), config.getValue("AGREEMENT_HOST")}) {
            if (host != null && authority.equalsIgnoreCase(Uri.parse(host).getAuthority())) {
                return true;
            }
        }
        return false;
    }

    /** The headers a web page is loaded with: the session headers on an own page, none elsewhere. */
    public static Map<String, String> pageHeaders(String url, UserDO user) {
        return isOwnPage(url) ? buildHeaders(user) : new HashMap<String, String>();
    }

    public static Map<String, String> getHeaders(UserDO user) {
        return buildHeaders(user);
    }
}
