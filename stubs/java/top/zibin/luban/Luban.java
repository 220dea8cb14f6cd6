// Replacement for Luban (image compression; not served), doing the work with the platform: the
// picture is decoded scaled down so its longer side is at most 1280 px (gear 3 and above; other
// gears 1920 px), written as JPEG (quality 60; other gears 80) with Bitmap.compress into the app's
// cache folder, off the main thread. The listener is told onStart at once, then onSuccess(file) or
// onError on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private final File cacheDir;
    private File source;
    private int gear;
    private OnCompressListener listener;

    private Luban(Context context) {
        cacheDir = new File(context.getCacheDir(), "luban");
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        source = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final OnCompressListener target = listener;
        final File input = source;
        final int maxSide = gear >= 3 ? 1280 : 1920;
        final int quality = gear >= 3 ? 60 : 80;
        final Handler main = new Handler(Looper.getMainLooper());
        if (target != null) {
            target.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File output = compress(input, maxSide, quality);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (target != null) {
                                target.onSuccess(output);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (target != null) {
                                target.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compress(File input, int maxSide, int quality) throws IOException {
        if (input == null || !input.isFile()) {
            throw new IOException("no picture at " + input);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(input.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            throw new IOException("not a picture: " + input);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(input.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + input);
        }
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLonger > maxSide) {
            float scale = (float) maxSide / decodedLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File output = new File(cacheDir, System.currentTimeMillis() + "_" + input.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream out = new FileOutputStream(output);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + output);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return output;
    }
}
