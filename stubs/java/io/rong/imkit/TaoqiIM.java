// Stand-in for the RongCloud IM SDK (the app's entry to it, which the app keeps in RongCloud's
// package): RongCloud's IM service can't be had. init keeps the application context, connect takes
// the user's IM token once init has run, and deliver hands a pushed
// notification to the app's own receiver (IMPushMessageReceiver) the way the SDK does: a broadcast
// to the app's package with the arrived or clicked action. A test or run calls deliver.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class TaoqiIM {

    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static void connect(String imToken) {
        if (appContext == null) {
            throw new IllegalStateException("TaoqiIM.init has not run");
        }
    }

    /** Pushes a notification to the app: arrived, or arrived and then clicked by the user. */
    public static void deliver(boolean clicked) {
        if (appContext == null) {
            throw new IllegalStateException("TaoqiIM.init has not run");
        }
        broadcast(PushMessageReceiver.ACTION_MESSAGE_ARRIVED);
        if (clicked) {
            broadcast(PushMessageReceiver.ACTION_MESSAGE_CLICKED);
        }
    }

    private static void broadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, new PushNotificationMessage());
        appContext.sendBroadcast(intent);
    }
}
