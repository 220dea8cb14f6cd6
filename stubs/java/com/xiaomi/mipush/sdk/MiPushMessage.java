// Stand-in for the Xiaomi MiPush SDK: a pushed message; the app reads its extras (the "content"
// extra holds the app's JSON). A test or run builds one with its extras and delivers it in the
// SDK's broadcast to the app's receiver (see PushMessageReceiver).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private final HashMap<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = extra == null ? null : new HashMap<String, String>(extra);
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
