// Stand-in for the Tencent X5 (TBS) SDK: the X5 browser core is a native engine that can't be had,
// so no core is loaded and the WebView stand-in hands on to the platform's android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    /** Told when set-up is over; the answer is always "no X5 core" (the system WebView is used). */
    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
