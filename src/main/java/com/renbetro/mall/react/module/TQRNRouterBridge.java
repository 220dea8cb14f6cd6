/*
 * React Native module that passes JS route requests to Router and lets JS close screens. A route
 * request may carry a JS Callback, wrapped in RNCallBackBridge, which turns the route result into
 * a WritableMap and invokes the callback on the main thread after 400 ms. navigationPop runs on
 * the UI thread, can deliver params to the top activity as a route result, and then finishes
 * either the top activity or those above a named screen.
 */
package com.renbetro.mall.react.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.AppActivityManager;
import com.renbetro.mall.react.util.ParamsUtil;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;
import com.renbetro.mall.router.callback.RouterCallBacker;

import org.json.JSONArray;
import org.json.JSONObject;

public class TQRNRouterBridge extends ReactContextBaseJavaModule {
    public TQRNRouterBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void actionRoute(String url) {
        actionRouteCallback(url, null);
    }

    @ReactMethod
    public void actionRouteCallback(String url, Callback callback) {
        // A null Callback becomes a null RouterCallBacker, so no result is sent back.
        Router.route(getCurrentActivity(), url, null == callback ? null : new RNCallBackBridge(callback));
    }

    class RNCallBackBridge implements RouterCallBacker<Object> {
        private Callback callback;

        public RNCallBackBridge(Callback callback) {
            this.callback = callback;
        }

        /**
         * Does nothing without a callback. The outer Handler uses the calling thread's Looper, so
         * onResult must run on a thread that has one; the inner post moves the work to the main
         * thread either way.
         */
        @Override
        public void onResult(final Object result) {
            if (callback == null) {
                return;
            }

            // deliver the route result to JS on the main thread after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                WritableMap params = null;
                                // JSON objects and arrays are parsed from their string text, and
                                // any other non-null result goes through fastjson. If that fails,
                                // params stays null, and the callback is then invoked with null,
                                // as it is when result is null.
                                if (result != null) {
                                    if ((result instanceof JSONObject || result instanceof JSONArray)) {
                                        params = ParamsUtil.parseParams(String.valueOf(result));
                                    } else {
                                        try {
                                            params = ParamsUtil.parseParams(JSON.toJSONString(result));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                callback.invoke(params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }, 400);

        }
    }

    @ReactMethod
    public void navigationPop(
            final ReadableMap params,
            final boolean remove,
            final String screen,
            final boolean forward
    ) {
        // Returns early when no activity is current; the rest runs on that activity's UI thread,
        // where exceptions are printed and dropped.
        Activity activity = getCurrentActivity();
        if (getCurrentActivity() == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity top = AppActivityManager.getInstance().getTopActivity();
                    // Delivery comes before finishing, so the top activity gets its result while
                    // still present; this needs remove to be true and the top activity to
                    // implement RouterCallBackPerformer.
                    if (remove && top instanceof RouterCallBackPerformer) {
                        Router.deliverResult((RouterCallBackPerformer) top, ParamsUtil.convertParams(params));
                    }

                    // An empty screen closes only the top activity; otherwise finishAbove receives
                    // the screen name.
                    if (StringUtils.isEmpty(screen)) {
                        AppActivityManager.getInstance().finishTop();
                    } else {
                        AppActivityManager.getInstance().finishAbove(screen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * JS reaches this module by its simple class name, TQRNRouterBridge.
     */
    @Override
    public String getName() {
        return TQRNRouterBridge.class.getSimpleName();
    }
}
