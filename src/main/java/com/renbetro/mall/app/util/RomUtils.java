/*
 * Classifies the running system into one of the ROM_ constants, for choosing how to set the status
 * bar text color. getRomType checks in a fixed order (system property, then display string, then
 * API level), so a vendor system on Android 6 or later still returns its vendor type, not
 * ROM_ANDROID_M.
 */
package com.renbetro.mall.app.util;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * 识别系统 ROM，供 LightStatusBarUtils 选择设置状态栏文字颜色的方式
 */
public class RomUtils {

    /** 其他，不处理 */
    public static final int ROM_OTHER = 0;
    /** 小米 MIUI */
    public static final int ROM_MIUI = 1;
    /** 魅族 Flyme */
    public static final int ROM_FLYME = 2;
    /** Android 6.0 及以上原生方式 */
    public static final int ROM_ANDROID_M = 3;
    /** 5.x 无法设置深色文字，只能改状态栏颜色 */
    public static final int ROM_LOLLIPOP = 4;

    public static int getRomType() {
        if (isMiui()) {
            return ROM_MIUI;
        }
        if (isFlyme()) {
            return ROM_FLYME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ROM_ANDROID_M;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ROM_LOLLIPOP;
        }
        return ROM_OTHER;
    }

    private static boolean isMiui() {
        // A non-empty value of this system property marks ROM_MIUI; an absent property reads as
        // null or empty and fails the test.
        String version = getSystemProperty("ro.miui.ui.version.name");
        return version != null && version.length() > 0;
    }

    private static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    /**
     * Reads the hidden SystemProperties class by reflection; any failure returns null, which
     * isMiui treats as no match.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
