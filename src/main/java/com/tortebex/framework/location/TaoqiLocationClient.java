/*
 * Gives one shared client that asks the enabled gps and network providers for fixes and turns each
 * fix into a LocationInfoDO. The address is geocoded on a worker thread, and the result is posted
 * to the current listener on the main thread. start first clears any earlier request, then checks
 * permission and providers and reports ERROR_NO_PERMISSION or ERROR_NO_PROVIDER at once. If both
 * pass, it registers for updates, arms the timeout and resolves the newest cached fix. A result is
 * dropped when its listener has since been replaced or stopped, or when a newer fix was already
 * delivered.
 */
package com.tortebex.framework.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Locates the device with the platform's {@link LocationManager} (gps and network providers) and
 * adds the address from the {@link Geocoder}. After start, every fix goes to the listener until
 * stop; with no fix within {@link #TIMEOUT_MS} the listener gets ERROR_TIMEOUT once.
 */
public class TaoqiLocationClient {
    /**
     * Counted from start; the first fix, stop, or a SecurityException in start cancels it.
     */
    static final long TIMEOUT_MS = 15000;

    /**
     * The one shared client; getInstance and release both guard it with the class lock.
     */
    private static TaoqiLocationClient instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TaoqiLocationListener listener;
    /**
     * Becomes true with the first fix after start; the timeout reports only while it is still
     * false.
     */
    private boolean received;
    /**
     * resolveSeq numbers each fix handed to the geocoder, and deliveredSeq is the highest number
     * already delivered, so a slow lookup of an older fix cannot replace a newer one.
     */
    private int resolveSeq;
    private int deliveredSeq;

    /**
     * The status and provider callbacks are ignored, so a provider switched off later ends neither
     * the request nor the timeout.
     */
    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            resolve(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!received) {
                deliver(listener, new LocationInfoDO(LocationInfoDO.ERROR_TIMEOUT));
            }
        }
    };

    private TaoqiLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TaoqiLocationClient getInstance(Context context) {
        if (instance == null) {
            instance = new TaoqiLocationClient(context);
        }
        return instance;
    }

    /**
     * Starts locating for listener (a running request is stopped first).
     */
    public void start(TaoqiLocationListener newListener) {
        // Stopping first removes the old timeout and updates and clears the old listener, so
        // nothing from the earlier request reaches the new one.
        stop();
        listener = newListener;
        received = false;
        // Either fine or coarse permission is enough; each is checked against this process's pid
        // and uid.
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deliver(newListener, new LocationInfoDO(LocationInfoDO.ERROR_NO_PERMISSION));
            return;
        }
        List<String> providers = new ArrayList<>();
        // Only providers enabled at this moment are used; with gps off and network on, only
        // network is requested.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            deliver(newListener, new LocationInfoDO(LocationInfoDO.ERROR_NO_PROVIDER));
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                // Asks for a 2000 ms minimum interval with no minimum distance, on the main
                // looper, so onLocationChanged and resolve start on the main thread.
                locationManager.requestLocationUpdates(provider, 2000, 0, systemListener, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                // Among the cached fixes the newest by time wins, so the listener gets a result
                // before any fresh fix arrives.
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            // Armed before the cached fix is resolved, because resolve removes it again and sets
            // received.
            mainHandler.postDelayed(timeout, TIMEOUT_MS);
            if (last != null) {
                resolve(last);
            }
        } catch (SecurityException e) {
            mainHandler.removeCallbacks(timeout);
            locationManager.removeUpdates(systemListener);
            deliver(newListener, new LocationInfoDO(LocationInfoDO.ERROR_NO_PERMISSION));
        }
    }

    /**
     * Stops locating; no more results reach the listener.
     */
    public void stop() {
        // Clearing the listener makes every pending result drop, because deliver compares its
        // target with the current listener when it runs.
        listener = null;
        mainHandler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
    }

    /**
     * Stops locating and lets the client go; the next getInstance makes a new one.
     */
    public void release() {
        stop();
        synchronized (TaoqiLocationClient.class) {
            // Clears the shared instance only when it is this client, so releasing an old client
            // leaves a newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Looks the address up off the main thread, then delivers to the current listener. */
    private void resolve(final Location location) {
        // Marks a fix as received and cancels the timeout before geocoding, so a slow lookup
        // cannot end in ERROR_TIMEOUT.
        received = true;
        mainHandler.removeCallbacks(timeout);
        // The listener and sequence number are captured now, so the result belongs to the listener
        // that was current when the fix came in.
        final TaoqiLocationListener target = listener;
        final int seq = ++resolveSeq;
        // Each fix gets its own thread, because getFromLocation blocks while it looks the address
        // up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocationInfoDO info = new LocationInfoDO(location.getLatitude(), location.getLongitude());
                try {
                    // Only the best match is asked for; with no Geocoder backend the list is null
                    // and only the coordinates are delivered.
                    List<Address> addresses = Geocoder.isPresent()
                            ? new Geocoder(context, Locale.getDefault()).getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1)
                            : null;
                    if (addresses != null && !addresses.isEmpty()) {
                        Address a = addresses.get(0);
                        // Country, admin area, locality, postal code, sub-locality and
                        // thoroughfare fill the address fields; the first address line becomes the
                        // full address when the Address has any line.
                        info.setAddress(a.getCountryName(), a.getAdminArea(), a.getLocality(),
                                a.getPostalCode(), a.getSubLocality(), a.getThoroughfare(),
                                a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                    }
                } catch (Exception e) {
                    // the fix is delivered without an address
                }
                final LocationInfoDO result = info;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // a fix older than one already delivered is dropped
                        if (seq > deliveredSeq) {
                            deliveredSeq = seq;
                            deliver(target, result);
                        }
                    }
                });
            }
        }).start();
    }

    private void deliver(final TaoqiLocationListener target, final LocationInfoDO info) {
        // With no listener nothing is posted at all.
        if (target == null) {
            return;
        }
        // Posted even when already on the main thread, so onReceiveLocation never runs inside
        // start, and the listener check happens when the result arrives.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // a result for a listener that has since been stopped is dropped
                if (target == listener) {
                    target.onReceiveLocation(info);
                }
            }
        });
    }
}
