// Stand-in for React Native's ReactInstanceManager. The JS engine does not run on the JVM: making
// the React context here means making a ReactApplicationContext and the native modules of each
// registered package, at once on the calling thread. It keeps what the builder recorded
// (packages, bundle file) and follows the host activity's life cycle.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final String jsBundleFile;
    private final boolean useDeveloperSupport;
    private final List<ReactPackage> packages;
    private final List<ReactRootView> attachedRootViews = new ArrayList<>();
    private ReactContext currentReactContext;
    private boolean hasStartedCreatingInitialContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler defaultBackButtonHandler;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        application = builder.application;
        jsBundleFile = builder.jsBundleFile;
        useDeveloperSupport = builder.useDeveloperSupport;
        packages = Collections.unmodifiableList(new ArrayList<>(builder.packages));
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public boolean getUseDeveloperSupport() {
        return useDeveloperSupport;
    }

    public boolean hasStartedCreatingInitialContext() {
        return hasStartedCreatingInitialContext;
    }

    /** Makes the React context, unless one was made already. */
    public void createReactContextInBackground() {
        if (!hasStartedCreatingInitialContext) {
            recreateReactContextInBackground();
        }
    }

    /** Drops the current context (its modules are told) and makes a new one from the packages. */
    public void recreateReactContextInBackground() {
        hasStartedCreatingInitialContext = true;
        if (currentReactContext != null) {
            currentReactContext.destroy();
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.initializeWithModules(modules);
        if (currentActivity != null) {
            reactContext.onHostResume(currentActivity);
        }
        currentReactContext = reactContext;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void attachRootView(ReactRootView rootView) {
        if (!attachedRootViews.contains(rootView)) {
            attachedRootViews.add(rootView);
        }
        createReactContextInBackground();
    }

    public void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        this.currentActivity = activity;
        this.defaultBackButtonHandler = defaultBackButtonHandler;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        if (activity == currentActivity) {
            defaultBackButtonHandler = null;
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            if (currentReactContext != null) {
                currentReactContext.onHostDestroy();
            }
        }
    }

    /** No JS runs to take the back press, so the screen's own back handling runs. */
    public void onBackPressed() {
        if (defaultBackButtonHandler != null) {
            defaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    /** Activity results go to the modules listening for them; no module here listens. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        if (currentReactContext != null) {
            currentReactContext.destroy();
            currentReactContext = null;
        }
        hasStartedCreatingInitialContext = false;
        currentActivity = null;
        attachedRootViews.clear();
    }
}
