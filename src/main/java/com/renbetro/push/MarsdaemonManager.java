/*
 * Starts a MarsDaemon client with two process pairings. One pairs the Xiaomi push service in the
 * app's ":pushservice" process with Receiver1; the other pairs Service2 in ":marsdaemon" with
 * Receiver2. A static flag makes start act only once per loaded class, and calls with a null
 * context do nothing. buildConfigurations derives the process names from the package name.
 */
package com.renbetro.push;

import android.content.Context;

import com.tortebex.framework.marsdaemon.Receiver1;
import com.tortebex.framework.marsdaemon.Receiver2;
import com.tortebex.framework.marsdaemon.Service2;
import com.marswin89.marsdaemon.DaemonClient;
import com.marswin89.marsdaemon.DaemonConfigurations;
import com.xiaomi.push.service.XMPushService;

public class MarsdaemonManager {

    /**
     * Set before the client is created, so if creation throws, start is not retried.
     */
    private static boolean started;

    public static void start(Context context){
        if(context != null && !started){
            started = true;
            new DaemonClient(buildConfigurations(context)).onAttachBaseContext(context);
        }
    }

    private static DaemonConfigurations buildConfigurations(Context context){
        String appPackageName = context.getPackageName();
        // The process name is the package name plus a suffix: for example, com.example.app gives
        // com.example.app:pushservice. Canonical names give the fully qualified class names.
        DaemonConfigurations.DaemonConfiguration config1 = new DaemonConfigurations.DaemonConfiguration(
                appPackageName + ":pushservice",
                XMPushService.class.getCanonicalName(),
                Receiver1.class.getCanonicalName()
        );
        DaemonConfigurations.DaemonConfiguration config2 = new DaemonConfigurations.DaemonConfiguration(
                appPackageName + ":marsdaemon",
                Service2.class.getCanonicalName(),
                Receiver2.class.getCanonicalName()
        );

        // Every callback is empty, so daemon start and death events are not acted on.
        DaemonConfigurations.DaemonListener listener = new DaemonConfigurations.DaemonListener() {
            @Override
            public void onPersistentStart(Context context) {

            }

            @Override
            public void onDaemonAssistantStart(Context context) {

            }

            @Override
            public void onWatchDaemonDaed() {

            }
        };
        return new DaemonConfigurations(config1,config2,listener);
    }
}
