/*
 * Runs an identity-verification screen where the user photographs an ID card (front and back) and
 * a driver's licence (main and sub page), and types a licence file number and a bank card number.
 * The "showType" argument picks which sections show, which of the four photo slots must be filled
 * before submit is enabled, and which controller call submitVerify makes. Photos come from
 * VerifyPictureTakeActivity. Those results, and the results of the controller calls, arrive as
 * EventBus events handled by the onEventMainThread overloads, which fill the shared slot arrays
 * and OCR objects or report the outcome.
 */
package com.renbetro.mall.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.activity.VerifyPictureTakeActivity;
import com.renbetro.mall.mine.entity.IdcardOcrDO;
import com.renbetro.mall.mine.event.GotoHumanVerifyEvent;
import com.renbetro.mall.mine.event.SellerUploadAdditionalDriverCardEvent;
import com.renbetro.mall.mine.event.TakePictureResultEvent;
import com.renbetro.mall.mine.event.VerifyUserIsInBlackEvent;
import com.renbetro.mall.mine.view.IVerifyUserView;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.router.Router;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class IDCardVerifyFragment extends TaoqiFragment {
    /**
     * Reference ratio for the photo previews: height = width * 198 / 282, applied in
     * adjustImageSize.
     */
    private static final int IMAGE_HEIGHT = 198;
    private static final int IMAGE_WIDTH = 282;

    @BindView(R.id.btn_idcard_verify) Button btnSubmit;

    @BindView(R.id.et_driver_license_file_num) EditText etDriverFileNum;

    @BindView(R.id.et_bankcard_num) EditText etIdcardNum;

    @BindView(R.id.iv_idcard_verify_3) TaoqiImageView ivDriverMain;

    @BindView(R.id.iv_idcard_verify_4) TaoqiImageView ivDriverSub;

    @BindView(R.id.iv_idcard_verify_fail_3) ImageView ivFailDriverMain;

    @BindView(R.id.iv_idcard_verify_fail_4) ImageView ivFailDriverSub;

    @BindView(R.id.iv_idcard_verify_fail_2) ImageView ivFailIdcardBack;

    @BindView(R.id.iv_idcard_verify_fail_1) ImageView ivFailIdcardFace;

    @BindView(R.id.iv_idcard_verify_2) TaoqiImageView ivIdcardBack;

    @BindView(R.id.iv_idcard_verify_1) TaoqiImageView ivIdcardFace;

    @BindView(R.id.lin_idcard_driver_card) LinearLayout linDriverCard;

    @BindView(R.id.lin_idcard_num) LinearLayout linIdcardNum;

    @BindView(R.id.ll_bankcard_num) LinearLayout llBankcardNum;

    @BindView(R.id.ll_driver_license_num) LinearLayout llDriverLicenceNum;

    @BindView(R.id.ll_user_authorization) LinearLayout llUserAuthorization;

    @BindView(R.id.tv_idcard_verify_im) TextView tvIM;

    /**
     * The three arrays share slot indexes: 0 ID front, 1 ID back, 2 licence main, 3 licence sub,
     * which is the picture type minus one. uploadFlags entries stay null until a photo arrives,
     * and updateSubmitState reads null as not uploaded.
     */
    private String[] imagePaths = new String[4];
    private String[] imageUrls = new String[4];
    private Boolean[] uploadFlags = new Boolean[4];

    @Inject LoginController loginController;

    @Inject MineController mineController;

    /**
     * Set from the type 1 (ID front) photo's OCR result; it gets the bank card number in showType
     * 1 and supplies the name and number for the contract URL.
     */
    private IdcardOcrDO idCardInfo;

    /**
     * Set from the type 3 (licence main) photo's OCR result; it gets the licence file number, and
     * in showType 3 the bank card number, before submission.
     */
    private IdcardOcrDO driverCardInfo;

    /**
     * Each of these four handlers opens the full-screen viewer on its slot's local file and does
     * nothing until that slot has a photo.
     */
    @OnClick(R.id.iv_idcard_verify_3)
    public void browserDriverMainClick() {
        if (StringUtils.isEmpty(imagePaths[2])) return;
        Router.open(getActivity(), ImageBrowserActivity.class, new Object[] { "file://"+imagePaths[2] });
    }

    @OnClick(R.id.iv_idcard_verify_4)
    public void browserDriverSubClick() {
        if (StringUtils.isEmpty(imagePaths[3])) return;
        Router.open(getActivity(), ImageBrowserActivity.class, new Object[] { "file://"+imagePaths[3] });
    }

    @OnClick(R.id.iv_idcard_verify_2)
    public void browserIDCardBackClick() {
        if (StringUtils.isEmpty(imagePaths[1])) return;
        Router.open(getActivity(), ImageBrowserActivity.class, new Object[] { "file://"+imagePaths[1] });
    }

    @OnClick(R.id.iv_idcard_verify_1)
    public void browserIDCardFaceClick() {
        if (StringUtils.isEmpty(imagePaths[0])) return;
        Router.open(getActivity(), ImageBrowserActivity.class, new Object[] { "file://"+imagePaths[0] });
    }

    /**
     * Accepts 15 to 30 characters inclusive and toasts the reason otherwise, so 14 digits fail and
     * 16 pass. Only the length is checked, not the characters.
     */
    private boolean checkBankCardNum(String content) {
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(getActivity(), "银行卡号不能为空");
            return false;
        } else {
            int bankLength = content.length();
            if (bankLength < 15 || bankLength > 30) {
                ToastUtils.showToast(getActivity(), "银行卡号应该介于15~30位之间");
                return false;
            }
        }
        return true;
    }

    /**
     * Succeeds only for length 10 or 12, and as a side effect writes the value into
     * driverCardInfo. It returns false with no toast when no licence OCR result has arrived yet.
     */
    private boolean checkDriverLicenseNum(String content) {
        if (driverCardInfo == null) return false;
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(getActivity(), "驾驶证档案号不能为空");
            return false;
        } else {
            int length = content.length();
            if (length == 10 || length == 12) {
                driverCardInfo.setDriverLicenseFileNo(content);
                return true;
            } else {
                ToastUtils.showToast(getActivity(), "请填写正确的驾驶证档案编号");
            }
        }
        return false;
    }

    /**
     * With no arguments these getters fall back to entrance 1, orderId 0 and showType 1. A Bundle
     * that lacks the key makes getInt return 0 instead, and showType 0 matches no case in the
     * switches below.
     */
    private int getEntrance() {
        Bundle args = getArguments();
        if (args != null) return args.getInt("entrance");
        return 1;
    }

    private int getOrderId() {
        Bundle args = getArguments();
        if (args != null) return args.getInt("orderId");
        return 0;
    }

    private int getShowType() {
        Bundle args = getArguments();
        if (args != null) return args.getInt("showType");
        return 1;
    }

    /**
     * Colours each match of the keyword in tvIM's text with color_f33131, using a span whose
     * onClick is empty; onIMClick handles taps on the whole TextView. The keyword is compiled as a
     * regex, so metacharacters added to it would change what matches.
     */
    private void highlightServiceLink() {
        String[] keywords={ "请联系在线客服 >>" };
        String content = tvIM.getText().toString().trim();
        SpannableString spannableString = new SpannableString(content);
        final int color = getResources().getColor(R.color.color_f33131);
        for (int i = 0; i < keywords.length; i++) {
            Pattern p = Pattern.compile(keywords[i]);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                ClickableSpan clickableSpan = new ClickableSpan(){

                    @Override
                    public void onClick(View widget) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                    }
                };
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvIM.setText(spannableString);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_idcard_verify, container, false);
    }

    /**
     * Injection runs before super.onCreate, so both controllers are already set while the base
     * class's onCreate executes.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Sections are laid out before the first updateSubmitState pass, which disables submit because
     * no slot flag is set yet.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionEventUtil.onEvent(getActivity(), "163330");
        etIdcardNum.clearFocus();
        updateSectionVisibility();
        updateSubmitState();
        highlightServiceLink();
    }

    @OnClick(R.id.iv_driver_example)
    public void onDriverExampleClick() {
        ShowIdcardExampleFragment.show(getActivity(), getChildFragmentManager(), 1);
    }

    @OnClick(R.id.iv_driver_license_num_example)
    public void onDriverLicenseNumExampleClick() {
        ShowDriverLicenseFragment.show(getActivity(), getActivity().getSupportFragmentManager());
    }

    /**
     * Dismisses the progress dialog shown by submitVerify. A null result stops there. On status
     * 200 the host activity is asked to show step 2, and that activity must implement
     * IVerifyUserView or the cast throws. Any other status shows the server message, or a fallback
     * when the message is empty.
     */
    public void onEventMainThread(SellerUploadAdditionalDriverCardEvent event) {
        StatusDialogUtils.dismiss();
        if (event.result == null)
            return;

        if (event.result.getStatusCode() == 200)
            ((IVerifyUserView) getActivity()).showVerifyStep(2);
        else
            ToastUtils.showToast(getActivity(), StringUtils.isEmpty(event.result.getMessage()) ? "驾驶证上传失败！" : event.result.getMessage());
    }

    /**
     * Every preview loads at 150x90 centre-crop from the local file path. Types 1 to 4 fill slots
     * 0 to 3, and types 1 and 3 also replace the stored OCR object. After the slot is marked,
     * updateSubmitState re-evaluates the button.
     */
    public void onEventMainThread(TakePictureResultEvent event) {
        LoadImageParams.Builder builder = LoadImageParams.builder();
        builder.scaleType(ImageView.ScaleType.CENTER_CROP)
            .width(150)
            .height(90)
            .url("file://"+event.imagePath);
        switch (event.type) {
            case 1:
                idCardInfo = event.idcardOcr;
                builder.imageView(ivIdcardFace);
                imagePaths[0] = event.imagePath;
                uploadFlags[0] = true;
                break;
            case 2:
                builder.imageView(ivIdcardBack);
                imagePaths[1] = event.imagePath;
                uploadFlags[1] = true;
                break;
            case 3:
                builder.imageView(ivDriverMain);
                driverCardInfo = event.idcardOcr;
                imagePaths[2] = event.imagePath;
                uploadFlags[2] = true;
                break;
            case 4:
                builder.imageView(ivDriverSub);
                imagePaths[3] = event.imagePath;
                uploadFlags[3] = true;
                break;
        }
        ImageLoader.getInstance().load(builder.build());
        updateSubmitState();
    }

    /**
     * Only a 200 status with a verifyUrl whose isCertificate is true moves on, by posting
     * GotoHumanVerifyEvent. Every other outcome toasts the server message, or a fallback when it
     * is empty.
     */
    public void onEventMainThread(final VerifyUserIsInBlackEvent event) {
        StatusDialogUtils.dismiss();
        if (event.verifyUrl != null && event.result.getStatusCode() == 200) {
            if (!event.verifyUrl.isCertificate()) {
                ToastUtils.showToast(getActivity(),event.result == null || StringUtils.isEmpty(event.result.getMessage())
                    ? "提交失败，请检查上传信息是否有误！": event.result.getMessage());
            } else {
                EventBus.getDefault().post(new GotoHumanVerifyEvent(event.verifyUrl));
            }
        } else {
            ToastUtils.showToast(getActivity(),event.result == null || StringUtils.isEmpty(event.result.getMessage())
                ? "提交失败，请检查上传信息是否有误！": event.result.getMessage());
        }
    }

    @OnClick(R.id.iv_idcard_example)
    public void onIDCardExampleClick() {
        ShowIdcardExampleFragment.show(getActivity(), getChildFragmentManager(), 0);
    }

    @OnClick(R.id.tv_idcard_verify_im)
    public void onIMClick() {
        Router.open(getActivity(), CustomServiceActivity.class);
    }

    @OnClick(R.id.btn_idcard_verify)
    public void onSubmitClick() {
        ActionEventUtil.onEventWithTrack(getActivity(), "160303");
        submitVerify();
    }

    @OnClick(R.id.ll_user_authorization)
    public void onUserAuthorizationClick() {
        // 获取合同url
        String tempUrl = "";
        // The contract URL template gets the user id, the URL-encoded OCR name and the OCR number.
        // If the name or the number is missing, both are sent as empty strings.
        if(idCardInfo != null && StringUtils.isNotEmpty(idCardInfo.getName())
                && StringUtils.isNotEmpty(idCardInfo.getNum())) {
            tempUrl = String.format(API.GET_CONTRACT_URL.getUrl(),
                    loginController.getCurrentUser().getUserId(),
                    URLEncoder.encode(idCardInfo.getName()), idCardInfo.getNum());
        } else {
            tempUrl = String.format(API.GET_CONTRACT_URL.getUrl(),
                    loginController.getCurrentUser().getUserId(),
                    "", "");
        }
        Intent intent = new Intent();
        intent.putExtra("url", tempUrl);
        intent.setClass(getActivity(), WebDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_driver_main_picture_take)
    public void driverCardMainPictureTakeClick() {
        startPictureTake(3);
    }

    @OnClick(R.id.iv_driver_sub_picture_take)
    public void driverCardSubPictureTakeClick() {
        startPictureTake(4);
    }

    @OnClick(R.id.iv_id_card_back_picture_take)
    public void idCardBackPictureTakeClick() {
        startPictureTake(2);
    }

    @OnClick(R.id.iv_id_card_cover_picture_take)
    public void idCardFacePictureTakeClick() {
        startPictureTake(1);
    }

    /**
     * The activity is captured before the asynchronous permission check, so the callback keeps a
     * non-null reference even if getActivity later returns null. The type uses the same numbering
     * as the cases in onEventMainThread(TakePictureResultEvent).
     */
    private void startPictureTake(final int type) {
        final Activity activity = getActivity();
        if (activity == null) return;

        new PermissionChecker().setContext(activity)
                .addPermission(Manifest.permission.CAMERA)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            Router.open(activity, VerifyPictureTakeActivity.class, type);
                        } else {
                            ToastUtils.showToast(activity, "授权拒绝");
                        }
                    }
                });
    }

    /**
     * showType 1 shows every section, 2 only the ID number section, and 3 the licence and bank
     * sections without the ID section and the authorization row. Views a case doesn't touch keep
     * their layout visibility.
     */
    private void updateSectionVisibility() {
        switch (getShowType()) {
            case 2:
                llBankcardNum.setVisibility(View.GONE);
                llDriverLicenceNum.setVisibility(View.GONE);
                linIdcardNum.setVisibility(View.VISIBLE);
                linDriverCard.setVisibility(View.GONE);
                break;
            case 1:
                llBankcardNum.setVisibility(View.VISIBLE);
                llDriverLicenceNum.setVisibility(View.VISIBLE);
                linIdcardNum.setVisibility(View.VISIBLE);
                linDriverCard.setVisibility(View.VISIBLE);
                break;
            case 3:
                llBankcardNum.setVisibility(View.VISIBLE);
                llDriverLicenceNum.setVisibility(View.VISIBLE);
                linIdcardNum.setVisibility(View.GONE);
                linDriverCard.setVisibility(View.VISIBLE);
                llUserAuthorization.setVisibility(View.GONE);
                break;
        }
        // Measured widths exist only after layout, so a one-shot global layout listener resizes
        // the four previews and removes itself first, so later layouts don't repeat the resize.
        ivDriverSub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivDriverSub.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivDriverSub.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adjustImageSize(ivDriverMain);
                adjustImageSize(ivDriverSub);
                adjustImageSize(ivIdcardBack);
                adjustImageSize(ivIdcardFace);
            }
        });
    }

    /**
     * Height follows the 282:198 ratio with integer division. A measured width of 300 gives
     * 300*198/282 = 59400/282 = 210 after truncation.
     */
    private void adjustImageSize(ImageView imageView){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        int imageWidth = imageView.getMeasuredWidth();
        int imageHeight = imageWidth*IMAGE_HEIGHT/IMAGE_WIDTH;
        params.weight= imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);
    }

    /**
     * ready starts true and ANDs in each required slot, with null counting as false. showType 1
     * needs slots 0 to 3, 3 needs slots 2 and 3, and 2 needs slots 0 and 1. For example, showType
     * 3 with only the licence main photo gives false. A showType that matches no case leaves the
     * button enabled.
     */
    private void updateSubmitState() {
        boolean ready = true;
        switch(getShowType()) {
            case 1:
                for (int i = 0; i < imagePaths.length; i++) {
                    ready &= (uploadFlags[i] == null ? false : uploadFlags[i]);
                }
                break;
            case 3:
                for (int i = 2; i < imagePaths.length; i++) {
                    ready &= (uploadFlags[i] == null ? false : uploadFlags[i]);
                }
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    ready &= (uploadFlags[i] == null ? false : uploadFlags[i]);
                }
                break;
        }
        btnSubmit.setEnabled(ready);
    }

    /**
     * showType 1 validates the licence file number, then the bank card number, and stops at the
     * first failure. It then stores the bank number on idCardInfo and calls verifyUserInBlack.
     * showType 3 runs the same checks but stores the number on driverCardInfo and calls
     * uploadAdditionalDriverCard. showType 2 calls verifyUserInBlack with no field checks. Each
     * path shows the progress dialog that the event handlers above dismiss.
     */
    private void submitVerify() {
        switch (getShowType()) {
            case 1:
                String licenseNums = etDriverFileNum.getText().toString();

                // checkDriverLicenseNum also writes the file number into driverCardInfo, so the
                // object passed below carries it.
                if (!checkDriverLicenseNum(licenseNums)) return;

                String idcardNum = etIdcardNum.getText().toString().trim();

                if (!checkBankCardNum(idcardNum)) return;

                idCardInfo.setBankCard(idcardNum);

                StatusDialogUtils.show(getActivity());
                mineController.verifyUserInBlack(getEntrance(), getOrderId(),
                        driverCardInfo, idCardInfo);

                break;
            case 3:
                String licenseNum = etDriverFileNum.getText().toString();

                if (!checkDriverLicenseNum(licenseNum)) return;

                String bankCardNum = etIdcardNum.getText().toString().trim();

                if (!checkBankCardNum(bankCardNum)) return;

                driverCardInfo.setBankCard(bankCardNum);

                StatusDialogUtils.show(getActivity());

                mineController.uploadAdditionalDriverCard(driverCardInfo);
                break;
            case 2:
                StatusDialogUtils.show(getActivity());
                mineController.verifyUserInBlack(getEntrance(), getOrderId(),
                        driverCardInfo, idCardInfo);
                break;
        }
    }
}
