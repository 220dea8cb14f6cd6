/*
 * Shows a short toast near the top of the screen saying a new message arrived. The work is posted
 * to the main looper, so show can be called from any thread. Only one toast is kept, and a new
 * call replaces it.
 */
package com.renbetro.mall.mine.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.renbetro.mall.R;

/**
 * 应用在前台时收到推送，在屏幕顶部提示有新消息
 */
public class NewMsgToaster {

    /**
     * Shared across calls and only touched inside the posted runnable, which runs on the main
     * thread.
     */
    private static Toast toast;

    public static void show(final Context context) {
        if (context == null) {
            return;
        }
        // The application context is used so the pending runnable and the stored toast hold no
        // reference to the caller's context.
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    // Cancelling first makes quick repeated calls replace the visible toast
                    // instead of queueing one per call.
                    toast.cancel();
                }
                toast = Toast.makeText(appContext, R.string.msg_new_toast, Toast.LENGTH_SHORT);
                // The offset is 64dp below the top edge; for example density 3 gives 192px.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                        (int) (64 * appContext.getResources().getDisplayMetrics().density));
                toast.show();
            }
        });
    }
}
