/*
 * Loads an image from a web address, a file path or an app's resources and hands the decoded
 * Bitmap to a callback. load calls onStart, and for a null or empty uri also onCancel, on the
 * caller's thread. Otherwise it queues the work on a three-thread pool: read collects every byte
 * of the source, and decode samples it down and can crop it to a circle. The outcome returns
 * through the main-thread Handler as onSuccess or onFailure, and any Throwable from reading or
 * decoding becomes onFailure.
 */
package com.tortebex.framework.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches and decodes images on background threads and reports on the main thread. Sources:
 * http(s):// (OkHttp), file:// or a plain path, and res://&lt;package&gt;/&lt;resource id&gt;.
 */
public class LoaderProxy {
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three loads read and decode at once; any more wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoaderProxy(Context context) {
        // Keeps the application context when there is one and falls back to the given context;
        // read uses it only to reach resources and the package manager.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Loads the image at uri, decoded down to about width x height when they are positive, and
     * cropped to a circle in {@link LoadImageParams#MODE_CIRCLE}. An empty uri is cancelled.
     */
    public void load(final Uri uri, final int width, final int height, final int mode,
                     final LoaderCallBack<Bitmap> callBack) {
        // onStart runs synchronously before any check, so it comes even for a uri that is then
        // cancelled.
        callBack.onStart(uri);
        if (uri == null || uri.toString().length() == 0) {
            callBack.onCancel(uri);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // read and decode both block, which is why they run on the pool thread; the
                    // catch also takes a bad res id (NumberFormatException) or an
                    // OutOfMemoryError.
                    final Bitmap bitmap = decode(read(uri), width, height, mode);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(uri, bitmap);
                        }
                    });
                } catch (final Throwable e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(uri, e);
                        }
                    });
                }
            }
        });
    }

    private byte[] read(Uri uri) throws IOException, PackageManager.NameNotFoundException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // The whole HTTP body is read into memory; a non-2xx status becomes an IOException,
            // and the finally closes the response on both paths.
            Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + uri);
                }
                return response.body().bytes();
            } finally {
                response.close();
            }
        }
        InputStream in;
        if ("res".equals(scheme)) {
            // res://<package>/<id>: the package's resources, the id as a decimal number
            String pkg = uri.getAuthority();
            // A null authority or the app's own package uses its own resources; another package
            // goes through the PackageManager, which throws NameNotFoundException when that
            // package is not installed.
            Resources resources = pkg == null || pkg.equals(context.getPackageName())
                    ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(pkg);
            in = resources.openRawResource(Integer.parseInt(uri.getLastPathSegment()));
        } else if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else {
            throw new IOException("Unsupported image uri " + uri);
        }
        // The stream is copied into one byte array in 8 KB chunks so that decode can read the data
        // twice, once for bounds and once for pixels.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Bitmap decode(byte[] data, int width, int height, int mode) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass that picks a power-of-two inSampleSize runs only when a size is
        // requested; otherwise the image decodes at full size.
        if (width > 0 || height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // halve while both sides stay at least the requested size
            while ((width <= 0 || options.outWidth / (sample * 2) >= width)
                    && (height <= 0 || options.outHeight / (sample * 2) >= height)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // decodeByteArray returns null instead of throwing for unreadable data, so that case
        // becomes an IOException and reaches onFailure.
        if (bitmap == null) {
            throw new IOException("Not an image (" + data.length + " bytes)");
        }
        return mode == LoadImageParams.MODE_CIRCLE ? circle(bitmap) : bitmap;
    }

    private static Bitmap circle(Bitmap source) {
        // The output is a square with the shorter side, so a 300x200 bitmap gives 200x200.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifts the shader so the square is cut from the centre: for 300x200 it moves left by 50
        // and keeps columns 50 to 249.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Corners outside the circle stay transparent, because the new ARGB_8888 bitmap starts
        // empty and only the circle is painted.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * Result of a load, delivered on the main thread. onStart comes at once, onCancel when there
     * is nothing to load.
     */
    public abstract static class LoaderCallBack<T> {
        /**
         * onStart and onCancel have empty defaults, so a subclass must implement only onSuccess
         * and onFailure.
         */
        public void onStart(Uri uri) {
        }

        public abstract void onSuccess(Uri uri, T result);

        public abstract void onFailure(Uri uri, Throwable throwable);

        public void onCancel(Uri uri) {
        }
    }
}
