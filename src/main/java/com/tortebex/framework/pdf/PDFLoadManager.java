/*
 * Shows a PDF given as a url in the PDFView passed to the constructor. load reports start, then
 * rejects a null url or any scheme except http, https, file or none as illegal. Local files are
 * shown at once. Web urls are downloaded on a new thread into a cache file, which is then shown on
 * the main thread. show hands the file to the PDFView, whose load-complete and error callbacks
 * become success and fail.
 */
package com.tortebex.framework.pdf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the PDF at a url (http(s):// is downloaded into the cache first, file:// or a path is
 * read in place) in a PDFView, and reports start, then success, fail or illegal (not a PDF
 * address) on the main thread.
 */
public class PDFLoadManager {
    private final PDFView pdfView;
    private final String url;
    /**
     * Brings the downloaded file, or the failure, from the download thread back to the main
     * thread, where the PDFView is used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PDFLoadManager(PDFView pdfView, String url) {
        this.pdfView = pdfView;
        this.url = url;
    }

    public void load(final onLoadResultListener listener) {
        // start, illegal and a failed local-file check are reported synchronously on the calling
        // thread.
        listener.onResult(LoadResult.start);
        final Uri uri = url == null ? null : Uri.parse(url);
        final String scheme = uri == null ? null : uri.getScheme();
        if (uri == null || !("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme) || scheme == null)) {
            listener.onResult(LoadResult.illegal);
            return;
        }
        if ("file".equals(scheme) || scheme == null) {
            show(new File(uri.getPath()), listener);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The download blocks, so it runs on its own thread; show is posted back
                    // because it drives the view.
                    final File file = download();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            show(file, listener);
                        }
                    });
                } catch (Exception e) {
                    // Any exception, such as an HTTP error status or a failed cache write, is
                    // reported as fail.
                    post(listener, LoadResult.fail);
                }
            }
        }, "pdf-download").start();
    }

    /** Downloads the url into the cache directory, named by the url's hash. */
    private File download() throws IOException {
        File dir = new File(pdfView.getContext().getCacheDir(), "pdf");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The same url always maps to the same file, so a new download of it overwrites the
        // earlier copy.
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".pdf");
        // Uses a new OkHttpClient per download and streams the body into the file in 8 KB chunks
        // instead of holding it in memory; the finally blocks close the file and the response.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A non-2xx status throws before the file is opened, so nothing is written for it.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        return file;
    }

    private void show(File file, final onLoadResultListener listener) {
        // A missing path or a directory reports fail without touching the view.
        if (!file.isFile()) {
            listener.onResult(LoadResult.fail);
            return;
        }
        // The PDFView loads the file itself and reports through these callbacks; the page count is
        // ignored.
        pdfView.fromFile(file)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int pageCount) {
                        listener.onResult(LoadResult.success);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        listener.onResult(LoadResult.fail);
                    }
                })
                .load();
    }

    private void post(final onLoadResultListener listener, final LoadResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    public enum LoadResult {
        start, success, fail, illegal
    }

    public interface onLoadResultListener {
        void onResult(LoadResult result);
    }
}
