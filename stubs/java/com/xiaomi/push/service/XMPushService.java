// Stand-in for the Xiaomi MiPush SDK: the push client's own service (run in the ":pushservice"
// process that MarsDaemon keeps alive); there is no push connection to hold, so it does nothing.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
