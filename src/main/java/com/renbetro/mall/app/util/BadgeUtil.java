/*
 * Sets the unread count shown on the app's launcher icon. setBadgeCount clamps the count, picks a
 * path from the lower-cased Build.MANUFACTURER, and each path either broadcasts an intent naming
 * the launcher activity, calls a launcher content provider, or posts a notification that carries
 * the count. All paths run inside one try block, so a failure in any of them is printed and never
 * thrown to the caller. resetBadgeCount is setBadgeCount with zero.
 */
package com.renbetro.mall.app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 桌面图标未读数角标，按厂商桌面的方式设置
 */
public class BadgeUtil {

    /**
     * Notification channel id used from Android O on; creating a channel with an id that already
     * exists adds no second channel.
     */
    private static final String CHANNEL_ID = "badge";
    /**
     * Fixed notification id, so each call replaces the previous badge notification and a zero
     * count cancels that same one.
     */
    private static final int BADGE_NOTIFICATION_ID = 0x0BAD;

    public static void setBadgeCount(Context context, int count, int iconResId) {
        if (context == null) {
            return;
        }
        // Clamps into 0..99: 150 becomes 99 and -3 becomes 0, so every path below sees at most two
        // digits.
        count = Math.max(0, Math.min(count, 99));
        // A null manufacturer becomes "", which matches no branch and falls to the broadcast path;
        // contains() rather than equals() lets longer manufacturer strings still match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        try {
            // The first matching check wins; only this branch needs iconResId, because it posts a
            // notification instead of talking to the launcher.
            if (manufacturer.contains("xiaomi")) {
                setXiaomiBadge(context, count, iconResId);
            } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                setHuaweiBadge(context, count);
            } else if (manufacturer.contains("sony")) {
                setSonyBadge(context, count);
            } else {
                setDefaultBadge(context, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetBadgeCount(Context context, int iconResId) {
        setBadgeCount(context, 0, iconResId);
    }

    /**
     * Class name of the activity the package's launch intent points at, which the broadcast and
     * provider paths name as the badge target; null when there is no launch intent or component,
     * and those paths then do nothing.
     */
    private static String getLauncherClassName(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return null;
        }
        return launchIntent.getComponent().getClassName();
    }

    /**
     * 三星、LG 等支持 BADGE_COUNT_UPDATE 广播的桌面
     */
    private static void setDefaultBadge(Context context, int count) {
        String launcher = getLauncherClassName(context);
        if (launcher == null) {
            return;
        }
        // Broadcast carrying the count, package and launcher class; a badge appears only if some
        // launcher listens for this action.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
    }

    private static void setSonyBadge(Context context, int count) {
        String launcher = getLauncherClassName(context);
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcher);
        // A zero count hides the badge by sending SHOW_MESSAGE false while still passing "0" as
        // the message.
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static void setHuaweiBadge(Context context, int count) {
        String launcher = getLauncherClassName(context);
        if (launcher == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcher);
        extra.putInt("badgenumber", count);
        // Passes the extras through ContentResolver.call; if no provider answers this authority
        // the call throws and setBadgeCount's catch prints it.
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, extra);
    }

    /**
     * MIUI 的角标跟随通知：发一条带未读数的通知，数量为 0 时取消它
     */
    private static void setXiaomiBadge(Context context, int count, int iconResId) throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Zero cancels the badge notification instead of posting one with a count of 0.
        if (count == 0) {
            manager.cancel(BADGE_NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        // From O on a notification needs a channel, so the channel is created and the builder's
        // channel constructor is used; older versions use the plain constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Notification notification = builder.setSmallIcon(iconResId)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("您有" + count + "条未读消息")
                .setAutoCancel(true)
                .build();
        // The count goes into a field the notification class has only on some systems; elsewhere
        // getDeclaredField throws, setBadgeCount catches it, and the notify call below is never
        // reached.
        Field field = notification.getClass().getDeclaredField("extraNotification");
        Object extraNotification = field.get(notification);
        Method setMessageCount = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
        setMessageCount.invoke(extraNotification, count);
        // Posted only after the count is set, so the posted notification already carries it.
        manager.notify(BADGE_NOTIFICATION_ID, notification);
    }
}
