/*
 * Loads the native library preview_crop once, when the class initializes, and exposes its three
 * frame functions; each takes frame bytes, then height before width.
 */
package com.tortebex.framework.crop;

import android.graphics.Bitmap;
import android.graphics.Point;

public class PreviewCropBridge {

    static {
        System.loadLibrary("preview_crop");
    }

    public static native void convertBytesToBmp(byte[] in, int height, int width, Bitmap out);

    public static native void findCropArea(byte[] in, int height, int width, Point[] points);

    public static native void doCrop(byte[] in, int height, int width, Point[] points, Bitmap bitmap);
}
