/*
 * Hands every message the Xiaomi push SDK delivers to TaoqiPushManager.broadcastPushMessage with
 * its context and message unchanged; the three callbacks differ only in the last flag.
 */
package com.renbetro.push.xiaomi;

import android.content.Context;

import com.renbetro.push.TaoqiPushManager;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 接收小米推送的消息，交给 TaoqiPushManager 广播给应用
 */
public class XiaomiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        TaoqiPushManager.broadcastPushMessage(context, message, false);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        TaoqiPushManager.broadcastPushMessage(context, message, false);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Only a notification click passes true; pass-through messages and arrived notifications
        // pass false.
        TaoqiPushManager.broadcastPushMessage(context, message, true);
    }
}
