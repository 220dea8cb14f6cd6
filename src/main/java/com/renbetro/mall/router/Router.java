package com.renbetro.mall.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.router.callback.RouterCallBackCentre;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;
import com.renbetro.mall.router.callback.RouterCallBacker;

import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens pages and links.
 * <ul>
 * <li>A page class is started with its parameters put under the keys that the class's static
 * obtainParamKey() gives, in order.</li>
 * <li>A link goes to the SchemeHandler of its scheme (renbetro: TaoqiSchemeHandler and the
 * TaoqiScheme table). An http(s) link opens in the web container through the mall/webview
 * route.</li>
 * <li>A callback passed along is kept in RouterCallBackCentre under its ID, which travels as the
 * link's callbackId parameter or the started page's KEY_CALLBACK_ID extra; the page hands its
 * result back with deliverResult.</li>
 * </ul>
 */
public class Router {

    private static final String TAG = "Router";

    /**
     * Intent extra (and fragment argument) holding the ID of the callback that waits for the page's
     * result; also the query parameter that carries it on a routed link.
     */
    public static final String KEY_CALLBACK_ID = "callbackId";
    public static final String EXTRA_CALLBACK_ID = KEY_CALLBACK_ID;

    private static final Map<String, SchemeHandler> handlers = new HashMap<String, SchemeHandler>();

    static {
        register(new TaoqiSchemeHandler());
    }

    private Router() {
    }

    private static void register(SchemeHandler handler) {
        handlers.put(handler.getScheme().toLowerCase(), handler);
    }

    // ---- links ----

    public static boolean open(Context context, String url) {
        return route(context, url, null);
    }

    public static boolean openUrl(Context context, String url) {
        return route(context, url, null);
    }

    public static boolean route(Context context, String url) {
        return route(context, url, null);
    }

    /**
     * Routes a link; the callback, if any, gets the result that the opened page delivers.
     *
     * @return true when the link was handled
     */
    public static boolean route(Context context, String url, RouterCallBacker callBacker) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (context == null) {
            context = MallApp.getAppContext();
        }
        url = url.trim();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return route(context, webLink(url), callBacker);
        }
        SchemeHandler handler = handlers.get(scheme);
        if (handler == null) {
            return false;
        }
        String callbackId = null;
        if (callBacker != null && uri.isHierarchical()) {
            RouterCallBackCentre.getInstance().register(callBacker);
            callbackId = "" + callBacker.hashCode();
            url = uri.buildUpon().appendQueryParameter(KEY_CALLBACK_ID, callbackId).build().toString();
        }
        boolean handled = handler.handle(context, url, context.getClass().getSimpleName());
        if (!handled && callbackId != null) {
            RouterCallBackCentre.getInstance().unregister(callbackId);
        }
        return handled;
    }

    /**
     * renbetro://mall/webview?param={"url":...}, the route of the web container.
     */
    private static String webLink(String url) {
        try {
            JSONObject param = new JSONObject();
            param.put("url", url);
            TaoqiScheme web = TaoqiScheme.WEBVIEW;
            return "renbetro://" + web.getAuthority() + web.getPath() + "?param="
                    + URLEncoder.encode(param.toString(), "UTF-8");
        } catch (Exception e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    // ---- results ----

    /**
     * Hands a result to the callback that waits on the performer (by its callback ID). Each
     * callback is called at most once.
     */
    public static void deliverResult(RouterCallBackPerformer performer, Object result) {
        if (performer == null) {
            return;
        }
        String callbackId = performer.getCallbackId();
        if (StringUtils.isEmpty(callbackId)) {
            return;
        }
        RouterCallBacker backer = RouterCallBackCentre.getInstance().takeBacker(callbackId);
        if (backer != null) {
            backer.onResult(result);
        }
    }

    public static void route(RouterCallBackPerformer performer, JSONObject result) {
        deliverResult(performer, result);
    }

    public static void returnResult(RouterCallBackPerformer performer, Object result) {
        deliverResult(performer, result);
    }

    // ---- pages ----

    public static void open(Context context, Class target, Object... params) {
        startActivity(context, target, params);
    }

    public static void openActivity(Context context, Class target, Object... params) {
        startActivity(context, target, params);
    }

    public static void start(Context context, Class target, Object... params) {
        startActivity(context, target, params);
    }

    public static void route(Context context, Class target) {
        startActivity(context, target);
    }

    /**
     * Starts the page; the callback gets what the page delivers with deliverResult/returnResult.
     */
    public static void openForResult(Context context, Class target, RouterCallBacker callBacker) {
        Intent intent = buildIntent(context, target);
        if (callBacker != null) {
            RouterCallBackCentre.getInstance().register(callBacker);
            intent.putExtra(KEY_CALLBACK_ID, "" + callBacker.hashCode());
        }
        start(context, intent);
    }

    public static void startActivity(Context context, Class target, Object... params) {
        start(context, buildIntent(context, target, params));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, Class target, Object... params) {
        if (context == null) {
            throw new IllegalArgumentException("Router needs a context to open " + target);
        }
        Intent intent = new Intent(context, target);
        if (params == null || params.length == 0) {
            return intent;
        }
        String[] keys = obtainParamKey(target);
        for (int i = 0; i < params.length; i++) {
            if (keys == null || i >= keys.length) {
                Log.w(TAG, target.getSimpleName() + " declares no key for parameter " + i);
                continue;
            }
            putExtra(intent, keys[i], params[i]);
        }
        return intent;
    }

    /**
     * The keys a page reads its parameters under, from its static obtainParamKey().
     */
    private static String[] obtainParamKey(Class target) {
        try {
            Method method = target.getMethod("obtainParamKey");
            return (String[]) method.invoke(null);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            intent.putExtra(key, ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            intent.putExtra(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Router can not pass " + value.getClass() + " as " + key);
        }
    }
}
