/*
 * Prepares share images for an item and sends a chosen subset to the WeChat timeline.
 * loadShareData reads the ShareDO and item id. cacheImagesFrom then downloads each main picture
 * into a per-item cache folder one after another, with each loader callback or save thread
 * starting the next index. After the last one, makeBarcodeImage adds a QR image of the share url
 * on the UI thread, and showSharePics fills the grid and dismisses the progress dialog. picPaths
 * is written by loader callbacks, save threads and the UI thread. The title button adds gallery
 * picks to the grid; the share button copies text and launches the share.
 */
package com.renbetro.mall.main.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoaderProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.main.adapter.MultiPicShareAdapter;
import com.renbetro.mall.main.entity.ShareDO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiPicShareActivity extends TaoqiMultiStatusActivity {
    @BindView(R.id.tv_multi_pic_share)
    TextView tvShare;
    @BindView(R.id.grd_multi_pic_share)
    GridView grdPic;

    /**
     * Item id from the "itemId" extra, 0 when absent. It names both the cache subfolder and the
     * barcode file.
     */
    int itemId;
    /**
     * Absolute paths of cached images in the order they were recorded. showSharePics copies this
     * list into the grid.
     */
    List<String> picPaths = new ArrayList<>();

    /**
     * Share content from the "shareInfo" extra. When it is null nothing is loaded, and the share
     * button only shows a toast.
     */
    ShareDO shareData;
    /**
     * Created in showSharePics and null until the grid is built. Gallery picks that return before
     * then are dropped in onActivityResult.
     */
    MultiPicShareAdapter adapter;

    /**
     * Writes the bitmap off the main thread, then continues the chain with index + 1 on that same
     * thread. A failed write is only logged, and the chain still moves on.
     */
    private void saveBitmapThenNext(final Bitmap bitmap, final File file, final List paths, final int index, final String dirPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // save image
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // PNG is lossless, so Android ignores the quality value 90 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cacheImagesFrom(paths, index + 1, dirPath);
            }
        }).start();
    }

    /**
     * Works through paths one at a time: index selects the url, and each branch calls back with
     * index + 1 after its step. Downloads therefore run in order, and the else branch runs once,
     * after the last item or straight away for a null list.
     */
    private void cacheImagesFrom(final List<String> paths, final int index, final String dirPath) {
        if (null != paths && index < paths.size()) {
            String picUrl = paths.get(index);
            // The file name comes from sanitizeFileName, so an image already cached under the same
            // name is reused without downloading it again.
            String fileName = sanitizeFileName(picUrl).concat(".png");

            final File file = new File(dirPath.concat(File.separator).concat(fileName));
            if (file.exists()) {
                // 存在的话还添加下
                picPaths.add(file.getAbsolutePath());
                // An already cached file recurses directly on the current thread, with no
                // download.
                cacheImagesFrom(paths, index + 1, dirPath);
                return;
            }
            // get image
            ImageLoader.getInstance().load(picUrl, new LoaderProxy.LoaderCallBack<Bitmap>() {
                @Override
                public void onSuccess(Uri uri, Bitmap bitmap) {
                    // The path is recorded before saveBitmapThenNext has written the file.
                    picPaths.add(file.getAbsolutePath());
                    saveBitmapThenNext(bitmap, file, paths, index, dirPath);
                }

                @Override
                public void onCancel(Uri uri) {
                    // Cancelled or failed downloads are skipped and leave no path in picPaths.
                    cacheImagesFrom(paths, index + 1, dirPath);
                }

                @Override
                public void onFailure(Uri uri, Throwable throwable) {
                    cacheImagesFrom(paths, index + 1, dirPath);
                }
            });
        } else {
            // This branch may run on a save thread or in a loader callback, so building the
            // barcode and the grid is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // makeBarcodeImage returns false only when it started its own save thread,
                    // which calls showSharePics itself. In every other case the grid is shown from
                    // here.
                    if (makeBarcodeImage(dirPath)) {
                        showSharePics();
                    }
                }
            });
        }
    }

    /**
     * Adds a QR image of the share url, named "barcode_" plus itemId, to picPaths. It returns true
     * when the caller should show the grid now: no share data, a cached file, a null image or an
     * exception. It returns false when a background write was started that shows the grid when it
     * finishes.
     */
    private boolean makeBarcodeImage(String dirPath) {
        if (null == shareData) {
            return true;
        }

        final String url = shareData.getUrl();
        String fileName = "barcode_" + itemId;
        fileName = fileName.concat(".png");

        final File file = new File(dirPath.concat(File.separator).concat(fileName));
        if (file.exists()) {
            // 存在的话还添加下
            picPaths.add(file.getAbsolutePath());
            return true;
        }

        try {
            // Builds a 400 by 400 pixel image from the url, passing in the app icon bitmap decoded
            // from R.mipmap.icon.
            final Bitmap barcode = CodeUtils.createImage(url,
                    400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
            if (null == barcode) {
                return true;
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        barcode.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appended on the UI thread after the write attempt, then the grid is
                            // built.
                            picPaths.add(file.getAbsolutePath());
                            showSharePics();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Strips ":", ".", "/", "&", "?" and, through the regex, every character outside 0x00-0xff.
     * For example, "a/b.jpg?x=1" becomes "abjpgx=1". On an exception, such as a null url, the
     * current time in milliseconds is used instead.
     */
    private String sanitizeFileName(String url) {
        try {
            return url.replace(":", "").replace(".", "").replace("/", "").replace("&", "").replace("?", "").replaceAll("[^\\x00-\\xff]*", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "" + System.currentTimeMillis();
        }
    }

    public void onEvent(Object obj) {
    }

    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"shareInfo", "itemId"};
    }

    private void initTitleBar2() {
        if (null != titleBar) {
            titleBar.setTitle(getString(R.string.title_select_pic));
            titleBar.getTvRight().setText(R.string.btn_add_pic_from_gallery);
            titleBar.getTvRight().setVisibility(View.VISIBLE);
            titleBar.getTvRight().setTextColor(getResources().getColor(R.color.color_f33131));
            // The right-hand title button opens the gallery picker through pickPictures.
            titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickPictures();
                }
            });
        }
    }

    /**
     * Asks for storage write permission, then opens MultiPicSelectActivity without the camera. It
     * uses mode 1 so the confirm button shows, Integer.MAX_VALUE as the limit, and request code
     * 1000, which onActivityResult checks.
     */
    private void pickPictures() {
        // 存储权限
        new PermissionChecker().setContext(this)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (!result) {
                            ToastUtils.showToast(MultiPicShareActivity.this, "授权拒绝");
                            return;
                        }
                        // 选择图片
                        MultiPicSelectActivity.start(MultiPicShareActivity.this,
                                false,
                                1,
                                Integer.MAX_VALUE,
                                1000);
                    }
                });
    }

    private void loadShareData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        Serializable serializableExtra = intent.getSerializableExtra(obtainParamKey()[0]);
        itemId = intent.getIntExtra(obtainParamKey()[1], 0);
        // Without share data, nothing is cached and no progress dialog is shown.
        if (null == serializableExtra) {
            return;
        }

        shareData = (ShareDO) serializableExtra;
        List<String> mainPics = shareData.getMainPics();
        // Images are cached in the external cache folder under sharePic/<itemId>, so each item
        // keeps its own folder and reopening the page reuses its files.
        String dirPath = getExternalCacheDir().getAbsolutePath()
                .concat("/").concat("sharePic").concat("/").concat("" + itemId);
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The dialog shown here is dismissed in showSharePics once the chain ends.
        StatusDialogUtils.show(this);
        cacheImagesFrom(mainPics, 0, dirPath);
    }

    private void showSharePics() {
        StatusDialogUtils.dismiss();
        // Works on a copy, so reordering for display leaves picPaths in the order the paths were
        // recorded.
        List<String> paths = new ArrayList<>();
        for (String path : picPaths) {
            paths.add(path);
        }

        // 二维码多于5张时放在第5张，否则放在最后一张
        int index = -1;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // The first path containing "barcode_" is taken as the QR image.
            if (path.contains("barcode_")) {
                index = i;
                break;
            }
        }
        // For example, 8 paths with the barcode at index 7 swap it with index 4. Three paths with
        // it at index 0 swap it to index 2. Exactly 5 paths take the else branch, where the last
        // and the fifth slot are the same.
        if (-1 != index) {
            if (paths.size() > 5) {
                Collections.swap(paths, index, 4);
            } else {
                if (index != paths.size() - 1) {
                    Collections.swap(paths, index, paths.size() - 1);
                }
            }
        }

        adapter = new MultiPicShareAdapter(this, paths);
        grdPic.setAdapter(adapter);
    }

    /**
     * Copies the share text to the clipboard, then sends the selected images to the WeChat
     * timeline share screen and closes this page.
     */
    private void shareToWeChat() {
        if (null == shareData) {
            ToastUtils.showToast(this, "未获取到分享内容~");
            return;
        }
        List<String> selectedPics = adapter.getSelectedPics();
        if (selectedPics.size() <= 0) {
            ToastUtils.showToast(this, getString(R.string.hint_please_select_share_pic));
            return;
        }
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String url = shareData.getUrl();
            // 将分享文案放到系统剪贴板里。
            cm.setText(shareData.getInfo().replace("${shortUrl}", url));
            ToastUtils.showToast(this, "车辆信息已复制到剪切板");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A clipboard failure is only logged, and the share still goes ahead.
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");

            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : selectedPics) {
                File file = new File(path);
                // Selected paths whose files no longer exist are skipped.
                if (!file.exists()) continue;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // android 7.0及以上需要给文件提供一个content://uri
                    try {
                        // From Android 7.0, plain file URIs cannot be handed to other apps. Each
                        // image is therefore inserted into the media store and its content URI is
                        // used. A failed insert drops that image.
                        uris.add(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                                file.getAbsolutePath(), file.getName(), null)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    uris.add(Uri.fromFile(file));
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            String url = shareData.getUrl();
            intent.putExtra("Kdescription", shareData.getInfo().replace("${shortUrl}", url));
            startActivity(intent);
            // finish() is reached only when startActivity did not throw.
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // ActivityNotFoundException means no installed app provides the named component, which
            // is reported as WeChat not being installed.
            ToastUtils.showToast(this, "未安装微信~");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加图片
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // Paths returned in MultiPicSelectActivity's "select_result" list.
            ArrayList<String> addResult = data.getStringArrayListExtra("select_result");
            if (null == addResult) {
                return;
            }

            // Picks that come back before the grid exists are dropped.
            if (null == adapter) {
                return;
            }
            adapter.addPics(addResult);
        }
    }

    @OnClick({
            R.id.tv_multi_pic_share,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_multi_pic_share:
                // Records a tracking event before sharing.
                ActionEventUtil.onEventWithTrack(this, "120015");
                shareToWeChat();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_pic_share);

        initTitleBar2();
        // The title bar is set up first, so the gallery button is there even when loadShareData
        // returns early.
        loadShareData();
    }

}
