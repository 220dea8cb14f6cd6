/*
 * Defers track uploads on Android. onCreate registers the service on the default EventBus. Each
 * TrackUploadEvent cancels any pending upload runnable and schedules it again one minute ahead on
 * the main looper, so a burst of events leads to a single upload after the last one. The
 * controller that performs uploads arrives through the binder's bindController, which also starts
 * an immediate upload. onDestroy unregisters from the bus and cancels the pending runnable.
 */
package com.renbetro.mall.statistics;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.renbetro.mall.statistics.event.TrackUploadEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class TrackService extends Service {
    /**
     * One binder instance is returned to every client that binds.
     */
    private TrackServiceBinder binder = new TrackServiceBinder();

    @Inject
    StatisticsController statisticsController;

    public TrackService() {
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The registration check keeps a second registration from happening if onCreate runs with
        // the service already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The handler is created lazily in onEvent, so it stays null when no event ever arrived.
        if (handler != null) {
            handler.removeCallbacks(uploadRunnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private void uploadTrack() {
        uploadTrackData();
    }

    private void uploadTrackData() {
        // Uploads are silently skipped until a controller has been bound.
        if (statisticsController == null) {
            return;
        }
        statisticsController.uploadTrackData();
    }

    /**
     * A single shared runnable is used so that removeCallbacks can find and cancel the previously
     * posted upload.
     */
    private Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            uploadTrackData();
        }
    };

    private Handler handler;

    /**
     * Lazily builds the handler on the main looper, so the upload runs on the main thread
     * whichever thread delivered the event.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;

    }

    public void onEvent(TrackUploadEvent trackUploadEvent) {
        // replace any pending upload with one a minute from now
        try {
            // Removing first keeps at most one upload pending: for example, events at 0 s and 40 s
            // leave a single upload at 100 s.
            getHandler().removeCallbacks(uploadRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 1000 * 60 gives a 60000 ms delay.
        getHandler().postDelayed(uploadRunnable, 1000 * 60);
        Log.e(TrackService.class.getSimpleName(), "start next upload track data");
    }

    public class TrackServiceBinder extends Binder {
        public void bindController(StatisticsController controller) {
            // The first bound controller is kept; later binds are ignored and do not trigger an
            // upload.
            if (statisticsController != null) {
                return;
            }
            statisticsController = controller;
            uploadTrack();
        }
    }
}
