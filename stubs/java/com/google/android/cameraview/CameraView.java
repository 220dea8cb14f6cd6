// Stand-in for Google's CameraView (the copy the app was built with): there is no camera here.
// Starting tells the callback the camera opened and then delivers preview frames, a plain
// generated picture (uniform grey NV21, 640 x 480), every 100 ms as a preview does; stopping
// ends them and tells it the camera closed.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

public class CameraView extends FrameLayout {

    static final int PREVIEW_WIDTH = 640;
    static final int PREVIEW_HEIGHT = 480;

    public abstract static class Callback {
        /** The camera opened. */
        public void onCameraOpened(CameraView cameraView) {
        }

        /** The camera closed. */
        public void onCameraClosed(CameraView cameraView) {
        }

        /** A preview frame (NV21) of width x height pixels. */
        public void onPreviewFrame(byte[] data, int width, int height) {
        }
    }

    private Callback callback;
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF808080);
    }

    /** Sets the callback. */
    public void addCallback(Callback callback) {
        this.callback = callback;
    }

    /** Opens the camera. */
    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        if (callback == null) {
            return;
        }
        callback.onCameraOpened(this);
        post(new Runnable() {
            @Override
            public void run() {
                if (opened && callback != null) {
                    callback.onPreviewFrame(greyFrame(), PREVIEW_WIDTH, PREVIEW_HEIGHT);
                    postDelayed(this, 100);
                }
            }
        });
    }

    /** Closes the camera. */
    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        if (callback != null) {
            callback.onCameraClosed(this);
        }
    }

    /** There is no flash here; the mode is ignored. */
    public void setFlash(int flash) {
    }

    private static byte[] greyFrame() {
        byte[] frame = new byte[PREVIEW_WIDTH * PREVIEW_HEIGHT * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        return frame;
    }
}
