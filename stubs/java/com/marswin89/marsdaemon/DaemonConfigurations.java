// Stand-in for the MarsDaemon library: which two processes (service + receiver each) keep each
// other alive, and who is told when one starts.
package com.marswin89.marsdaemon;

import android.content.Context;

public class DaemonConfigurations {

    public static class DaemonConfiguration {
        final String processName;
        final String serviceName;
        final String receiverName;

        public DaemonConfiguration(String processName, String serviceName, String receiverName) {
            this.processName = processName;
            this.serviceName = serviceName;
            this.receiverName = receiverName;
        }
    }

    public interface DaemonListener {
        void onPersistentStart(Context context);

        void onDaemonAssistantStart(Context context);

        void onWatchDaemonDaed();
    }

    final DaemonConfiguration persistent;
    final DaemonConfiguration assistant;
    final DaemonListener listener;

    public DaemonConfigurations(DaemonConfiguration persistent, DaemonConfiguration assistant, DaemonListener listener) {
        this.persistent = persistent;
        this.assistant = assistant;
        this.listener = listener;
    }
}
