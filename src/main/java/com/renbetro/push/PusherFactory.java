/*
 * Maps a PushPlatform value to a new TaoqiPusher implementation.
 */
package com.renbetro.push;

import com.renbetro.push.huawei.HuaweiPusher;
import com.renbetro.push.xiaomi.XiaomiPusher;

public class PusherFactory {
    public static TaoqiPusher createPusher(PushPlatform platform) {
        switch (platform) {
            case XIAOMI:
                return new XiaomiPusher();
            case HUAWEI:
                return new HuaweiPusher();
            // No current constant reaches this branch. A null platform throws NullPointerException
            // at the switch before any branch is chosen.
            default:
                return new XiaomiPusher();
        }
    }
}
