package com.tortebex.framework.marsdaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The daemon process's service (see MarsdaemonManager); it only has to exist and run.
 */
public class Service2 extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
