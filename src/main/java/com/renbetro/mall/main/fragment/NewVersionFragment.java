/*
 * Non-cancellable update dialog driven by a NewVersionDO passed in the arguments under
 * VERSION_INFO. It switches among three panels (tips, progress and result); each show method makes
 * one visible and hides the other two. The confirm button checks install and storage permissions,
 * enqueues the APK with DownloadManager, and stores the download id in FileStoreProxy, where the
 * progress poller reads it back. A successful status moves to the result panel, whose confirm
 * button opens the installer. startDownload and installApk each build the same file path from the
 * installed version code, so both must change together.
 */
package com.renbetro.mall.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.NetWorkStatusUtil;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.main.entity.NewVersionDO;

import java.io.File;
import java.util.List;

public class NewVersionFragment extends TaoqiDialogFragment {

    /**
     * Argument key under which callers put the NewVersionDO parcelable; readArguments reads it in
     * onCreate.
     */
    public static final String VERSION_INFO = "versionInfo";
    /**
     * FileStoreProxy key that holds the id of the last enqueued download; startDownload writes it
     * and pollDownloadProgress reads it.
     */
    private static final String DOWNLOAD_COMPLETE_ID_KEY = "downloadCompleteID";

    @BindView(R.id.tv_new_version_dialog_title)
    public TextView tvTitle;
    @BindView(R.id.tv_new_version_dialog_desc)
    public TextView tvDesc;

    @BindView(R.id.lin_new_version_tips)
    LinearLayout linTipsContainer;
    @BindView(R.id.inc_new_version_line)
    View incNewVersionLine;
    @BindView(R.id.tv_new_version_dialog_cancel)
    View tvNewVersionDialogCancel;

    @BindView(R.id.lin_new_version_progress)
    LinearLayout linProgressContainer;
    @BindView(R.id.tv_new_version_progress)
    TextView tvProgress;
    @BindView(R.id.pgb_new_version_progress)
    ProgressBar pgbProgress;

    @BindView(R.id.lin_new_version_result)
    LinearLayout linResultContainer;
    @BindView(R.id.tv_new_version_dialog_result_title)
    public TextView tvResultTitle;
    @BindView(R.id.tv_new_version_dialog_result_desc)
    public TextView tvResultDesc;
    @BindView(R.id.inc_new_version_result_line)
    View incNewVersionResultLine;
    @BindView(R.id.tv_new_version_dialog_result_cancel)
    View tvNewVersionDialogResultCancel;

    /**
     * Null until readArguments finds it; refreshDialog and checkPermissionAndDownload dismiss the
     * dialog while it is null.
     */
    NewVersionDO versionInfo;

    /**
     * Enqueues the download to a fixed path under Downloads and switches to the progress panel.
     * Any exception along the way falls back to opening the URL with an ACTION_VIEW intent.
     */
    private void startDownload(String url) {
        try {
            final Activity activity = getActivity();
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The name comes from the installed version code; for example, an installed code of 30
            // gives a file ending in "_30.apk". installApk rebuilds the same name.
            String fileName = PackageUtil.getVersionCode(getActivity()) + "";
            File saveFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lumo_app_" + fileName + ".apk");
            // Removes a file left at that path, so the file that installApk opens holds only this
            // download.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            request.setDestinationUri(Uri.fromFile(saveFile));
            // Roaming is allowed only when Wi-Fi was not connected at the moment of enqueueing.
            request.setAllowedOverRoaming(!NetWorkStatusUtil.isWifiConnected(activity));
            request.setDescription("下载新版本");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            // The id is persisted instead of kept in a field, and pollDownloadProgress reads it
            // back from storage on every poll.
            FileStoreProxy.putLong(DOWNLOAD_COMPLETE_ID_KEY, id);
            showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
                ToastUtils.showToast(getActivity(), "没有找到相应下载管理器");
            }
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments, versionInfo stays null and refreshDialog dismisses the dialog.
        if (args == null) {
            return;
        }

        versionInfo = args.getParcelable(VERSION_INFO);
    }

    private void refreshDialog() {
        if (versionInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        showTips();
    }

    /**
     * Shows the prompt panel; it is also the panel returned to after a failed download or install.
     */
    private void showTips() {
        linTipsContainer.setVisibility(View.VISIBLE);
        linProgressContainer.setVisibility(View.GONE);
        linResultContainer.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(versionInfo.getTitle())) {
            tvTitle.setText(versionInfo.getTitle());
        }

        List<String> desc = versionInfo.getInfo();
        // Info lines are joined with newlines and no trailing one; for example, ["Faster",
        // "Fixes"] becomes "Faster\nFixes". A null or empty list hides the description.
        if (desc != null && desc.size() != 0) {
            tvDesc.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < desc.size(); ++i) {
                sb.append(desc.get(i));
                if (i != desc.size() - 1) {
                    sb.append("\n");
                }
            }

            tvDesc.setText(sb.toString());
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        int versionCode = PackageUtil.getVersionCode(getActivity());

        // Cancel is hidden when the update is forced or the installed code is below lastBuildCode.
        // For example, installed 30 with lastBuildCode 32 hides it even when isForce is false.
        if (versionInfo.isForce() || versionCode < versionInfo.getLastBuildCode()) {
            incNewVersionLine.setVisibility(View.GONE);
            tvNewVersionDialogCancel.setVisibility(View.GONE);
        } else {
            incNewVersionLine.setVisibility(View.VISIBLE);
            tvNewVersionDialogCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress panel and, 100 ms later, starts a background thread for one poll. A
     * still-running download makes the poll call back here, which forms the polling loop.
     */
    private void showProgress() {
        linProgressContainer.setVisibility(View.VISIBLE);
        linTipsContainer.setVisibility(View.GONE);
        linResultContainer.setVisibility(View.GONE);

        linProgressContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The DownloadManager query runs off the main thread, and its result returns
                // through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        pollDownloadProgress();
                    }
                }).start();
            }
        }, 100);
    }

    // Reads the download state; keeps polling until the download has succeeded or failed
    private void pollDownloadProgress() {
        // Besides success or failure, polling also stops without any UI change when the activity
        // is gone, no id is stored, or the query finds no row.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the default that means no download id was stored.
        long id = FileStoreProxy.getLong(DOWNLOAD_COMPLETE_ID_KEY, -1);
        if (-1 == id) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        final long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        final long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        cursor.close();
        Runnable task;
        // Exactly one task is chosen. Success moves to the result panel, failure toasts and
        // returns to the tips panel, and any other status refreshes the progress and schedules the
        // next poll.
        if (DownloadManager.STATUS_SUCCESSFUL == status) {
            task = new Runnable() {
                @Override
                public void run() {
                    showDownloadResult();
                }
            };
        } else if (DownloadManager.STATUS_FAILED == status) {
            task = new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(getActivity(), "下载失败");
                    showTips();
                }
            };
        } else {
            task = new Runnable() {
                @Override
                public void run() {
                    // The percentage is bytes so far divided by the total, times 100, truncated;
                    // for example, 512000 of 2048000 bytes gives 25.
                    int percent = (int) (((double) bytesSoFar / (double) totalSize) * 100.00);
                    tvProgress.setText(percent + "%");
                    pgbProgress.setProgress(percent);
                    showProgress();
                }
            };
        }
        activity.runOnUiThread(task);
    }

    /**
     * Unlike showTips, only isForce decides whether cancel is hidden here; lastBuildCode is not
     * checked.
     */
    private void showDownloadResult() {
        linResultContainer.setVisibility(View.VISIBLE);
        linProgressContainer.setVisibility(View.GONE);
        linTipsContainer.setVisibility(View.GONE);

        if (versionInfo.isForce()) {
            incNewVersionResultLine.setVisibility(View.GONE);
            tvNewVersionDialogResultCancel.setVisibility(View.GONE);
        } else {
            incNewVersionResultLine.setVisibility(View.VISIBLE);
            tvNewVersionDialogResultCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when confirm is tapped. It dismisses if the activity or the version info is missing;
     * otherwise it checks install permission, then storage permission, before downloading.
     */
    private void checkPermissionAndDownload() {
        final Activity activity = getActivity();
        if (activity == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (versionInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        // On Android 8.0 and later, without permission to install unknown apps, the user is sent
        // to that settings page for this package and nothing is downloaded. Confirm must be tapped
        // again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            ToastUtils.showToast(activity, "请先允许陆墨安装此来源应用");
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

            return;
        }

        final String url = versionInfo.getDownloadUrl();
        // Storage permission is checked through a callback, and only a grant reaches
        // startDownload.
        new PermissionChecker()
                .setContext(activity)
                .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                    @Override
                    public void onResult(boolean isGrant) {
                        if (!isGrant) {
                            ToastUtils.showToast(activity, "授权拒绝");
                            return;
                        }

                        startDownload(url);
                    }
                });
    }

    /**
     * Opens the system installer on the file that startDownload wrote. Any failure shows a toast
     * and returns to the tips panel.
     */
    private void installApk() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            String fileName = PackageUtil.getVersionCode(activity) + "";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File appFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lumo_app_" + fileName + ".apk");

            Uri UriForFile = Uri.fromFile(appFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UriForFile = FileProvider.getUriForFile(activity, "com.renbetro.mall.fileprovider", appFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(UriForFile, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "安装失败");
            showTips();
        }
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80% of the screen width, truncated; for example, 1080 px gives 864 px.
        lp.width = (int) ((double) DeviceUtils.getScreenWidth(getActivity()) * 0.8);

        dialog.getWindow().setAttributes(lp);
        // With both set to false, back presses and outside taps do not close the dialog; it closes
        // only through the dismissAllowingStateLoss calls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_new_version_dialog_sure,
            R.id.tv_new_version_dialog_cancel,
            R.id.tv_new_version_dialog_result_sure,
            R.id.tv_new_version_dialog_result_cancel})
    public void onClick(View v) {
        // Confirm on the tips panel starts the download, confirm on the result panel installs, and
        // either cancel button dismisses the dialog.
        switch (v.getId()) {
            case R.id.tv_new_version_dialog_sure:
                checkPermissionAndDownload();
                break;
            case R.id.tv_new_version_dialog_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_new_version_dialog_result_sure:
                installApk();
                break;
            case R.id.tv_new_version_dialog_result_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public void onEvent(Object event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that versionInfo is set before onViewCreated calls
        // refreshDialog.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_version, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the tips panel, or dismisses the dialog when no version info was passed.
        refreshDialog();
    }
}
