/*
 * Answers questions about packages through the PackageManager: the private info helper looks up
 * this app's own PackageInfo afresh on each call, and the version getters turn a failed lookup
 * into 0 or "". isInstalled asks about any package by name and treats NameNotFoundException as not
 * installed.
 */
package com.tortebex.framework.biz.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about installed packages: this app's version, and whether another app is installed.
 */
public class PackageUtil {

    private static PackageInfo info(Context context) {
        try {
            // Flags 0 ask for the basic PackageInfo, which carries versionCode and versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** This app's versionCode, or 0 when unknown. */
    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    /** This app's versionName, or "" when unknown. */
    public static String getAppVersion(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isInstalled(Context context, String packageName) {
        // A null context or name answers false instead of throwing.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }
}
