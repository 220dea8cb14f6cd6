// Stand-in for React Native's ReactContext: the context of one running React instance. No JS engine
// runs on the JVM: it holds the native modules that the packages made, the current activity, and
// records each call made on a JS module (e.g. RCTDeviceEventEmitter.emit) so that a test can read
// what would have reached JS.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;


import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactContext extends ContextWrapper {

    /** One call made on a JS module: the module interface, the method name and its arguments. */
    public static class JSCall {
        public final Class<? extends JavaScriptModule> module;
        public final String method;
        public final Object[] args;

        JSCall(Class<? extends JavaScriptModule> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }
    }

    private final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<JSCall> jsCalls = Collections.synchronizedList(new ArrayList<JSCall>());
    private Activity currentActivity;
    private boolean destroyed;

    public ReactContext(Context base) {
        super(base);
    }

    /** Called by the instance manager with the native modules the registered packages made. */
    public void initializeWithModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String name) {
        for (NativeModule module : nativeModules) {
            if (name.equals(module.getName())) {
                return module;
            }
        }
        return null;
    }

    /** A JS module whose calls are recorded in order (see getJSCalls). */
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        Object proxy = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object self, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class) {
                            return "hashCode".equals(method.getName()) ? System.identityHashCode(self)
                                    : "equals".equals(method.getName()) ? self == args[0] : jsInterface.getName();
                        }
                        if (!destroyed) {
                            jsCalls.add(new JSCall(jsInterface, method.getName(), args));
                        }
                        return null;
                    }
                });
        return jsInterface.cast(proxy);
    }

    public List<JSCall> getJSCalls() {
        synchronized (jsCalls) {
            return new ArrayList<>(jsCalls);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void onHostDestroy() {
        currentActivity = null;
    }

    /** Tears the instance down: each native module gets onCatalystInstanceDestroy. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        currentActivity = null;
        for (NativeModule module : nativeModules) {
            module.onCatalystInstanceDestroy();
        }
    }
}
