/*
 * Stand-in for the preview_crop native library behind PreviewCropBridge, which can't load on the JVM:
 * a Robolectric shadow (registered in robolectric.properties for the tests and the run) that replaces the
 * class's static loadLibrary and does the three natives in Java. A call gets (NV21 frame, height, width):
 * the frame is the camera's landscape buffer of height x width pixels, read turned a quarter clockwise,
 * so coordinates are those of a portrait picture width pixels across and height down.
 */
package com.tortebex.framework.crop;

import android.graphics.Bitmap;
import android.graphics.Point;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PreviewCropBridge.class)
public class ShadowPreviewCropBridge {

    /** Pixels whose luma differs this much from the frame's border belong to the card. */
    private static final int EDGE = 40;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void convertBytesToBmp(byte[] in, int height, int width, Bitmap out) {
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                out.setPixel(x, y, color(in, height, width, x * width / out.getWidth(), y * height / out.getHeight()));
            }
        }
    }

    /** The bounding box of the pixels that stand out from the border, when they fill most of it; else none. */
    @Implementation
    protected static void findCropArea(byte[] in, int height, int width, Point[] points) {
        long sum = 0;
        for (int x = 0; x < width; x++) {
            sum += luma(in, height, width, x, 0) + luma(in, height, width, x, height - 1);
        }
        int border = (int) (sum / (2 * width));
        int left = width, top = height, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < height; y += 2) {
            for (int x = 0; x < width; x += 2) {
                if (Math.abs(luma(in, height, width, x, y) - border) > EDGE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    count++;
                }
            }
        }
        if (right < left || count * 4 * 2 < (right - left + 1) * (bottom - top + 1)) {
            return;
        }
        points[0] = new Point(left, top);
        points[1] = new Point(right, top);
        points[2] = new Point(right, bottom);
        points[3] = new Point(left, bottom);
    }

    /** Fills the bitmap with the quadrilateral of the frame (left-top, right-top, right-bottom, left-bottom). */
    @Implementation
    protected static void doCrop(byte[] in, int height, int width, Point[] p, Bitmap bitmap) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        for (int j = 0; j < bh; j++) {
            float v = bh > 1 ? (float) j / (bh - 1) : 0;
            for (int i = 0; i < bw; i++) {
                float u = bw > 1 ? (float) i / (bw - 1) : 0;
                float x = (1 - v) * ((1 - u) * p[0].x + u * p[1].x) + v * ((1 - u) * p[3].x + u * p[2].x);
                float y = (1 - v) * ((1 - u) * p[0].y + u * p[1].y) + v * ((1 - u) * p[3].y + u * p[2].y);
                int fx = Math.max(0, Math.min(width - 1, Math.round(x)));
                int fy = Math.max(0, Math.min(height - 1, Math.round(y)));
                bitmap.setPixel(i, j, color(in, height, width, fx, fy));
            }
        }
    }

    /** Offset of portrait pixel (x, y) in the landscape buffer, height pixels across and width down. */
    private static int offset(int height, int width, int x, int y) {
        return (width - 1 - x) * height + y;
    }

    private static int luma(byte[] in, int height, int width, int x, int y) {
        return in[offset(height, width, x, y)] & 0xFF;
    }

    private static int color(byte[] in, int height, int width, int x, int y) {
        int sx = y;
        int sy = width - 1 - x;
        int uv = height * width + (sy / 2) * height + (sx & ~1);
        int l = luma(in, height, width, x, y);
        int cr = (in[uv] & 0xFF) - 128;
        int cb = (in[uv + 1] & 0xFF) - 128;
        int r = clamp(l + (int) (1.402f * cr));
        int g = clamp(l - (int) (0.344f * cb + 0.714f * cr));
        int b = clamp(l + (int) (1.772f * cb));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }
}
