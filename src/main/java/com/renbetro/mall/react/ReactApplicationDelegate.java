/*
 * Process-wide holder of the app's ReactNativeHost, which is created lazily on first request and
 * kept until release. The host runs without developer support and loads the main module index from
 * the bundle file path given by the hot-patch centre. It registers the core package together with
 * the app's own packages and third-party packages. release destroys the React instance manager and
 * clears both the host and the singleton, so the next getInstance builds a fresh delegate with a
 * new host.
 */
package com.renbetro.mall.react;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.yamill.orientation.OrientationPackage;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.tortebex.framework.pdf.PDFPackage;
import com.velrezo.ivpusic.imagepicker.PickerPackage;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.react.patch.RNHotPatchCentre;

import java.util.Arrays;
import java.util.List;

/**
 * 托管给 App 的 ReactNativeHost
 */

public class ReactApplicationDelegate implements ReactApplication {

    /**
     * Private so that getInstance is the only way to obtain one.
     */
    private ReactApplicationDelegate() {
    }

    private static ReactApplicationDelegate instance;

    public static ReactApplicationDelegate getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ReactApplicationDelegate.class) {
                if (instance == null) {
                    instance = new ReactApplicationDelegate();
                }
            }
        }
        return instance;
    }

    public void release() {
        if (reactNativeHost != null && reactNativeHost.getReactInstanceManager() != null) {
            reactNativeHost.getReactInstanceManager().destroy();
        }
        instance = null;
        reactNativeHost = null;
    }

    public void initSoLoader(Application application) {
        if (application == null) {
            return;
        }
        // false means no native exopackage, so libraries are loaded the standard way.
        SoLoader.init(application, false);
    }

    private ReactNativeHost reactNativeHost;

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Built on first call with the app instance as context, then reused until release clears
        // it.
        if (reactNativeHost == null) {
            reactNativeHost = new ReactNativeHost(MallApp.getInstance()) {
                @Override
                protected List<ReactPackage> getPackages() {

                    return Arrays.<ReactPackage>asList(
                            new MainReactPackage(),
                            new TQReactPackage(),
                            new SvgPackage(),//For RN.svg 图标
                            new OrientationPackage(), //For RN.Orientation 屏幕方向
                            new ImagePickerPackage(), //For RN.ImagePicker 单图片拾取
                            new PickerPackage(), //For RN 选择器
                            new PDFPackage(), //For RN-PDF 浏览器
                            new QRCodePackage() //For RN 二维码生成
                    );
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected String getJSBundleFile() {
                    // When this path is null, ReactNativeHost falls back to its bundle asset name.
                    return RNHotPatchCentre.getInstance().getBundleFile();
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }
            };
        }
        return reactNativeHost;
    }
}
