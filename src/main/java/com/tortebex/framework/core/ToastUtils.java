package com.tortebex.framework.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One Toast and one inflated view are reused for every message. Both are built from the
 * application context, not the caller's Activity.
 */
public class ToastUtils {

    private static Toast toast;
    private static View toastView;
    private static Handler mainHandler;

    public static void showToastResId(Context context, int messageId) {
        Resources res = context.getResources();
        String message = res.getString(messageId);
        displayToast(context, message);
    }


    public static void showToast(final Context context, final String message) {
        try {
            // Null or empty messages show nothing.
            if (TextUtils.isEmpty(message)) {
                return;
            }

            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            displayToast(context, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Non-Activity contexts post to the main looper, because a toast has to be shown
                // from a thread with a Looper.
                postToMainLooper(new Runnable() {

                    @Override
                    public void run() {
                        displayToast(context, message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastResource(final Context context, final int resID) {
        try {
            Runnable task = new Runnable() {

                @Override
                public void run() {
                    try {
                        showToastResId(context, resID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(task);
            } else {
                // Like showToast, non-Activity contexts post to the main looper.
                postToMainLooper(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void postToMainLooper(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    /**
     * Must run on the main thread. Each call overwrites the text of the shared view and shows it
     * again, centered.
     */
    public static void displayToast(Context context, String message) {
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        if (toastView == null) {
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        }
        toast.setView(toastView);
        TextView tvToast = (TextView) toastView.findViewById(R.id.tvToast);
        tvToast.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
