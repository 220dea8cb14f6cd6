// Stand-in for the Xiaomi MiPush SDK: where the push client writes its log (set with
// mipush.sdk.Logger.a). The member names are those the app's code declares.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    /** A log line. */
    void a(String message);

    /** A log line with its failure. */
    void a(String message, Throwable throwable);
}
