// Stand-in for the MarsDaemon library: its native watchdog, which restarts a killed process, can't
// run here. What is left: when a configured process starts, its listener is told (persistent or
// assistant start); no process is ever watched, so onWatchDaemonDaed never comes.
package com.marswin89.marsdaemon;

import android.app.Application;
import android.content.Context;

public class DaemonClient {

    private final DaemonConfigurations configurations;

    public DaemonClient(DaemonConfigurations configurations) {
        this.configurations = configurations;
    }

    public void onAttachBaseContext(Context base) {
        if (configurations == null || configurations.listener == null) {
            return;
        }
        String process = Application.getProcessName();
        if (configurations.persistent != null && configurations.persistent.processName.equals(process)) {
            configurations.listener.onPersistentStart(base);
        } else if (configurations.assistant != null && configurations.assistant.processName.equals(process)) {
            configurations.listener.onDaemonAssistantStart(base);
        }
    }
}
