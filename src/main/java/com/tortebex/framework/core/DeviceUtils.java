/*
 * Converts dp to pixels using the display metrics of the Context's resources, read afresh on each
 * call, and shows or hides the soft keyboard through the InputMethodManager service, doing nothing
 * when the service or view is missing.
 */
package com.tortebex.framework.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen metrics and the soft keyboard.
 */
public class DeviceUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the screen in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels per dp. */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative dp: 5 dp at
        // density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus moves to the view before the keyboard is requested; SHOW_IMPLICIT marks the
            // request as not made directly by the user.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
