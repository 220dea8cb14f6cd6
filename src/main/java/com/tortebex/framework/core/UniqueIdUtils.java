package com.tortebex.framework.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Identifiers of the device. getDeviceId is the ANDROID_ID, or (where there is none, or it is the
 * value some devices share) a random id made once and kept in SharedPreferences. getUniqueId is a
 * UUID derived from the device id. getDeviceInfo reads one raw identifier and gives "" when the
 * device doesn't give it out (IMEI and MAC need permissions and are hidden on newer systems).
 */
public class UniqueIdUtils {

    public enum DEVICES_INFO {
        ANDROID_ID, IMEI, MAC
    }

    /** The ANDROID_ID several old devices report alike. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";
    private static final String PREFS = "G_UniqueIdUtils";
    private static final String KEY_DEVICE_ID = "deviceId";

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceInfo(Context context, DEVICES_INFO type) {
        String value = null;
        try {
            switch (type) {
                case ANDROID_ID:
                    value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    break;
                case IMEI:
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    value = tm == null ? null : tm.getDeviceId();
                    break;
                case MAC:
                    WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
                    value = wi == null ? null : wi.getMacAddress();
                    break;
            }
        } catch (Exception e) {
            // no permission, or hidden by the system
            LogUtils.logErrorFormat("UniqueIdUtils", "no %s: %s", type, e.getMessage());
        }
        return value == null ? "" : value;
    }

    public static synchronized String getDeviceId(Context context) {
        String androidId = getDeviceInfo(context, DEVICES_INFO.ANDROID_ID);
        if (!StringUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }

    public static String getUniqueId(Context context) {
        return UUID.nameUUIDFromBytes(getDeviceId(context).getBytes()).toString();
    }
}
