package com.renbetro.mall.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.mine.event.FaceCheckEvent;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * 人脸采集: takes a picture of the user's face with the camera and hands it to the verification
 * step as a FaceCheckEvent (key "bestImage0", Base64 JPEG). Opened after the camera permission
 * has been granted; cancelling closes the screen without a result.
 */
public class FaceCheckActivity extends TaoqiActivity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra("android.intent.extras.CAMERA_FACING", 1);
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showToast(this, "无法打开相机");
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap face = (resultCode == RESULT_OK && data != null && data.getExtras() != null)
                ? (Bitmap) data.getExtras().get("data") : null;
        if (face != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            EventBus.getDefault().post(new FaceCheckEvent(images));
        }
        finish();
    }

    /**
     * Accepts any event and does nothing with it.
     */
    public void onEvent(Object event) {
    }
}
