/*
 * Runs a camera screen for photographing one side of an identity card or driving licence, chosen
 * by the "type" extra. Preview frames go from cameraCallback into PreviewCropAreaView, and this
 * activity, as its OnDefaultShowListener, supplies the placeholder image and the screen rect it
 * works in. On the shutter, takePicture takes both the cropped and the full frame from that view,
 * turns portrait bitmaps to landscape and writes them to cache files on a background thread. It
 * then opens PictureResultShowActivity with both paths and the type. The camera and frame
 * rendering run only between onResume and onPause.
 */
package com.renbetro.mall.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.cameraview.CameraView;
import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.crop.PreviewCropAreaView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.mine.event.TakePictureResultEvent;
import com.renbetro.mall.mine.fragment.AlertFragment;
import com.renbetro.mall.router.Router;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VerifyPictureTakeActivity extends TaoqiActivity implements PreviewCropAreaView.OnDefaultShowListener {
  @BindView(R.id.iv_verify_picture_take)
  ImageView ivTake;
  @BindView(R.id.pcv_crop_are)
  PreviewCropAreaView pcvCropArea;
  @BindView(R.id.tv_verify_picture_take_title)
  TextView tvTitle;
  @BindView(R.id.camera)
  CameraView cameraView;
  @BindView(R.id.tv_verify_picture_take_flash)
  TextView tvFlash;
  @BindView(R.id.rel_verify_picture_bottom)
  RelativeLayout relBottom;
  @BindView(R.id.rel_verify_picture)
  RelativeLayout relContainer;
  @BindView(R.id.tv_verify_picture_take_hint)
  TextView           tvHint;
  @BindView(R.id.tv_verify_picture_take_hint_2)
  TextView tvHint2;
  private int      flashMode;
  /**
   * Values handed to CameraView.setFlash; flashMode is an index into this array, starting at 0.
   */
  private static final int[] flashModes = new int[]{3, 1};
  /**
   * 1 and 2 select the identity card sides, 3 and 4 the driving licence pages; any other value
   * leaves title, hint and placeholder unset.
   */
  private int pictureType;
  /**
   * Decoded lazily in getBitmap and kept for later calls.
   */
  private Bitmap placeholderBitmap;

  @Keep
  public static String[] obtainParamKey() {
    // Single intent key read by initParams; index 0 must stay "type".
    return new String[]{"type"};
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verify_picture_take);
    if (titleBar != null) {
      titleBar.setVisibility(View.GONE);
    }
    initParams();
    initViews();
  }

  private void initParams() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    // A missing extra falls back to 1, the identity card portrait side.
    pictureType = intent.getIntExtra(obtainParamKey()[0], 1);
  }

  /**
   * 初始化视图
   */
  private void initViews() {
    cameraView.addCallback(cameraCallback);
    pcvCropArea.setDefaultShowListener(this);
    switch (pictureType) {
      case 3:
        tvTitle.setText("拍摄驾驶证主页");
        tvHint.setText("将驾驶证置于虚线框内，避免卡片反光，确保文字清晰");
        break;
      case 4:
        tvTitle.setText("拍摄驾驶证副页");
        tvHint.setText("将驾驶证置于虚线框内，避免卡片反光，确保文字清晰");

        break;
      case 2:
        tvTitle.setText("拍摄身份证国徽面");
        tvHint.setText("将身份证置于虚线框内，避免卡片反光，确保文字清晰");

        break;
      case 1:
        tvTitle.setText("拍摄身份证人像面");
        tvHint.setText("将身份证置于虚线框内，避免卡片反光，确保文字清晰");

        break;
      default:
        break;
    }
    // The rotated hint is laid out sideways, so its height becomes its horizontal extent when
    // positioned below.
    tvHint2.setRotation(90);
    tvHint2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the position is computed once, after the first layout gives real sizes.
        tvHint2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Example: screen width 1080, hint width 300, height 50, density 3 gives 1080 - 150 - 50 -
        // 15 = 865 px; width/2 is integer division.
        float y=DeviceUtils.getScreenWidth(VerifyPictureTakeActivity.this)-tvHint2.getWidth()/2-tvHint2.getHeight()-getResources().getDisplayMetrics().density * 5.0F;
        tvHint2.setX(y);
      }
    });
  }

  /**
   * 拍摄回调
   */
  private CameraView.Callback cameraCallback = new CameraView.Callback() {
    @Override
    public void onCameraOpened(CameraView cameraView) {
      super.onCameraOpened(cameraView);
    }

    @Override
    public void onCameraClosed(CameraView cameraView) {
      super.onCameraClosed(cameraView);
    }

    @Override
    public void onPreviewFrame(byte[] data, final int width, final int height) {
      super.onPreviewFrame(data, width, height);
      // Every preview frame is fed to the crop view, which is what later lets cropBitmap and
      // getFrameBitmap return images.
      pcvCropArea.setFrame(data, width, height);
    }
  };

  /**
   * 旋转bitmap
   *
   * @param origin 源
   * @param alpha  需要旋转的角度（正值为顺时针旋转）
   */
  public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
    int width = origin.getWidth();
    int height = origin.getHeight();
    Matrix matrix = new Matrix();
    matrix.reset();
    matrix.setRotate(alpha);
    // A rotation of -90 turns the image counter-clockwise, so a 600x900 bitmap comes back as
    // 900x600; filtering is on.
    Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    return newBM;
  }

  @Override
  protected void onResume() {
    super.onResume();
    startCamera();
    if (pcvCropArea != null) {
      pcvCropArea.startRendering();
    }
  }

  @Override
  protected void onPause() {
    if (pcvCropArea != null) {
      // Stops in the reverse order of onResume: rendering first, then the camera.
      pcvCropArea.stop();
    }
    stopCamera();
    super.onPause();
  }

  /**
   * 创建显示相机
   */
  private void startCamera() {
    if (cameraView == null) {
      return;
    }
    try {
      cameraView.start();
    } catch (Exception e) {
      e.printStackTrace();
      // A failure to open the camera, such as a denied permission, is shown as an alert instead of
      // crashing.
      AlertFragment.show(this, getSupportFragmentManager(), "打开相机失败，请检测是否允许相机权限！");
    }
  }

  /**
   * 停止相机
   */
  private void stopCamera() {
    if (cameraView == null) {
      return;
    }
    try {
      cameraView.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnCheckedChanged(R.id.shc_verify_picture_take_auto)
  public void onAutoCropChange(CompoundButton buttonView, boolean isChecked) {
    // Checked means automatic cropping, so the default placeholder outline is hidden and the
    // second hint is shown.
    pcvCropArea.setShowDefault(!isChecked);
    tvHint2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
  }

  /**
   * 点击事件处理
   */
  @OnClick({R.id.tv_verify_picture_take_flash,
      R.id.iv_verify_picture_take,
      R.id.tv_verify_picture_take_cancel
  })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_verify_picture_take_flash:
        if (cameraView != null) {
          // Wraps over the two modes: 0 becomes 1, 1 becomes 0. The label is updated before the
          // camera receives the new mode.
          flashMode = (flashMode + 1) % flashModes.length;
          updateFlashLabel();
          cameraView.setFlash(flashModes[flashMode]);
        }

        break;
      case R.id.iv_verify_picture_take:
        takePicture();
        break;
      case R.id.tv_verify_picture_take_cancel:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Labels follow the index in flashModes: index 0 reads automatic flash, index 1 forced flash.
   */
  private void updateFlashLabel() {
    switch (flashMode) {
      case 0:
        tvFlash.setText("闪光灯自动");
        break;
      case 1:
        tvFlash.setText("强制闪光灯");
        break;
    }
  }

  /**
   * 保存bitmap到file
   */
  private void saveBitmapToFile(Bitmap bitmap, File toSavePictureFile) {
    // Null input writes nothing and recycles nothing.
    if (bitmap == null || toSavePictureFile == null) {
      return;
    }
    if (toSavePictureFile.exists()) {
      toSavePictureFile.delete();
    }
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // The whole JPEG at quality 100 is built in memory before any file is opened.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
    try (FileOutputStream fos = new FileOutputStream(toSavePictureFile)) {
      fos.write(outputStream.toByteArray());
      fos.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Runs even when writing failed, so the caller must not use the bitmap after this call.
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }

  /**
   * 创建需要保存图片的文件
   */
  private File createPictureFile(String type) {
    // Gives a path of the form <external cache>/temp/picture_<type>_<pictureType><millis>.png; the
    // timestamp keeps repeated shots from colliding.
    File savePictureFile = new File(getExternalCacheDir().getAbsolutePath().concat(File.separator)
        .concat("temp").concat(File.separator)
        .
            concat("picture_" + type + "_" + pictureType + System.currentTimeMillis() + ".png"));
    try {
      // Directory creation errors are only printed; the path is returned either way.
      if (!savePictureFile.getParentFile().exists()) {
        savePictureFile.getParentFile().mkdirs();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return savePictureFile;
  }

  /**
   * 拍摄
   */
  private void takePicture() {
    final Bitmap cropBitmap = pcvCropArea.cropBitmap();
    // A null crop means the view found no document in the frame, so nothing is saved and the user
    // keeps scanning.
    if (null == cropBitmap) {
      ToastUtils.showToast(this, "未识别到证件，请继续扫描");
      return;
    }
    final Bitmap originBitmap = pcvCropArea.getFrameBitmap();
    // The progress dialog stays up until the UI-thread callback below dismisses it.
    StatusDialogUtils.show(this);
    new Thread(new Runnable() {
      @Override
      public void run() {

        final File originFile = createPictureFile("origin");
        final File cropFile = createPictureFile("crop");

        int cropWidth = cropBitmap.getWidth();
        int cropHeight = cropBitmap.getHeight();
        Bitmap rotateCrop = null;
        Bitmap rotateOrigin = null;
        // Only portrait bitmaps are rotated; a landscape one is saved as is.
        if (cropWidth < cropHeight) {
          rotateCrop = rotateBitmap(cropBitmap, -90);
        }
        int originWidth = originBitmap.getWidth();
        int originHeight = originBitmap.getHeight();
        if (originWidth < originHeight) {
          rotateOrigin = rotateBitmap(originBitmap, -90);
        }
        // saveBitmapToFile recycles what it is given, which may already be cropBitmap or
        // originBitmap.
        saveBitmapToFile(rotateCrop == null ? cropBitmap : rotateCrop, cropFile);
        saveBitmapToFile(rotateOrigin == null ? originBitmap : rotateOrigin, originFile);

        // The isRecycled checks avoid a second recycle of a bitmap that was saved without
        // rotation.
        if (!cropBitmap.isRecycled()) {
          cropBitmap.recycle();
        }
        if (!originBitmap.isRecycled()) {
          originBitmap.recycle();
        }
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            StatusDialogUtils.dismiss();
            // Both file paths and the type are handed to the result screen on the UI thread.
            Router.open(VerifyPictureTakeActivity.this, PictureResultShowActivity.class, cropFile.getAbsolutePath(), originFile
                .getAbsolutePath(), pictureType);
          }
        });
      }
    }).start();
  }

  @Override
  public Bitmap getBitmap() {
    if (placeholderBitmap == null) {
      switch (pictureType) {
        case 1:
          // An unknown type leaves the field null, so the decode is attempted again on each call.
          placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_qjk_sfz1);
          break;
        case 2:
          placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_qjk_sfz2);

          break;
        case 3:
          placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_qjk_jsz1);
          break;
        case 4:
          placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_qjk_jsz2);
          break;
        default:
          break;
      }
    }

    return placeholderBitmap;
  }

  @Override
  public Rect getRect() {
    // Example: density 2 gives deltaY 80; hint at y 100 with height 40 gives top 220; bottom bar
    // at y 1500 gives bottom 1420.
    int deltaY = ( int ) (40 * getResources().getDisplayMetrics().density);
    // Depends on tvHint and relBottom being laid out already, otherwise their positions are still
    // zero.
    int top = ( int ) tvHint.getY() + tvHint.getHeight() + deltaY;
    int bottom = ( int ) relBottom.getY() - deltaY;
    Rect rect = new Rect();
    rect.left = 0;
    rect.right = DeviceUtils.getScreenWidth(this);
    rect.top = top;
    rect.bottom = bottom;
    return rect;
  }

  public void onEventMainThread(TakePictureResultEvent event) {
    // Closes this camera screen when a TakePictureResultEvent is received.
    finish();
  }

  @Override
  protected boolean isTranslucentStatusBarEnabled() {
    return true;
  }
}
