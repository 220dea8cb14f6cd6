package com.renbetro.mall.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.renbetro.mall.react.util.ParamsUtil;

/**
 * Runs one React app inside a fragment, with the app's ReactNativeHost. The launch params are the
 * JSON object text the fragment gives (none when it is empty).
 */
public class ReactFragmentDelegate {
    private final Fragment fragment;
    private final String launchParams;
    private ReactRootView reactRootView;

    public ReactFragmentDelegate(Fragment fragment, String launchParams) {
        this.fragment = fragment;
        this.launchParams = launchParams;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return ReactApplicationDelegate.getInstance().getReactNativeHost().getReactInstanceManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        // The root view is made in createView, once the fragment has a view.
    }

    /**
     * A new root view running appKey, launched with the parsed params.
     */
    public View createView(String appKey) {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        reactRootView = new ReactRootView(fragment.getActivity());
        reactRootView.startReactApplication(getReactInstanceManager(), appKey,
                Arguments.toBundle(ParamsUtil.parseParams(launchParams)));
        return reactRootView;
    }

    /**
     * The host activity becomes the current activity; when it handles back presses itself, it
     * gets those JS does not take.
     */
    public void onResume() {
        Activity activity = fragment.getActivity();
        getReactInstanceManager().onHostResume(activity,
                activity instanceof DefaultHardwareBackBtnHandler ? (DefaultHardwareBackBtnHandler) activity : null);
    }

    public void onPause() {
        getReactInstanceManager().onHostPause(fragment.getActivity());
    }

    public void onDestroy() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        getReactInstanceManager().onHostDestroy(fragment.getActivity());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getReactInstanceManager().onActivityResult(fragment.getActivity(), requestCode, resultCode, data);
    }

    /**
     * No module of this app asks for permissions through the fragment, so results need no
     * forwarding.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
