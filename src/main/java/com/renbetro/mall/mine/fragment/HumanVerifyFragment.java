/*
 * Runs a face verification step: the button checks camera permission and opens FaceCheckActivity,
 * and a later FaceCheckEvent delivers named Base64 images. Those images are written to temporary
 * PNG files and uploaded one at a time over six fixed slots. Each FaceCheckImageUploadEvent drives
 * the next uploadImage call, so faceImages and uploadResult are state shared across these
 * callbacks and are reset when a new FaceCheckEvent arrives. Only the slot-1 response is checked,
 * and its result string becomes the URL in the GotoHumanVerifyEvent posted at the end.
 */
package com.renbetro.mall.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.face.TaoqiFaceCentre;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.activity.FaceCheckActivity;
import com.renbetro.mall.mine.entity.FaceCheckUploadDO;
import com.renbetro.mall.mine.entity.VerifyUrlDO;
import com.renbetro.mall.mine.event.FaceCheckEvent;
import com.renbetro.mall.mine.event.FaceCheckImageUploadEvent;
import com.renbetro.mall.mine.event.GotoHumanVerifyEvent;
import com.renbetro.mall.router.Router;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

public class HumanVerifyFragment extends TaoqiFragment   {

    @Inject LoginController loginController;
    @Inject MineController mineController;

    /**
     * Read from the "entrance" argument; it stays 0 without arguments and is sent with every
     * upload.
     */
    private int entrance;

    /**
     * Maps image names to saved file paths; images whose save returned "" get no entry.
     */
    private Map<String, String> faceImages;
    /**
     * Response of the slot-1 upload; it stays null if slot 1 was skipped, and then no
     * GotoHumanVerifyEvent is posted.
     */
    private FaceCheckUploadDO uploadResult;

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injects the controllers before the base onCreate runs, so they are set before any later
        // callback uses them.
        MallApp.getBeanComponent().inject(this );
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_human_verify, container, false);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports a fixed event code through ActionEventUtil each time the view is created.
        ActionEventUtil.onEvent(getActivity(),"163340");
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        entrance = bundle.getInt("entrance");
    }

    /**
     * Clicks arrive through the debouncing listener set up in HumanVerifyFragment_ViewBinding.
     */
    @OnClick(R.id.btn_human_verify_right_now) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_human_verify_right_now:
                startFaceCheck();
                break;
        }
    }

    public void onEventMainThread(FaceCheckEvent event) {
        // An event without params is ignored before any dialog is shown.
        if (event.faceCheckParams == null) {
            return;
        }

        // The dialog stays up across the whole upload chain and is dismissed only at its end or on
        // a slot-1 failure.
        StatusDialogUtils.show(getActivity());

        Set<Map.Entry<String, String>> set = event.faceCheckParams.entrySet();
        this.faceImages = new HashMap<>();
        // Cleared so a result from an earlier check cannot open the verify page for this one.
        this.uploadResult = null;

        for (Map.Entry<String, String> entry : set) {
            String imagePath = saveBase64Image(entry.getValue());
            if (StringUtils.isNotEmpty(imagePath)) {
                faceImages.put(entry.getKey(), imagePath);
            }
        }

        // Example: with bestImage0 and HeadLeft saved, slot 1 uploads and its event calls
        // uploadImage(2). Slots 2 and 3 are skipped, slot 4 uploads, and its event leads through 5
        // and 6 to 7, which posts the URL.
        uploadImage(1);
    }

    /**
     * 按固定顺序逐张上传人脸图片，缺失的图片跳过；
     * 全部上传后打开认证页面
     */
    private void uploadImage(int index) {


        // Seven is one past the last slot, so reaching it ends the chain.
        if (index >= 7) {
            StatusDialogUtils.dismiss();

            if (uploadResult != null) {
                VerifyUrlDO verifyUrl = new VerifyUrlDO();
                verifyUrl.setOpenOriginal(true);
                verifyUrl.setVerifyUrl(uploadResult.getResult());
                GotoHumanVerifyEvent event = new GotoHumanVerifyEvent(verifyUrl);
                EventBus.getDefault().post(event);
            }
            return;
        }

        String filePath = "";

        switch (index) {
            case 1:
                filePath = faceImages.get("bestImage0");
                break;
            case 2:
                filePath = faceImages.get("Eye");
                break;
            case 3:
                filePath = faceImages.get("HeadRight");
                break;
            case 4:
                filePath = faceImages.get("HeadLeft");
                break;
            case 5:
                filePath = faceImages.get("HeadUp");
                break;
            case 6:
                filePath = faceImages.get("HeadDown");
                break;
        }

        if (StringUtils.isEmpty(filePath)) {
            // Skipping recurses, giving at most six nested calls before reaching 7.
            uploadImage(index + 1);
            return;
        }

        // No next call here; the chain resumes in the FaceCheckImageUploadEvent handler.
        mineController.uploadFaceCheckImage(filePath, index, entrance, getOrderId());
    }

    private String saveBase64Image(String base64Source) {

        if (StringUtils.isEmpty(base64Source)) {
            return "";
        }

        OutputStream out = null;
        String filePath = "";
        File file = createTempImageFile();

        if (file.exists()) {
            file.delete();
        }

        try {

            byte[] bytes = Base64Utils.decode(base64Source, Base64.NO_WRAP);

            out = new FileOutputStream(file);

            out.write(bytes, 0, bytes.length);

            out.flush();
            out.close();

            // The path is set only after a full write, so any IOException leaves "" as the result
            // and the image is dropped from faceImages.
            filePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }

        return filePath;
    }

    public void onEventMainThread(FaceCheckImageUploadEvent event) {
        // Default message, replaced by the result's own message when that is not empty.
        String err = "认证失败";

        if (TextUtils.isEmpty(event.result.getMessage())) {

        } else {
            err = event.result.getMessage();
        }

        // Only slot 1 is checked; a failure there dismisses the dialog and stops the chain, while
        // any other slot advances whatever its outcome.
        if (1 == event.index) {
            // A missing body or a non-200 status shows a toast; a 200 whose uploadDO is not a
            // success shows an alert with the server msg, or err if that is empty.
            if (event.uploadDO == null || 200 != event.result.getStatusCode()) {
                StatusDialogUtils.dismiss();
                ToastUtils.showToast(getActivity(), err);
                return;
            }

            if (!event.uploadDO.isSuccess()) {
                StatusDialogUtils.dismiss();
                AlertFragment.show(getActivity(), getChildFragmentManager(),
                        !TextUtils.isEmpty(event.uploadDO.getMsg()) ? event.uploadDO.getMsg()
                                : err);
                return;
            }

            uploadResult = event.uploadDO;
        }

        uploadImage(event.index + 1);
    }

    private int getOrderId() {

        Bundle bundle = getArguments();

        if (null != bundle) {
            // Bundle.getInt yields 0 for an absent key, the same as having no arguments.
            return bundle.getInt("orderId");
        }

        return 0;
    }

    private void startFaceCheck() {
        // Resets TaoqiFaceCentre before each new check starts.
        TaoqiFaceCentre.getInstance().reset();

        final Activity activity = getActivity();

        if (activity == null) {
            // A detached fragment has no activity, so nothing is opened.
            return;
        }

        new PermissionChecker().setContext(activity)
                .addPermission(Manifest.permission.CAMERA)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            // The captured images come back later through FaceCheckEvent.
                            Router.open(activity, FaceCheckActivity.class);
                        } else {
                            ToastUtils.showToast(activity, "授权拒绝");
                        }
                    }
                });
    }

    /**
     * 在外部缓存的 temp 目录下生成以时间戳命名的 png 临时文件
     *
     * @return 该临时文件
     */
    private File createTempImageFile() {
        // A timestamp plus a random UUID keeps names distinct even for images saved in the same
        // millisecond.
        File file = new File(getActivity().getExternalCacheDir()
                        .getAbsolutePath()
                        .concat(File.separator)
                        .concat("temp")
                        .concat(File.separator)
                        .concat("picture_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".png"));

        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }
}
