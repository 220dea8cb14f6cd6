package com.renbetro.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.renbetro.mall.server.MallServer;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Drives the app as Android would under Robolectric: the replacement server on 127.0.0.1, activities
 * started from the launcher or a VIEW intent, and every activity the app itself starts after that.
 */
public final class AppDriver {

    private static MallServer server;

    private AppDriver() {
    }

    /** Starts the replacement server once and points the app's settings at this machine. */
    public static synchronized MallServer server() {
        if (server == null) {
            try {
                server = MallServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("URL_HOST", server.url());
            System.setProperty("WX_API_HOST", server.url());
            System.setProperty("AGREEMENT_HOST", server.url());
            System.setProperty("DNS_SERVER", "127.0.0.1");
        }
        return server;
    }

    private static Application current;

    /**
     * Robolectric gives every test a new application in the same JVM, where a device would start a new process:
     * the process-wide state the app keeps in statics outside what its onCreate sets again (the Dagger graph,
     * the shared-preferences store, the default EventBus, the shared toast) starts over with it, and its storage is
     * laid out as a device's.
     */
    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != current) {
            current = app;
            reset(com.renbetro.mall.app.MallApp.class, "beanComponent", null);
            reset(de.greenrobot.event.EventBus.class, "defaultInstance", null);
            reset(com.tortebex.framework.core.ToastUtils.class, "toast", null);
            reset(com.tortebex.framework.core.ToastUtils.class, "toastView", null);
            reset(com.tortebex.framework.core.ToastUtils.class, "mainHandler", null);
            // as on a device, the public folders (Download) lie in the external storage root
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            try {
                Class<?> holder = Class.forName("com.tortebex.framework.persistence.filestore.FileStoreSP$Holder");
                java.lang.reflect.Field instance = holder.getDeclaredField("instance");
                instance.setAccessible(true);
                reset(instance.get(null), "context", app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return app;
    }

    private static void reset(Object owner, String field, Object value) {
        try {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(owner instanceof Class ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The manifest's LAUNCHER activity, started as the launcher starts it. */
    public static Activity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launch);
    }

    /** A link delivered as a VIEW intent, as a browser, push or shortcut delivers it. */
    public static Activity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo info = app().getPackageManager().resolveActivity(view, 0);
        view.setClassName(app(), info.activityInfo.name);
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(view);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        app();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(1);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's background work run for the given seconds of app time. */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until the condition holds or the rounds (of a second each) run out. */
    public static void until(int rounds, BooleanSupplier condition) {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            settle(1);
        }
    }

    /** Asserts what the user sees once the app's background work has come back (up to some 10 s). */
    public static void eventually(Object expected, Callable<Object> seen) {
        Object last = null;
        for (int i = 0; i < 60; i++) {
            try {
                last = seen.call();
            } catch (Exception e) {
                last = e;
            }
            if (String.valueOf(expected).equals(String.valueOf(last))) {
                return;
            }
            settle(1);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals(String.valueOf(expected), String.valueOf(last));
    }

    /** Taps a view of the current screen, as a user does. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(1);
    }

    /** Follows the activities the app starts, for up to the given seconds each; returns the last one. */
    public static Activity follow(Activity from, int seconds) {
        Activity current = from;
        for (int hop = 0; hop < 8; hop++) {
            settle(seconds);
            // Robolectric hands back the newest first: start them in the order the app started them
            java.util.LinkedList<Intent> started = new java.util.LinkedList<>();
            for (Intent next = shadowOf(app()).getNextStartedActivity(); next != null;
                    next = shadowOf(app()).getNextStartedActivity()) {
                if (next.getComponent() != null) {
                    started.addFirst(next);
                }
            }
            if (started.isEmpty()) {
                return current;
            }
            for (Intent next : started) {
                current = start(next);
            }
        }
        return current;
    }
}
