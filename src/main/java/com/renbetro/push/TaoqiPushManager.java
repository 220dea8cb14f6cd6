/*
 * Static entry point for push: one TaoqiPusher is created lazily for the chosen platform, cached,
 * and used by every call. init() resolves the platform first and then registers, so it should run
 * before any other method creates the pusher. broadcastPushMessage hands the raw message to the
 * pusher's parser and sends the result as an app broadcast.
 */
package com.renbetro.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * push 的管理类
 */
public class TaoqiPushManager {

    private static final PushPlatform DEFAULT_PLATFORM = PushPlatform.XIAOMI;
    /**
     * Created on first getPusher call and reused afterwards. Changing platform after that point
     * does not replace it.
     */
    private static TaoqiPusher pusher;
    private static PushPlatform platform = DEFAULT_PLATFORM;

    public static TaoqiPusher getPusher() {
        if (pusher == null) {
            pusher = PusherFactory.createPusher(platform);
        }
        return pusher;
    }

    public static void init(Context context) {
        // Has to be set before getPusher below, because once the pusher is cached the platform is
        // no longer consulted.
        platform = resolvePlatform(context);

        getPusher().register(context);
    }

    /**
     * 清除对应id的通知
     */
    public static void clearNotification(Context context, int notificationId) {
        getPusher().clearNotification(context, notificationId);
    }

    /**
     * 向 Activity 广播消息
     *
     * @param isClick 是否是用户点击 notification
     */
    public static void broadcastPushMessage(Context context, Object pm, boolean isClick) {
        if (context == null) {
            return;
        }

        if (pm == null) {
            return;
        }

        // A null result means the message could not be turned into a TaoqiPushDO, and nothing is
        // broadcast. HuaweiPusher always returns null here.
        TaoqiPushDO tpdo = getPusher().parseMessage(context, pm);
        if (tpdo == null) {
            return;
        }

        try {
            String action = context.getPackageName();
            // The action is the package name plus a fixed suffix, so package a.b broadcasts
            // "a.b.pushExtra".
            Intent intent = new Intent(action + ".pushExtra");
            intent.putExtra("pushDO", (Parcelable) tpdo);
            intent.putExtra("isClick", isClick);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置推送的有效targetUid
     */
    public static void setAlias(Context context, String targetUid) {
        getPusher().setAlias(context, targetUid);
    }

    private static PushPlatform resolvePlatform(Context context) {
        // 目前始终使用默认平台
        return DEFAULT_PLATFORM;
    }
}
