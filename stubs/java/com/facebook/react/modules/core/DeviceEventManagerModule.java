// Stand-in for React Native's DeviceEventManagerModule: only its JS module interface, through which
// native code emits device events to JS (recorded by ReactContext.getJSModule).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
