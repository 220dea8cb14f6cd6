package com.tortebex.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

/**
 * Loads images into {@link BaseImageView}s or hands them to a callback (see {@link LoaderProxy}
 * for the sources). Bitmaps shown in views are kept in a memory cache; a callback gets a bitmap
 * of its own, which it may recycle.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private LoaderProxy proxy;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (proxy == null) {
            proxy = new LoaderProxy(context);
        }
    }

    /**
     * Shows the placeholder, then the image once loaded. A failed load leaves the placeholder.
     */
    public void load(LoadImageParams params) {
        final BaseImageView view = params.getImageView();
        if (view == null) {
            return;
        }
        init(view.getContext());
        if (params.getScaleType() != null) {
            view.setScaleType(params.getScaleType());
        }
        final String key = params.getUrl() + "|" + params.getWidth() + "x" + params.getHeight()
                + "|" + params.getMode();
        view.requestKey = key;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (params.getPlaceholder() != 0) {
            view.setImageResource(params.getPlaceholder());
        }
        proxy.load(toUri(params.getUrl()), params.getWidth(), params.getHeight(), params.getMode(),
                new LoaderProxy.LoaderCallBack<Bitmap>() {
                    @Override
                    public void onSuccess(Uri uri, Bitmap bitmap) {
                        cache.put(key, bitmap);
                        if (key.equals(view.requestKey)) {
                            view.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(Uri uri, Throwable throwable) {
                    }
                });
    }

    /**
     * Loads the image at url and hands it to callBack on the main thread. Needs init first.
     */
    public void load(String url, LoaderProxy.LoaderCallBack<Bitmap> callBack) {
        if (proxy == null) {
            throw new IllegalStateException("ImageLoader.init(Context) has not been called");
        }
        proxy.load(toUri(url), 0, 0, LoadImageParams.MODE_NORMAL, callBack);
    }

    private static Uri toUri(String url) {
        return url == null ? null : Uri.parse(url);
    }
}
