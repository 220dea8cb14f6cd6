package com.renbetro.mall.main;

import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import com.renbetro.mall.AppDriver;
import com.tortebex.framework.location.TaoqiLocationClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareScratchTest {
    static { AppDriver.server(); }

    @Test
    public void scratch() throws Exception {
        AppDriver.app();
        ShareStatsJobsTest.login("13800000003");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27); fix.setLongitude(120.15); fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Activity a = AppDriver.follow(AppDriver.open("renbetro://mall/auth/mine"), 3);
        System.out.println("SCRATCH top " + a);
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            System.out.println("SCRATCH frag " + f);
    }
}
