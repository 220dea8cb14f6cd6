/*
 * Fetches a single device location for a page hosted in RNContainerActivity and returns it through
 * the router callback named by callbackName. execute first posts a WebObtainLocationEvent with the
 * parsed URL, then checkPermissionAndLocate makes sure fine-location permission is granted before
 * startLocating runs. The listener stops the client on its first result, drops errors and a 0,0
 * fix, and packs coordinates and address parts into JSON for Router.route.
 */
package com.renbetro.mall.router.action;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.tortebex.framework.location.LocationInfoDO;
import com.tortebex.framework.location.TaoqiLocationClient;
import com.tortebex.framework.location.TaoqiLocationListener;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.main.event.WebObtainLocationEvent;
import com.renbetro.mall.react.RNContainerActivity;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.TaoqiAction;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ObtainLocationAction extends TaoqiAction {

    /**
     * Any other context returns here before locating, even though execute has already posted its
     * event.
     */
    private void checkPermissionAndLocate() {
        if (!(context instanceof RNContainerActivity)) {
            return;
        }

        // 6.0以下不需要检查定位权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocating();
            return;
        }

        // On API 23 and later without the grant, PermissionChecker asks for it; a denied result
        // ends the flow, and the page gets no callback.
        new PermissionChecker().setContext(context).addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {

                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            startLocating();
                        }
                    }
                });
    }

    private void startLocating() {
        // The client is taken with the application context rather than the routing context, and
        // the listener calls getInstance again to stop it.
        TaoqiLocationClient.getInstance(MallApp.getAppContext()).start(new TaoqiLocationListener() {
            @Override
            public void onReceiveLocation(LocationInfoDO locationInfoDO) {
                // Stopping before any check means that a failed or empty result also ends the
                // location request.
                TaoqiLocationClient.getInstance(MallApp.getAppContext()).stop();

                if (locationInfoDO == null || locationInfoDO.getErrorCode() != 0) {
                    return;
                }

                // A fix is dropped only when both coordinates are exactly zero; a fix such as
                // longitude 0 with latitude 51.5 still passes.
                if (0 == locationInfoDO.getLongitude() && 0 == locationInfoDO.getLatitude()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lat", locationInfoDO.getLatitude());
                    jsonObject.put("lng", locationInfoDO.getLongitude());
                    jsonObject.put("address", locationInfoDO.getAddress());
                    jsonObject.put("street", locationInfoDO.getStreet());
                    jsonObject.put("district", locationInfoDO.getDistrict());
                    jsonObject.put("city", locationInfoDO.getCity());
                    jsonObject.put("province", locationInfoDO.getProvince());
                    jsonObject.put("country", locationInfoDO.getCountry());
                    jsonObject.put("cityCode", locationInfoDO.getCityCode());

                    // The performer supplies nothing but callbackName as its id, so the JSON goes
                    // to whatever callback the router holds under that name.
                    Router.route(new RouterCallBackPerformer() {
                        @Override
                        public String getCallbackId() {
                            return callbackName;
                        }
                    }, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void execute() {
        EventBus.getDefault().post(new WebObtainLocationEvent(Uri.parse(url)));
        checkPermissionAndLocate();
    }
}
