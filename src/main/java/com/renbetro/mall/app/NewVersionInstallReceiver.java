/*
 * Reacts to a finished system download by launching the package installer for the app's update
 * APK. The broadcast is acted on only when its download id equals the id stored under
 * "downloadCompleteID". The APK is looked up by name in the public Downloads directory and handed
 * to the installer through a content URI or a file URI, depending on the Android version.
 */
package com.renbetro.mall.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;

import java.io.File;

public class NewVersionInstallReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra yields -1, while a missing stored id yields 0. So when neither is
        // present the ids differ and the broadcast is ignored.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long downloadCompleteID = FileStoreProxy.getLong("downloadCompleteID", 0);
        if (downloadCompleteID != id) {
            return;
        }
        try {
            // The file name is built from the version code of the installed app. For example,
            // version code 12 gives "lumo_app_12.apk" in the Downloads directory.
            String versionCode = "" + PackageUtil.getVersionCode(context);
            DownloadManager downLoadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                , "lumo_app_" + versionCode + ".apk");
            Uri uri;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context,"com.renbetro.mall.fileprovider",apk);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            } else {
                uri = Uri.fromFile(apk);
            }
            intent2.setDataAndType(uri, "application/vnd.android.package-archive");
            // Any failure, such as no activity able to open the package, is printed and swallowed.
            context.startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
