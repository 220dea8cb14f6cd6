/*
 * Keeps a hot-update React Native bundle in the app cache folder rn, with download, temp and
 * bundle subfolders, and stores its version under RN_BUNDLE_INFO. init, on its own thread, clears
 * the bundle folder, unpacks the packaged bundle.zip into it, saves version 365001 and calls the
 * listener on the main thread. checkUpdate picks the remote entry for the app version code and, if
 * newer, downloads a full bundle or a patch; unzipBundle and applyBundleUpdate follow, each doing
 * file work on an RxJava io thread and starting the next step from a main-thread subscriber. On
 * success the version is saved and the React context rebuilt.
 */
package com.renbetro.mall.react.patch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.react.ReactApplicationDelegate;
import com.renbetro.mall.react.entity.RNBundleDO;
import com.renbetro.mall.react.entity.RNPatchDO;
import com.renbetro.mall.react.entity.RNVersionDO;
import com.renbetro.mall.react.util.IOUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedList;

public class RNHotPatchCentre {
    public static final String TAG = RNHotPatchCentre.class.getSimpleName();

    /**
     * Single shared instance; the class keeps its other state on disk and in FileStoreProxy.
     */
    private static RNHotPatchCentre instance = null;

    private RNHotPatchCentre() {

    }

    public static RNHotPatchCentre getInstance() {
        if (instance == null) {
            // Locks only while the instance is missing; the second null check stops two threads
            // that both saw null from each creating one.
            synchronized (RNHotPatchCentre.class) {
                if (instance == null) {
                    instance = new RNHotPatchCentre();
                }
            }
        }
        return instance;
    }

    /**
     * 记录保存bundle版本
     * @param bundleVersion
     */
    private void saveBundleVersion(final int bundleVersion) {
        // Same key that getSavedBundleVersion reads, so this value drives the newer-version test
        // in checkUpdate and the checks in hasValidBundle.
        FileStoreProxy.putInt("RN_BUNDLE_INFO", bundleVersion);
    }

    /**
     * 完成bundle的更新
     * @param updateType 1: 全量bundle, 其他: 补丁
     * @param bundleVersion
     * @param bundleSha1
     * @param patchSha1
     * @param tempDir
     */
    private void applyBundleUpdate(final int updateType, final int bundleVersion, final String bundleSha1,
                                   final String patchSha1, final String tempDir) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                Boolean retVal = false;

                // tempDir must end with a separator, since names are concatenated onto it
                // directly; checkUpdate builds it that way.
                if (1 == updateType) {
                    String newBundlePath = tempDir.concat("assets")
                        .concat(File.separator).concat("index.android.bundle");

                    // The full bundle is installed only if its SHA-1 matches bundleSha1; otherwise
                    // nothing is emitted and only onComplete runs, so the subscriber is not
                    // called.
                    if (new File(newBundlePath).exists() && FileUtil.verifyFileSha1(newBundlePath, bundleSha1)) {
                        FileUtil.copyFile(newBundlePath, getBundlePath());

                        if (new File(tempDir.concat("res")).exists()) {
                            // Resource folders are merged into the bundle folder next to
                            // index.android.bundle, replacing files of the same name.
                            FileUtil.copyDir(tempDir.concat("res"), getBundleDir());
                        }

                        // The version is saved only after the copy, so a failed check leaves the
                        // old version in place.
                        saveBundleVersion(bundleVersion);
                        retVal = true;
                        e.onNext(retVal);
                    }
                } else {
                    String patchPath = tempDir.concat("patch.pat");
                    if (new File(patchPath).exists() && FileUtil.verifyFileSha1(patchPath, patchSha1)) {
                        diff_match_patch dmp = new diff_match_patch();
                        // The patch text is parsed and applied to the text of the currently
                        // installed bundle; the first element of the returned array is the patched
                        // text.
                        Object[] stringObject = dmp.patch_apply((LinkedList)dmp.patch_fromText(FileUtil.readFile(patchPath)),
                                FileUtil.readFile(getBundlePath()));
                        String newBundlePath = tempDir.concat("assets")
                            .concat(File.separator).concat("index.android.bundle");
                        // Creates the assets folder if it is missing, so writeFile can open the
                        // target.
                        if (!new File(newBundlePath).getParentFile().exists()) {
                            new File(newBundlePath).getParentFile().mkdir();
                        }
                        FileUtil.writeFile((String)stringObject[0], newBundlePath);

                        // The patched text must hash to bundleSha1, the SHA-1 of the full new
                        // bundle, so a patch applied to a different base bundle is rejected here.
                        if (new File(newBundlePath).exists() && FileUtil.verifyFileSha1(newBundlePath, bundleSha1)) {
                            FileUtil.copyFile(newBundlePath, getBundlePath());

                            if (new File(tempDir.concat("res")).exists()) {
                                FileUtil.copyDir(tempDir.concat("res"), getBundleDir());
                            }

                            saveBundleVersion(bundleVersion);
                            retVal = true;
                        }
                        // Unlike the full branch, a patch that passed its own check always emits a
                        // result, false when the patched bundle did not verify.
                        e.onNext(retVal);
                    }
                }

                // Completes without emitting when the downloaded file is missing or fails its
                // first check.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Log.e(TAG, "Update End Time : " + System.currentTimeMillis());

                // False means the bundle was not replaced, so the running context is kept.
                if (!aBoolean) {
                    return;
                }

                // Rebuilding only when hasValidBundle passes keeps the host from reloading while
                // getBundleFile would still return null.
                if (hasValidBundle()) {
                    ReactApplicationDelegate.getInstance().getReactNativeHost().getReactInstanceManager()
                        .recreateReactContextInBackground();
                }
            }
        }, new Consumer<Throwable>() {
            // Errors from any step end the chain here without logging or retry.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 解压bundle包
     * @param updateType
     * @param bundleVersion
     * @param bundleSha1
     * @param patchSha1
     * @param bundlePath
     * @param tempDir
     */
    private void unzipBundle(final int updateType, final int bundleVersion, final String bundleSha1,
                             final String patchSha1, final String bundlePath, final String tempDir) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Clears leftovers of an earlier attempt for the same version so they cannot mix
                // with the new files.
                FileUtil.deleteFile(new File(tempDir));
                // IOUtil.unzip reports success as a boolean; false stops the chain in the
                // subscriber.
                boolean ret = IOUtil.unzip(bundlePath, tempDir);
                e.onNext(ret);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    return;
                }

                Log.e(TAG, "Unzip File End Time : " + System.currentTimeMillis());
                Log.e(TAG, "Update Start Time : " + System.currentTimeMillis());

                // Called from the main thread, but applyBundleUpdate moves its own file work onto
                // an io thread.
                applyBundleUpdate(updateType, bundleVersion, bundleSha1, patchSha1, tempDir);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 创建工作目录
     */
    private void createWorkDirs() {
        // Root first, then its subfolders; makeDirs skips folders that already exist.
        FileUtil.makeDirs(getRootDir());
        FileUtil.makeDirs(getDownloadDir());
        FileUtil.makeDirs(getBundleDir());
        FileUtil.makeDirs(getTempDir());
    }

    /**
     * 获取根目录
     * @return
     */
    private String getRootDir() {
        // All working folders live under the app cache dir in a folder named rn.
        return  MallApp.getAppContext().getCacheDir().getAbsolutePath()
                .concat(File.separator).concat("rn");
    }

    /**
     * 下载目录
     * @return
     */
    private String getDownloadDir() {
        return getRootDir().concat(File.separator).concat("download");
    }

    /**
     * bundle目录
     * @return
     */
    private String getBundleDir() {
        return getRootDir().concat(File.separator).concat("bundle");
    }

    /**
     * 解压临时目录
     * @return
     */
    private String getTempDir() {
        return getRootDir().concat(File.separator).concat("temp");
    }

    /**
     * 检测远程更新
     */
    public void checkUpdate(RNVersionDO vp) {
        // Nothing happens without an Android list, with an empty list, or, below, without an entry
        // for this app's version code.
        if (vp == null || vp.getAndroid() == null) {
            return;
        }

        if (vp.getAndroid().size() == 0) {
            return;
        }

        int versionCode = PackageUtil.getVersionCode(MallApp.getAppContext());
        RNBundleDO bundle = null;
        RNPatchDO patch = null;

        // There is no break, so when several entries match the version code the last one wins.
        for (RNBundleDO temp : vp.getAndroid()) {
            if (versionCode == temp.getBuild()) {
                bundle = temp;
            }
        }

        // 0 when nothing has been saved yet, which makes any positive remote version look newer.
        final int localBundleVersion = getSavedBundleVersion();

        if (bundle != null) {
            // Only a strictly newer remote bundle is fetched; for local 365001 and remote 365001
            // this returns.
            if (localBundleVersion >= bundle.getBundleV()) {
                return;
            }

            if (bundle.getPatchs() != null && bundle.getPatchs().size() != 0) {
                for (RNPatchDO temp : bundle.getPatchs()) {
                    // A patch fits when its patchV reads local.remote, for example "365001.365003"
                    // for local 365001 and remote 365003; as above, the last match wins.
                    if ((localBundleVersion + "." + bundle.getBundleV()).equals(temp.getPatchV())) {
                        patch = temp;
                    }
                }
            }

            // 2 means a patch for the installed version was found; 1 means the full bundle is
            // downloaded.
            final int updateType = patch != null ? 2 : 1;
            final String bundleSha1 = bundle.getBundleSha1();
            // Empty for a full update, where applyBundleUpdate does not read it.
            final String patchSha1 = patch != null ? patch.getPatchSha1() : "";
            final int bundleVer = bundle.getBundleV();

            // patch is non-null whenever updateType is 2, so this branch cannot dereference null.
            String url = 1 == updateType ? bundle.getBundleUrl() : patch.getPatchUrl();
            if (StringUtils.isEmpty(url)) {
                return;
            }

            final String bundleUrl = url;
            Log.e(TAG, "Download File Start Time : " + System.currentTimeMillis());
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> e) throws Exception {
                    // Each version downloads into its own folder, emptied first, and the zip is
                    // named after the bundle SHA-1.
                    String downloadDir = getDownloadDir()
                        .concat(File.separator).concat(bundleVer + "");
                    FileUtil.deleteFile(new File(downloadDir));
                    FileUtil.makeDirs(downloadDir);

                    File bundleFile = IOUtil.saveToFile(IOUtil.openUrl(bundleUrl),
                        downloadDir, bundleSha1.concat(".zip"));

                    e.onNext(bundleFile);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    // A missing file ends the update silently.
                    if (file == null) {
                        return;
                    }

                    if (!file.exists()) {
                        return;
                    }

                    Log.e(TAG, "Download File End Time : " + System.currentTimeMillis());
                    Log.e(TAG, "Unzip File Start Time : " + System.currentTimeMillis());

                    // The trailing separator is required because applyBundleUpdate appends names
                    // such as "assets" directly.
                    String tempDirectory = getTempDir()
                        .concat(File.separator).concat(bundleVer + "").concat(File.separator);

                    unzipBundle(updateType, bundleVer, bundleSha1, patchSha1, file.getAbsolutePath(), tempDirectory);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    /**
     * RN bundle初始化
     */
    public void init(final OnRNInitListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "Init Start Time : " + System.currentTimeMillis());
                // The bundle folder is emptied on every init, so each start reinstalls the
                // packaged bundle and drops any earlier hot update.
                FileUtil.deleteFile(new File(getBundleDir()));

                Log.e(TAG, "Init delete Time : " + System.currentTimeMillis());
                createWorkDirs();

                Log.e(TAG, "Init create Time : " + System.currentTimeMillis());
                // The packaged bundle uses the fixed version 365001 for its download and temp
                // folders.
                String downloadDir = getDownloadDir()
                    .concat(File.separator).concat("365001");
                FileUtil.deleteFile(new File(downloadDir));
                FileUtil.makeDirs(downloadDir);
                // Copies the assets folder bundle, which must hold bundle.zip, into the download
                // folder.
                FileUtil.copyAssets(MallApp.getAppContext(), "bundle", downloadDir);

                String tempDir = getTempDir()
                    .concat(File.separator).concat("365001").concat(File.separator);
                // Unzips into temp/365001/ with a trailing separator; the copies below take
                // assets/index.android.bundle and the res folder from there.
                IOUtil.unzip(downloadDir.concat(File.separator)
                    .concat("bundle.zip"), tempDir);

                String newBundlePath = tempDir.concat("assets")
                    .concat(File.separator).concat("index.android.bundle");
                String tempResPath = tempDir.concat("res");
                FileUtil.copyFile(newBundlePath, getBundlePath());
                FileUtil.copyDir(tempResPath, getBundleDir());
                Log.e(TAG, "Init copy Time : " + System.currentTimeMillis());


                // Resets the stored version to 365001, so after each init checkUpdate compares
                // remote versions against the packaged bundle.
                saveBundleVersion(365001);
                Log.e(TAG, "Init update Time : " + System.currentTimeMillis());

                Log.e(TAG, "Init End Time : " + System.currentTimeMillis());
                if (listener != null) {
                    // The listener always runs on the main thread, after every file step above has
                    // returned.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onInit();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     *
     * @return 是否有有效的RN bundle
     */
    public boolean hasValidBundle() {
        boolean ret = false;

        // Passes when a saved version above 365001 exists, or in the PRODUCT environment for any
        // version; for example, a saved 365001 outside PRODUCT gives false, so getBundleFile
        // returns null.
        if (getSavedBundleVersion() > 365001
            || ConfigManager.getInstance(MallApp.getAppContext()).getEnvironment() == ConfigManager.Environment.PRODUCT) {

            // The file must also exist and the version must be at least 365001, which rules out
            // the default 0 from getSavedBundleVersion in PRODUCT.
            if (new File(getBundlePath()).exists()) {
                if (getSavedBundleVersion() >= 365001) {
                    ret = true;
                }
            }
        }

        return ret;
    }

    /**
     * 获取bundle路径
     * @return
     */
    public String getBundlePath() {
        return getBundleDir().concat(File.separator).concat("index.android.bundle");
    }

    /**
     * 给ReactNativeHost的bundle文件: 有有效bundle时为其路径, 否则null(用App内置的bundle)
     * @return
     */
    public String getBundleFile() {
        return hasValidBundle() ? getBundlePath() : null;
    }

    /**
     * 获得本地最新bundle版本
     * @return
     */
    public int getSavedBundleVersion() {
        // Defaults to 0 when no version has been stored yet.
        int curVersionCode = FileStoreProxy.getInt("RN_BUNDLE_INFO", 0);
        return curVersionCode;
    }
}
