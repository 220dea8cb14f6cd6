// Stand-in for Google's CameraView (the copy the app was built with): there is no camera here.
// Starting (a()) tells the callback the camera opened and then delivers preview frames, a plain
// generated picture (uniform grey NV21, 640 x 480), every 100 ms as a preview does; stopping (b())
// ends them and tells it the camera closed.
// The member names are those the app's code calls and declares (a, b).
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
        public void a(CameraView cameraView) {
        }

        /** The camera closed. */
        public void b(CameraView cameraView) {
        }

        /** A preview frame (NV21) of width x height pixels. */
        public void a(byte[] data, int width, int height) {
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
    public void a(Callback callback) {
        this.callback = callback;
    }

    /** Opens the camera. */
    public void a() {
        if (opened) {
            return;
        }
        opened = true;
        if (callback == null) {
            return;
        }
        callback.a(this);
        post(new Runnable() {
            @Override
            public void run() {
                if (opened && callback != null) {
                    callback.a(greyFrame(), PREVIEW_WIDTH, PREVIEW_HEIGHT);
                    postDelayed(this, 100);
                }
            }
        });
    }

    /** Closes the camera. */
    public void b() {
        if (!opened) {
            return;
        }
        opened = false;
        if (callback != null) {
            callback.b(this);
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
