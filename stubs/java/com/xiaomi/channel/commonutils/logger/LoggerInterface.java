// Stand-in for the Xiaomi MiPush SDK: where the push client writes its log (set with
// mipush.sdk.Logger.setLogger).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    /** A log line. */
    void log(String message);

    /** A log line with its failure. */
    void log(String message, Throwable throwable);
}
