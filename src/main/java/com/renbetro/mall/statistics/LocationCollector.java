/*
 * Requests a location once and reports it through a StatisticsController that must first be set
 * with setStatisticsController. requestLocation starts the location client and stops it on the
 * first callback. It forwards every result to an optional listener and then reports only valid
 * fixes. collectOnScreen maps a screen name to a source code. stop clears the controller and
 * releases the client.
 */
package com.renbetro.mall.statistics;

import android.util.Log;

import com.tortebex.framework.location.LocationInfoDO;
import com.tortebex.framework.location.TaoqiLocationClient;
import com.tortebex.framework.location.TaoqiLocationListener;
import com.renbetro.mall.app.MallApp;

/**
 * 定位工具类，收集定位信息并通过设置的StatisticsController上传
 */
public class LocationCollector {

    private static LocationCollector instance;

    /**
     * 上传定位信息工具
     */
    private StatisticsController statisticsController;

    private LocationCollector() {

    }

    /**
     * The instance is created lazily, and the controller set on it is shared by every caller.
     */
    public static LocationCollector getInstance() {
        if (instance == null) {
            synchronized (LocationCollector.class) {
                if (instance == null) {
                    instance = new LocationCollector();
                }
            }
        }

        return instance;
    }

    /**
     * 收集定位信息，并上传到服务端
     *
     * @param sourcePage 定位信息的来源，为整型
     */
    public void collectLocation(final int sourcePage) {
        requestLocation(sourcePage, null);
    }

    /**
     * 请求定位
     */
    public void requestLocation(final int sourcePage, final TaoqiLocationListener listener) {
       TaoqiLocationClient.getInstance(MallApp.getAppContext()).start(new TaoqiLocationListener() {
            @Override
            public void onReceiveLocation(LocationInfoDO locationInfo) {
                // Stopping on the first callback makes each request one-shot.
                TaoqiLocationClient.getInstance(MallApp.getAppContext()).stop();
                if (listener != null) {
                    // The caller's listener gets every result, including null or failed ones,
                    // before any of the checks below run.
                    listener.onReceiveLocation(locationInfo);
                }
                if (locationInfo == null || locationInfo.getErrorCode() != 0) {
                    // 定位失败，直接返回
                    return;
                }

                if (statisticsController == null) {
                    Log.e(LocationCollector.class.getSimpleName(), "StatisticsController is null~");
                    return;
                }

                // A fix with both coordinates exactly 0.0 is treated as empty and not reported. A
                // single zero coordinate is still reported.
                if (0.0 == locationInfo.getLatitude()
                        && 0.0 == locationInfo.getLongitude()) {
                    return;
                }

                statisticsController.reportLocation(locationInfo.getAddress(),
                        locationInfo.getLatitude(),
                        locationInfo.getLongitude(), sourcePage);
            }
        });
    }

    public void setStatisticsController(StatisticsController statisticsController) {
        this.statisticsController = statisticsController;
    }

    /**
     * 在屏幕上开启定位信息的采集
     */
    public void collectOnScreen(String screen) {
        // Only "CarDetailScreen" maps to a source (4); other screens collect nothing. A null
        // screen throws, as a switch on a null String does.
        switch (screen) {
            case "CarDetailScreen":
                // 标识为车辆详情页的位置
                collectLocation(4);
                break;
        }
    }

    /**
     * 停止相关工具
     */
    public void stop() {
        if (statisticsController != null) {
            // After this call, locations are skipped with a logged error until
            // setStatisticsController is called again.
            statisticsController = null;
        }

        TaoqiLocationClient.getInstance(MallApp.getAppContext()).release();
    }
}
