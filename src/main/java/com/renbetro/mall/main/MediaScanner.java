/*
 * Feeds file paths to the Android media scanner over one MediaScannerConnection, connecting on
 * demand. It disconnects once every requested file has reported completion. Paths given before the
 * connection opens are parked in fields and scanned in the connect callback. Paths given while
 * connected are scanned at once and added to the total that onScanCompleted counts against.
 */
package com.renbetro.mall.main;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private String[] filePaths;
    private String[] mimeTypes;

    private MediaScannerConnection connection = null;

    private int scannedCount = 0;

    // Number of files requested in the current scan
    private int scanTotal = 0;

    public MediaScanner(Context context) {
        connection = new MediaScannerConnection(context, this);
    }

    /**
     * filePaths and mimeTypes are read pairwise by index, so mimeTypes needs at least as many
     * entries as filePaths.
     */
    public void scanFiles(String[] filePaths, String[] mimeTypes) {
        if (connection.isConnected()) {
            scanTotal += filePaths.length;
            for (int i = 0; i < filePaths.length; i++) {
                connection.scanFile(filePaths[i], mimeTypes[i]);
            }
            return;
        }
        this.filePaths = filePaths;
        this.mimeTypes = mimeTypes;

        connection.connect();
    }

    // 连接成功 执行扫描任务
    @Override
    public void onMediaScannerConnected() {
        int len = filePaths.length;
        scanTotal = len;

        for (int i = 0; i < len; i++) {
            connection.scanFile(filePaths[i], mimeTypes[i]);
        }

        filePaths = null;
        mimeTypes = null;
        if (scanTotal == 0) {
            connection.disconnect();
        }
    }

    // 执行扫描任务完成的回调
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Example: three requested files disconnect on the third callback, and the count returns
        // to 0 for the next batch.
        scannedCount++;
        if (scannedCount == scanTotal) {
            connection.disconnect();
            scannedCount = 0;
        }
    }
}
