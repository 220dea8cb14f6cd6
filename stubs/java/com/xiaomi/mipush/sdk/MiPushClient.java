// Stand-in for the Xiaomi MiPush SDK: Xiaomi's push service can't be had. Registering is logged
// through the app's LoggerInterface, aliases are kept for the process, and clearing
// a notification hands on to the platform's NotificationManager.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    private static final Set<String> ALIASES = new LinkedHashSet<String>();

    /** Registers the app for push. */
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registered " + context.getPackageName() + " as " + appId);
    }

    /** Clears the notification with this id. */
    public static void clearNotification(Context context, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }

    /** The aliases set so far. */
    public static List<String> getAllAlias(Context context) {
        synchronized (ALIASES) {
            return new ArrayList<String>(ALIASES);
        }
    }

    /** Sets an alias. */
    public static void setAlias(Context context, String alias, String category) {
        synchronized (ALIASES) {
            ALIASES.add(alias);
        }
        Logger.log("alias set: " + alias);
    }

    /** Unsets an alias. */
    public static void unsetAlias(Context context, String alias, String category) {
        synchronized (ALIASES) {
            ALIASES.remove(alias);
        }
        Logger.log("alias unset: " + alias);
    }
}
