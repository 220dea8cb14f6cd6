/*
 * Hands React Native two native modules, TQNativeTools and TQRNRouterBridge, and no view managers.
 */
package com.renbetro.mall.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.renbetro.mall.react.module.TQNativeTools;
import com.renbetro.mall.react.module.TQRNRouterBridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's own bridge modules: TQNativeTools and TQRNRouterBridge. It has no views.
 */
public class TQReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Both modules are built on the same application context, as new instances on every call;
        // the fixed-size list cannot be added to.
        return Arrays.<NativeModule>asList(new TQNativeTools(reactContext), new TQRNRouterBridge(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
