package com.tortebex.framework.barcode.callback;

import android.graphics.Bitmap;

/**
 * Result of decoding a QR/bar code from a picture or the camera.
 */
public interface AnalyzeCallback {
    void onAnalyzeSuccess(Bitmap bitmap, String result);

    void onAnalyzeFailed();
}
