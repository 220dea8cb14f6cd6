package com.renbetro.mall.msg.manager;

import android.content.Context;
import android.os.Build;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.UniqueIdUtils;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.manager.AccountManager;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.http.HttpException;
import org.json.JSONObject;

public class PushManager extends MallManager {

    @Inject
    AccountManager accountManager;

    @Inject
    Context context;

    @Inject
    public PushManager() {
    }

    public void registerPush(String pushRealtedId, String lbsAddress, double longitude, double latitude) {
        try {
            String url = String.format(API.REGISTE_PUSH_DEVICES.getUrl(), accountManager.getCurrentUser().getUserId());
            JSONObject jo = new JSONObject();
            String androidId = UniqueIdUtils.getDeviceInfo(context, UniqueIdUtils.DEVICES_INFO.ANDROID_ID);
            String deviceId = UniqueIdUtils.getDeviceId(context);
            String imei = UniqueIdUtils.getDeviceInfo(context, UniqueIdUtils.DEVICES_INFO.IMEI);
            String mac = UniqueIdUtils.getDeviceInfo(context, UniqueIdUtils.DEVICES_INFO.MAC);
            jo.put("androidAndroidId", androidId == null ? "" : androidId);
            jo.put("androidDeviceId", deviceId == null ? "" : deviceId);
            jo.put("androidImei", imei == null ? "" : imei);
            jo.put("androidMac", mac == null ? "" : mac);
            jo.put("iosDeviceId", "");
            jo.put("manufacturer", Build.MANUFACTURER);
            jo.put("pushRealtedId", pushRealtedId);
            jo.put("type", "android");
            jo.put("version", Build.VERSION.SDK_INT + "");
            //地址信息为空时候，没有定位成功则不传
            if (StringUtils.isNotEmpty(lbsAddress)) {
                jo.put("lbsAddress", lbsAddress);
            }
            //维度为不为0的时候传
            if (latitude != 0) {
                jo.put("lbsLatitude", latitude);
            }
            //经度也不为0的时候传
            if (longitude != 0) {
                jo.put("lbsLongitude", longitude);
            }
            JsonRequestParams params = JsonRequestParams.builder().setBody(jo.toString()).build();
            request(new HttpHelper(), url, API.REGISTE_PUSH_DEVICES.getMethod(), params);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
