// Stand-in for the Huawei push SDK: Huawei's push service can't be had. Asking for a token is
// noted; setting tags is accepted after that and fails before it, as the service would have no
// device to tag.
package com.huawei.android.pushagent.api;

import android.content.Context;

import java.util.Map;

public class PushManager {

    private static volatile boolean tokenRequested;

    /** Asks the push service for this device's token. */
    public static void requestToken(Context context) {
        tokenRequested = true;
    }

    /** Sets tags (key to value) on this device. */
    public static void setTags(Context context, Map<String, String> tags) throws PushException {
        if (!tokenRequested) {
            throw new PushException("no push token requested");
        }
    }
}
