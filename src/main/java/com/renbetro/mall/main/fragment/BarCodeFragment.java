/*
 * Shows a dialog with a code image built from a content string passed in the fragment arguments,
 * and lets a long press save it as a PNG. show() adds at most one instance per FragmentManager,
 * and onViewCreated builds the bitmap into the shared bitmap field. A long press checks write
 * storage permission; a background thread then writes the bitmap into a barcode folder on external
 * storage and reports back on the UI thread. The writer thread and onDestroyView, which recycles
 * the bitmap, both synchronize on the fragment, so compressing and recycling never overlap.
 */
package com.renbetro.mall.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.main.MediaScanner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BarCodeFragment extends TaoqiDialogFragment {
    @BindView(R.id.iv_bar_code_pic)
    ImageView ivBarCode;
    String content;
    Bitmap bitmap;

    /**
     * If a fragment is already tagged with this class name, the call does nothing.
     */
    public static void show(Context context, FragmentManager fm, String content) {
        Fragment fragment = fm.findFragmentByTag(BarCodeFragment.class.getName());
        if (fragment != null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment bf = Fragment.instantiate(context, BarCodeFragment.class.getName(), bundle);
        transaction.add(bf, BarCodeFragment.class.getName());
        transaction.commitAllowingStateLoss();

    }

    /**
     * Without arguments nothing is built, so bitmap stays null and a later long press saves
     * nothing.
     */
    private void loadBarCode() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        try {
            content = bundle.getString("content");
            Bitmap bittmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            // CodeUtils.createImage gets content, 400, 400 and the icon bitmap. A null result or any
            // exception leaves ivBarCode unset and bitmap possibly null, in which case a later
            // save returns at once.
            bitmap = CodeUtils.createImage(content, 400, 400, bittmp);
            if (bitmap != null) {
                ivBarCode.setImageBitmap(bitmap);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveBarCodeToAlbum() {
        if (bitmap == null) {
            return;
        }

        // The file is written off the UI thread; results come back through runOnUiThread on the
        // activity captured when the thread starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                // If the fragment is detached, the thread ends without any toast.
                if (activity == null) return;
                String directory = Environment.getExternalStorageDirectory().getAbsolutePath()
                        .concat(File.separator).concat("barcode");
                File dir = new File(directory);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String file = buildFileName();

                final File imageFile = new File(dir, file.concat(".png"));
                // An earlier file with the same name is deleted first, so saving the same content
                // again replaces it.
                if (imageFile.exists()) {
                    imageFile.delete();
                }

                try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                    // Holding the fragment lock keeps onDestroyView from recycling the bitmap
                    // mid-compress; if it already ran, bitmap is null, the call throws, and the
                    // generic catch leads to the failure toast. PNG is lossless, so the quality
                    // value 90 has no effect.
                    synchronized (BarCodeFragment.this) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    }
                    stream.flush();
                    stream.close();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StatusDialogUtils.dismiss();
                            MediaScanner mScanner = new MediaScanner(activity);
                            mScanner.scanFiles(new String[]{imageFile.getAbsolutePath()}, new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")});
                            ToastUtils.showToast(activity, "二维码已保存到相册~");

                        }
                    });
                    // Returning here skips the failure toast below, which every caught exception
                    // falls through to.
                    return;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(activity, "二维码保存失败");
                    }
                });
            }
        }).start();

    }

    /**
     * 获取保存的图片-名称
     */
    private String buildFileName() {

        String file = content;
        file = file.replace(":", "");
        file = file.replace(".", "");
        file = file.replace("/", "");
        file = file.replace("&", "");
        file = file.replace("?", "");
        return file;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touch leave the dialog open; the cancel click is what dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

    }

    @OnClick(R.id.iv_bar_code_cancel)
    public void onClick(View v) {
        // The cancel view is the only case; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_bar_code_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bar_code, container, false);
    }

    @Override
    public void onDestroyView() {
        try {
            synchronized (this) {
                // Recycling under the same lock as the writer thread and then nulling the field
                // means a later save returns at once, and a thread already running sees null under
                // the lock.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    public void onEvent(Object o) {

    }

    @OnLongClick(R.id.iv_bar_code_pic)
    public boolean onLongClick() {
        // Saving runs only when the permission check reports true; a refusal shows a toast and
        // stops.
        new PermissionChecker().setContext(getActivity()).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
            @Override
            public void onResult(boolean result) {
                if (!result) {

                    ToastUtils.showToast(getActivity(), "授权拒绝");
                    return;
                }
                saveBarCodeToAlbum();
            }
        });

        // Returning true consumes the long press.
        return true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after the view exists because the bitmap goes straight into ivBarCode.
        loadBarCode();
    }
}
