/*
 * React Native module that lets JavaScript trigger app actions by a string code and receive
 * results, and that pushes login changes to JavaScript. Both action entry points map the codes to
 * the same handlers, and results go through RNDataCentre.dispatchResult. The module registers on
 * the default EventBus at construction. When the catalyst instance is destroyed, it unregisters
 * and clears the RNDataCentre singleton; until then, login, logout and user-info events each send
 * a loginStateListener event to JS.
 */
package com.renbetro.mall.react.module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.AppActivityManager;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.util.HeaderUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.LoginOutEvent;
import com.renbetro.mall.login.event.RefreshUserInfoEvent;
import com.renbetro.mall.main.event.TokenInvalidEvent;
import com.renbetro.mall.mine.fragment.WheelPickFragment;
import com.renbetro.mall.statistics.LocationCollector;
import com.renbetro.mall.statistics.TrackUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TQNativeTools extends ReactContextBaseJavaModule {

    /**
     * Injection runs before registration, so loginController is set before EventBus can deliver a
     * login event to this module.
     */
    public TQNativeTools(ReactApplicationContext reactContext) {
        super(reactContext);
        MallApp.getBeanComponent().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @ReactMethod
    public void addListenerName(String name) {

    }

    /**
     * Dispatches by code, with listener used as a JS event name. "0" posts a TokenInvalidEvent
     * with a new HttpResult, "3" sends login state, "4" sends city info and "5" opens the wheel
     * picker. "101" to "103" pass params to location upload, event tracking and page tracking, and
     * "200" sends the activity stack; any other code does nothing.
     */
    @ReactMethod
    public void actionEventListener(String eventName, ReadableMap params, String listener) {
        if ("0".equals(eventName)) {
            EventBus.getDefault().post(new TokenInvalidEvent(new HttpResult()));
            return;
        } else if ("3".equals(eventName)) {
            RNDataCentre.getInstance(getReactApplicationContext()).dispatchResult(listener, RNDataCentre.getInstance(getReactApplicationContext()).getLoginState());
            return;
        } else if ("4".equals(eventName)) {
            RNDataCentre.getInstance(getReactApplicationContext()).dispatchResult(listener, RNDataCentre.getInstance(getReactApplicationContext()).getCityInfo());
            return;
        } else if ("5".equals(eventName)) {
            showWheelPickDialog(params, listener);
            return;
        } else if ("101".equals(eventName)) {
            uploadLocationInfo(params);
            return;
        } else if ("102".equals(eventName)) {
            doEventTrack(params);
            return;
        } else if ("103".equals(eventName)) {
            doPageTrack(params);
            return;
        } else if ("200".equals(eventName)) {
            callBackActivityStack(listener);
        }
    }

    /**
     * Uses the same code table as actionEventListener, but the target is a JS Callback that
     * dispatchResult invokes; a null Callback means the "3", "4", "5" and "200" branches deliver
     * nothing.
     */
    @ReactMethod
    public void actionEventParamCallback(String eventName, ReadableMap params, Callback listener) {
        if ("0".equals(eventName)) {
            EventBus.getDefault().post(new TokenInvalidEvent(new HttpResult()));
            return;
        } else if ("3".equals(eventName)) {
            RNDataCentre.getInstance(getReactApplicationContext()).dispatchResult(listener, RNDataCentre.getInstance(getReactApplicationContext()).getLoginState());
            return;
        } else if ("4".equals(eventName)) {
            RNDataCentre.getInstance(getReactApplicationContext()).dispatchResult(listener, RNDataCentre.getInstance(getReactApplicationContext()).getCityInfo());
            return;
        } else if ("5".equals(eventName)) {
            showWheelPickDialog(params, listener);
            return;
        } else if ("101".equals(eventName)) {
            uploadLocationInfo(params);
            return;
        } else if ("102".equals(eventName)) {
            doEventTrack(params);
            return;
        } else if ("103".equals(eventName)) {
            doPageTrack(params);
            return;
        } else if ("200".equals(eventName)) {
            callBackActivityStack(listener);
        }
    }

    /**
     * Builds headers for the current user, or for getUser() when logged out, copies each entry
     * into a WritableMap and resolves with it; any exception rejects with its message instead.
     */
    @ReactMethod
    public void getHeadersPromise(final Promise promise) {
        try {
            Map<String, String> header = HeaderUtils.getHeaders(loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser());
            WritableMap params = Arguments.createMap();
            for (Map.Entry<String, String> entry : header.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
            promise.resolve(params);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage());
        }
    }

    /**
     * Package-private so TQNativeTools_MembersInjector can assign it; it is set by the
     * constructor's inject call.
     */
    @Inject
    LoginController loginController;

    /**
     * The simple class name, TQNativeTools, is the module name JavaScript uses to reach these
     * methods.
     */
    @Override
    public String getName() {
        return TQNativeTools.class.getSimpleName();
    }


    /**
     * Listener names here match the event names used with dispatchResult. packageMode is release
     * for PRODUCT, debug for PRE_PRODUCT and SHOW (PRE_PRODUCT falls through), and absent for any
     * other environment.
     */
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap();
        constants.put("defaultListener", "defaultListener");
        constants.put("loginStateListener", "loginStateListener");
        switch (ConfigManager.getInstance(MallApp.getAppContext()).getEnv()) {
            case PRODUCT:
                constants.put("packageMode", "release");
                break;
            case PRE_PRODUCT:
                ;
            case SHOW:
                constants.put("packageMode", "debug");
                break;
            default:
                break;
        }
        constants.put("appScheme", "mallapp");
        return constants;
    }


    /**
     * EventBus calls each onEventMainThread handler on the main thread, and each of these three
     * resends login state under loginStateListener.
     */
    public void onEventMainThread(RefreshUserInfoEvent event) {
        RNDataCentre.getInstance(getReactApplicationContext()).notifyLoginState();
    }


    public void onEventMainThread(LoginEvent loginEvent) {
        RNDataCentre.getInstance(getReactApplicationContext()).notifyLoginState();
    }

    public void onEventMainThread(LoginOutEvent loginEvent) {
        RNDataCentre.getInstance(getReactApplicationContext()).notifyLoginState();
    }

    /**
     * Unregisters so EventBus no longer delivers to this module, then clears the shared
     * RNDataCentre so a new context gets a new one; getInstance here builds one first if none
     * exists.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RNDataCentre.getInstance(getReactApplicationContext()).clearInstance();
    }

    /**
     * Sends a map whose stackAry key holds the activity names from AppActivityManager in the order
     * it returns them; a null target sends nothing.
     */
    public void callBackActivityStack(Object result) {
        if (result == null) {
            return;
        }
        WritableMap map = Arguments.createMap();
        WritableArray stackAry = Arguments.fromList(AppActivityManager.getInstance().getActivityNames());
        map.putArray("stackAry", stackAry);
        RNDataCentre.getInstance(getReactApplicationContext()).dispatchResult(result, map);
    }

    /**
     * The params map becomes the fragment's arguments; the pick listener is set after show, and a
     * picked value reaches JS only when a target was given.
     */
    private void showWheelPickDialog(
            final ReadableMap params,
            final Object result
    ) {
        Bundle bundle = Arguments.toBundle(params);
        final WheelPickFragment fragment = (WheelPickFragment) Fragment.instantiate(getCurrentActivity(), WheelPickFragment.class.getName(), bundle);
        fragment.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), WheelPickFragment.class.getSimpleName());
        fragment.setOnWheelPickListener(new WheelPickFragment.OnWheelPickListener() {
            @Override
            public void onWheelPicked(WritableMap data) {
                if (result == null) {
                    return;
                }
                RNDataCentre.getInstance(getReactApplicationContext()).dispatchResult(result, data);
            }
        });
    }

    /**
     * Numbers from JS arrive in the Bundle as doubles, so type is read as a double and truncated,
     * e.g. 2.0 gives 2; a missing key reads as 0.
     */
    private void uploadLocationInfo(ReadableMap map) {
        if (map == null) {
            return;
        }
        Bundle bundle = Arguments.toBundle(map);
        int type = (int) bundle.getDouble("type");
        LocationCollector.getInstance().collectLocation(type);
    }

    /**
     * Sends trackValue as the event label; a null map or an empty label records nothing.
     */
    private void doEventTrack(ReadableMap map) {
        if (map == null) {
            return;
        }
        Bundle bundle = Arguments.toBundle(map);
        String label = bundle.getString("trackValue");
        if (StringUtils.isEmpty(label)) {
            return;
        }
        TrackUtil.onEvent(label);
    }

    /**
     * startTime is read as a double and cast to long, so 1.5E12 becomes 1500000000000, and a
     * missing key gives 0. An empty screenName stops tracking; otherwise the page start is set
     * before trackPage.
     */
    private void doPageTrack(ReadableMap map) {
        if (map == null) {
            return;
        }

        Bundle bundle = Arguments.toBundle(map);
        String screenName = bundle.getString("screenName");
        long startTime = (long) bundle.getDouble("startTime");
        if (StringUtils.isEmpty(screenName)) {
            return;
        }
        TrackUtil.startPageAt(screenName, startTime);
        TrackUtil.trackPage(screenName);
    }

}
