/*
 * Reports analytics events: onEvent sends only to MobclickAgent, while onEventWithTrack sends the
 * same name to both MobclickAgent and TrackUtil.
 */
package com.renbetro.mall.app.util;

import android.content.Context;

import com.renbetro.mall.statistics.TrackUtil;
import com.umeng.analytics.MobclickAgent;

public class ActionEventUtil {


    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 发线上埋点和线下埋点
     */
    public static void onEventWithTrack(Context context, String trackPoint) {
        MobclickAgent.onEvent(context, trackPoint);
        TrackUtil.onEvent(trackPoint);
    }
}
