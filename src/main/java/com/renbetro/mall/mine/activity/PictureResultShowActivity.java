/*
 * Shows a cropped photo of a card, runs text recognition on it, and uploads the original photo
 * once the user confirms. The crop path, original path and picture type arrive as intent extras
 * keyed by obtainParamKey. onCreate sizes the preview, shows a progress dialog, and compresses the
 * crop before sending it to the recognizer chosen by type. The matching event handler dismisses
 * the dialog and either fills the label or finishes on failure. Confirm uploads the original,
 * compressing it first when it is large; the upload event then posts a TakePictureResultEvent and
 * closes the screen.
 */
package com.renbetro.mall.mine.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.entity.IdcardOcrDO;
import com.renbetro.mall.mine.event.DriverMainOcrEvent;
import com.renbetro.mall.mine.event.DriverSubOcrEvent;
import com.renbetro.mall.mine.event.IDCardBackOcrEvent;
import com.renbetro.mall.mine.event.IDCardOcrEvent;
import com.renbetro.mall.mine.event.OriginFileUploadSuccessEvent;
import com.renbetro.mall.mine.event.TakePictureResultEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureResultShowActivity extends TaoqiActivity {

    @BindView(R.id.iv_picture_result_show)
    TaoqiImageView ivResult;
    @BindView(R.id.tv_picture_result_label)
    TextView tvLabel;
    @Inject
    MineController mineController;

    /**
     * Latest recognition result. Each recognition handler writes it, and it is sent with
     * TakePictureResultEvent after the upload. It stays null until a recognition event arrives.
     */
    IdcardOcrDO ocrResult;

    /**
     * Path of the cropped image, read with key 0 of obtainParamKey. It is used for the preview,
     * for recognition and in the final event.
     */
    private String getBitmap() {
        String string = getIntent().getStringExtra(PictureResultShowActivity.obtainParamKey()[0]);
        return string;
    }

    /**
     * Path of the original photo, read with key 1. Only this file is uploaded on confirm.
     */
    private String getOriginImagePath() {
        String string = getIntent().getStringExtra(PictureResultShowActivity.obtainParamKey()[1]);
        return string;
    }

    private void uploadImage(String path) {

        mineController.uploadOriginFile(path, getPictureType());
    }

    /**
     * Picture type read with key 2, or -1 when the extra is missing. It picks the recognizer and
     * is passed with the upload and with the result event.
     */
    private int getPictureType() {
        int integerExtra = getIntent().getIntExtra(PictureResultShowActivity.obtainParamKey()[2], -1);
        return integerExtra;
    }

    private void showPreview() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只测量不显示
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(getBitmap(), options);
        int screenWidth = DeviceUtils.getScreenWidth(this);
        // Keeps the image's aspect ratio at full screen width. For example, a 3000×4000 image on a
        // 1080-pixel screen gives 4000 × 1080 / 3000 = 1440. The multiplication runs before the
        // division, so integer truncation happens only once.
        int height = options.outHeight * screenWidth / options.outWidth;
        ViewGroup.LayoutParams layoutParams = ivResult.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        ivResult.setLayoutParams(layoutParams);

        LoadImageParams.Builder builder = LoadImageParams.builder();
        // FIT_XY stretches the bitmap to the view, which already has the image's proportions.
        builder.scaleType(ImageView.ScaleType.FIT_XY)
                .imageView(ivResult)
                .url("file://" + getBitmap());
        ImageLoader.getInstance().load(builder.build());
    }

    @OnClick(R.id.btn_picture_result_confirm)
    public void onConfirmClick() {

        // The OriginFileUploadSuccessEvent handler dismisses this dialog.
        StatusDialogUtils.show(this);

        // 8388608 bytes is 8 × 1024 × 1024. Originals of that size or more are compressed first;
        // smaller ones are uploaded unchanged.
        if (new File(getOriginImagePath()).length() >= 8388608L) {

            compressAndUpload(getOriginImagePath(), true);
        } else {

            uploadImage(getOriginImagePath());
        }
    }

    @Keep
    public static String[] obtainParamKey() {

        return new String[]{"cropImagePath", "originImagePath", "type"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture_result_show);

        titleBar.setTitle("识别结果");

        // Without a crop path there is nothing to preview or recognize, so the screen closes with
        // a failure toast.
        if (StringUtils.isEmpty(getBitmap())) {

            ToastUtils.showToast(this, "信息识别失败，请重新拍照识别");
            finish();
            return;
        }

        showPreview();

        // 图片识别
        StatusDialogUtils.show(this, "处理中...");
        // 压缩
        compressAndUpload(getBitmap(), false);
    }

    /**
     * Compresses pathName with Luban and passes the result on: uploadImage when finalUpload is
     * true, uploadByType when it is false. If compression reports an error or throws while
     * starting, that same target gets the uncompressed pathName instead. The flow continues, and
     * the open dialog can still be dismissed by its event.
     */
    private void compressAndUpload(final String pathName, final boolean finalUpload) {

        try {
            Luban.get(MallApp.getAppContext()).load(new File(pathName)).putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {

                            if (finalUpload) {

                                uploadImage(file.getAbsolutePath());
                            } else {

                                uploadByType(file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(Throwable th) {

                            if (finalUpload) {

                                uploadImage(pathName);
                            } else {

                                uploadByType(pathName);
                            }
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();

            if (finalUpload) {

                uploadImage(pathName);
            } else {

                uploadByType(pathName);
            }
        }
    }

    private void uploadByType(String pathName) {

        // Types 1 to 4 each pick a recognizer whose event handler below fills the label. Any other
        // value, including the -1 default, starts no recognition.
        switch (getPictureType()) {
            case 1:
                mineController.recognizeIdcardFace(pathName);
                break;
            case 2:
                mineController.recognizeIdcardBack(pathName);
                break;
            case 3:
                mineController.recognizeDriverMainCard(pathName);
                break;
            case 4:
                mineController.recognizeDriverSubCard(pathName);
                break;
        }
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so they can touch views
     * directly. Each recognition handler dismisses the dialog from onCreate and records the
     * result. It finishes with a toast when the result is null, is not successful, or the response
     * status is not exactly 200.
     */
    public void onEventMainThread(IDCardOcrEvent event) {

        StatusDialogUtils.dismiss();

        ocrResult = event.idcardOcr;

        if (null == ocrResult || !ocrResult.isSuccess() || 200 != event.result.getStatusCode()) {

            ToastUtils.showToast(this, "信息识别失败，请重新拍照识别");
            finish();
            return;
        }

        // The label joins the recognized fields with newlines; sex and nationality share one line.
        String describe = "姓名：" + ocrResult.getName() + "\n" +
                "性别：" + ocrResult.getSex() + "   民族：" + ocrResult.getNationality() + "\n" +
                "出生日期：" + ocrResult.getBirth() + "\n" +
                "住址：" + ocrResult.getAddress() + "\n" +
                "身份证号：" + ocrResult.getNum();
        tvLabel.setText(describe);
    }

    public void onEventMainThread(IDCardBackOcrEvent event) {

        StatusDialogUtils.dismiss();

        ocrResult = event.idcardOcr;

        if (null == ocrResult || !ocrResult.isSuccess() || 200 != event.result.getStatusCode()) {

            ToastUtils.showToast(this, "信息识别失败，请重新拍照识别");
            finish();
            return;
        }

        // Shows the issuing authority and the validity range written as start-end.
        String describe = "签发机关：" + ocrResult.getIssue() + "\n" +
                "有效期限：" + ocrResult.getStart_date() + "-" + ocrResult.getEnd_date();

        tvLabel.setText(describe);
    }

    public void onEventMainThread(DriverMainOcrEvent event) {

        StatusDialogUtils.dismiss();

        ocrResult = event.idcardOcr;

        if (null == ocrResult || !ocrResult.isSuccess() || 200 != event.result.getStatusCode()) {

            ToastUtils.showToast(this, "信息识别失败，请重新拍照识别");
            finish();
            return;
        }

        String describe = "姓名：" + ocrResult.getName() + "\n" +
                "证号：" + ocrResult.getNum() + "\n" +
                "有效起始日期：" + ocrResult.getStart_date() + "\n" +
                "准驾车型：" + ocrResult.getVehicle_type() + "\n" +
                "有效期限：" + ocrResult.getEnd_date();
        tvLabel.setText(describe);
    }

    public void onEventMainThread(DriverSubOcrEvent event) {

        StatusDialogUtils.dismiss();

        ocrResult = event.idcardOcr;

        if (null == ocrResult || !ocrResult.isSuccess() || 200 != event.result.getStatusCode()) {

            ToastUtils.showToast(this, "信息识别失败，请重新拍照识别");
            finish();
            return;
        }

        // Only a success message is shown, though the result is still kept for the final event.
        String describe = "识别成功";
        tvLabel.setText(describe);
    }

    public void onEventMainThread(OriginFileUploadSuccessEvent event) {

        StatusDialogUtils.dismiss();

        // Any status outside 200–299 keeps the screen open with a toast, so the user can confirm
        // again.
        if (event.result.getStatusCode() < 200 || event.result.getStatusCode() >= 300) {

            ToastUtils.showToast(this, "图片上传失败！");
            return;
        }

        // Posts the type, the latest recognition result and the crop path, then closes the screen.
        EventBus.getDefault().post(new TakePictureResultEvent(getPictureType(), ocrResult, getBitmap()));

        finish();
    }
}
