/*
 * Static helpers with no shared state. The date helpers go through formatTime, which treats 0 as
 * the current moment. callPhone goes through PermissionChecker, so its context must implement
 * PermissionDispatcher, and it dials only on a true result. Both version getters share one package
 * lookup.
 */
package com.renbetro.mall.app.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.main.activity.MainActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AppUtils {

    public static String formatDate(long time) {
        return formatTime(time, "yyyy/MM/dd");
    }

    /**
     * A whole result prints with no decimals and any other with two, e.g. 6/3 gives "2" and 1/3
     * gives "0.33"; the division is done in float.
     */
    public static String formatRatio(long num, long den) {
        DecimalFormat df = new DecimalFormat("##0.00");
        float value = (float) num / den;
        return (int) value - value == 0 ? ("" + (int) value) : df.format(value);
    }


    public static String formatTime(long time, String format) {
        // A time of 0 formats the current moment instead.
        if (0 == time) {
            time = System.currentTimeMillis();
        }
        // Formats in the device's default time zone and locale.
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, so "12345678901" passes but a leading + or any
        // space fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 身份证号：15 位数字，或 17 位数字加一位数字或 X
     */
    public static boolean isValidIdCard(String idCard) {
        // Lowercase x passes too; only length and characters are checked.
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    public static String formatIsoDate(String isoDate, String pattern) {
        if (StringUtils.isEmpty(isoDate)) {
            return "";
        } else {
            try {
                // Only this exact pattern, with milliseconds and a literal Z, is parsed, read as
                // GMT; formatTime then renders it in the device's zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = format.parse(isoDate);
                return formatTime(date.getTime(), pattern);
            } catch (ParseException e) {
                System.out.println("Error offset:" + e.getErrorOffset());
                e.printStackTrace();
                // Input that cannot be parsed comes back unchanged.
                return isoDate;
            }
        }
    }


    /**
     * 获取拨号权限后拨打电话
     */
    public static void callPhone(final Context context, final String phone) {
        // An empty or null number returns before any permission check.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // setContext throws if the context does not implement PermissionDispatcher.
        PermissionChecker checker = new PermissionChecker().setContext(context).addPermission(Manifest.permission.CALL_PHONE);
        checker.checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // dialPhone catches both a missing handler and a SecurityException, so a
                    // failed start is only logged.
                    dialPhone(context, phone);
                } else {
                    ToastUtils.showToast(context, "授权拒绝");
                }
            }
        });
    }

    /**
     * 判断最前面的任务是否以MainActivity为根
     */
    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single top task is read, and the result is true only if its base activity
            // is MainActivity; any exception yields false.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
                    if (info != null && info.baseActivity != null) {
                        if (MainActivity.class.getName().equals(info.baseActivity.getClassName())) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void dialPhone(Context context, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private static PackageInfo getPackageInfo2(Context context) {
        try {
            // A failed lookup is logged and yields null.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo2(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo2(context).versionCode;
    }
}
