/*
 * Application class that starts the app's SDKs and holds process-wide statics: the application
 * context and a BeanComponent built on first use. attachBaseContext starts MarsdaemonManager.
 * initSdks then returns early in secondary processes. In the main process it calls
 * SignConfirm.confirm, sets up the database (which is also where appContext is assigned), QbSdk,
 * MobclickAgent with a channel id, push, IM, PlatformController, ImageLoader and the RxJava error
 * handler. Code that reads getAppContext or getInstance, such as API.getUrl, depends on that
 * main-process path having run.
 */
package com.renbetro.mall.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.persistence.database.DaoFactory;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.steganography.SignConfirm;
import com.tortebex.framework.ui.BaseApplication;
import com.meituan.android.walle.WalleChannelReader;
import com.renbetro.mall.app.dagger.BeanComponent;
import com.renbetro.mall.app.dagger.DaggerBeanComponent;
import com.renbetro.mall.react.ReactApplicationDelegate;
import com.renbetro.push.MarsdaemonManager;
import com.renbetro.push.TaoqiPushManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.TaoqiIM;

import java.io.IOException;
import java.util.List;

public class MallApp extends BaseApplication implements ReactApplication {

    /**
     * Built on the first getBeanComponent call and kept for the life of the process.
     */
    private static BeanComponent beanComponent;

    /**
     * Set only in initDatabase, so it is null before that runs and in processes where initSdks
     * returns early.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The application itself, held in appContext; null until initDatabase has run.
     */
    public static MallApp getInstance() {
        return (MallApp) appContext;
    }

    public static BeanComponent getBeanComponent() {
        if (beanComponent == null) {
            beanComponent = DaggerBeanComponent.builder().build();
        }
        return beanComponent;
    }

    /**
     * Finds this process's name by matching its pid in the running-process list. Returns null when
     * the list is unavailable or no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        if (infos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }
        return null;
    }

    private void initDatabase() {
        // Must come before the DaoFactory setup and before getUmengAppKey, because both read the
        // context through getAppContext.
        appContext = this;
        DaoFactory.getInstance(appContext).initialize(new MallDaoConfig(getAppContext()));
    }

    /**
     * Reads the UMENG_APPKEY entry from the application's manifest meta-data. Any lookup failure
     * is printed and yields null, and that null is then passed into the analytics config.
     */
    private String getUmengAppKey() {
        try {
            Bundle metaData = getAppContext().getPackageManager()
                    .getApplicationInfo(getAppContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData.getString("UMENG_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用于处理RxJava全局未捕获异常
     */
    private void initRxErrorHandler() {
        try {
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // After unwrapping, the cause may be null. A null matches none of the checks
                    // below and falls through to the log line.
                    if (throwable instanceof UndeliverableException) {
                        // 取出被包装的原始异常
                        throwable = throwable.getCause();
                    }
                    if ((throwable instanceof IOException)) {
                        // 不太重要的异常，忽略就可以
                        return;
                    }
                    if (throwable instanceof InterruptedException) {
                        // 这个不太重要。
                        return;
                    }
                    // These types are handed to the current thread's uncaught-exception handler.
                    // If the thread has no handler, the return drops them without any trace.
                    if ((throwable instanceof NullPointerException) ||
                            (throwable instanceof IllegalArgumentException)) {
                        // 这是导致异常最常见的，应该让他crash，从代码上修正 不能忽略这些
                        if (Thread.currentThread().getUncaughtExceptionHandler() != null)
                            Thread.currentThread().getUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), throwable);
                        return;
                    }
                    // IllegalStateException is forwarded in the same way as the two types above.
                    if (throwable instanceof IllegalStateException) {
                        if (Thread.currentThread().getUncaughtExceptionHandler() != null)
                            Thread.currentThread().getUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), throwable);
                        return;
                    }
                    // Every other error is only logged, and the throwable itself is not included.
                    Log.e("MallApp", "Undeliverable exception");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs from attachBaseContext with no process check, so unlike the work after initSdks'
        // check it also starts in secondary processes.
        MarsdaemonManager.start(base);
    }

    @Override
    protected void initSdks() {
        super.initSdks();
        String currentProcessName = getCurrentProcessName(this);
        // An unknown process name (null or empty) is treated as the main process, and start-up
        // continues.
        if (StringUtils.isNotEmpty(currentProcessName) && !getPackageName().equals(currentProcessName)) {
            return;
        }

        SignConfirm.confirm(this);
        initDatabase();
        QbSdk.initX5Environment(this, null);

        String channelId = WalleChannelReader.getChannel(this);
        // Falls back to channel "0" when the package carries no channel, so the analytics config
        // always gets a non-empty id.
        if (StringUtils.isEmpty(channelId)) {
            channelId = "0";
        }
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, getUmengAppKey(), channelId));
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.openActivityDurationTrack(false);

        TaoqiPushManager.init(getApplicationInstance());
        TaoqiIM.init(getApplicationInstance());
        PlatformController.initAll(getApplicationInstance());
        ImageLoader.getInstance().init(this);
        // Registered last, so RxJava errors raised during the SDK setup above do not reach this
        // handler.
        initRxErrorHandler();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Hands back the host owned by the ReactApplicationDelegate singleton.
        return ReactApplicationDelegate.getInstance().getReactNativeHost();
    }
}
