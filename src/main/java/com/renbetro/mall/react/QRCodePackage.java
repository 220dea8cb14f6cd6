/*
 * Contributes one view manager, a new QRCodeViewManager, to React Native and no native modules.
 */
package com.renbetro.mall.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The QR code view (RCQRCodeView). It has no modules.
 */
public class QRCodePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each call builds a new manager inside an immutable one-element list.
        return Collections.<ViewManager>singletonList(new QRCodeViewManager());
    }
}
