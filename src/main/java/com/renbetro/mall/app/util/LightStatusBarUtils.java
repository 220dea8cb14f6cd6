/*
 * Sets the status bar text and icon shade by a method picked from the ROM type that RomUtils
 * returns. Types 1 and 2 set vendor-specific window flags through reflection, type 3 uses the
 * platform light-status-bar flag, and type 4 only paints a solid status bar color. Any other type
 * does nothing. The reflection helpers catch their failures and return false, and
 * setLightStatusBar ignores that result.
 */
package com.renbetro.mall.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renbetro.mall.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LightStatusBarUtils {

    /**
     * 根据ROM类型设置状态栏文字及图标颜色
     */
    public static void setLightStatusBar(Activity activity, boolean darkFont) {
        int rom = RomUtils.getRomType();
        switch (rom) {
            case 1:
                setMiuiLightStatusBar(activity, darkFont);
                break;
            case 2:
                setMeizuLightStatusBar(activity, darkFont);
                break;
            case 3:
                setAndroidLightStatusBar(activity, darkFont);
                break;
            case 4:
                setStatusBarTranslucent(activity);
                break;
            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setStatusBarTranslucent(Activity activity) {
        // Before LOLLIPOP the window has no status bar color to set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled, since both are
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.color_3a3e4a));
    }

    /**
     * @param activity
     * @param darkFont     是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean setMiuiLightStatusBar(Activity activity, boolean darkFont) {
        boolean result = false;
        Class clazz = activity.getWindow().getClass();
        try {
            // The class and flag are looked up by name at run time; where they are absent the
            // lookup throws, and the method logs it and returns false.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; using the flag as the mask with either the
            // flag or 0 sets or clears just that bit.
            extraFlagField.invoke(activity.getWindow(), darkFont ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static boolean setMeizuLightStatusBar(Activity activity, boolean darkFont) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Both fields are read by name with access forced; if either is absent the
                // exception is swallowed without logging and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so no instance is passed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only that bit changes, e.g. value 0b0100 with bit 0b0001 becomes 0b0101 for dark
                // font and stays 0b0100 otherwise.
                if (darkFont) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Reapplied so the window picks up the changed params.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void setAndroidLightStatusBar(Activity activity, boolean darkFont) {
        View decor = activity.getWindow().getDecorView();
        if (darkFont) {
            // setSystemUiVisibility replaces every flag on the decor view, so other system UI
            // flags are cleared on both branches.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(0);
        }
    }
}
