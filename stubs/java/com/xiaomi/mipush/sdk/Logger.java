// Stand-in for the Xiaomi MiPush SDK: holds the app's log sink for the push client stand-in.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static volatile LoggerInterface logger;

    /** Sets the log sink. */
    public static void setLogger(Context context, LoggerInterface sink) {
        logger = sink;
    }

    static void log(String message) {
        LoggerInterface sink = logger;
        if (sink != null) {
            sink.log(message);
        }
    }
}
