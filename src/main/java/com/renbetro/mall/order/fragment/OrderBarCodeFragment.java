/*
 * Shows an order's lease plan as a dialog with a scannable code, and lets the user save the
 * dialog's content as an image in the gallery. The order data arrives as JSON in the "param" query
 * parameter of a Uri argument. onViewCreated parses it, hides the code image until a short link is
 * available, fills the text views, and asks LoginController for a short link to a detail page.
 * onEventMainThread then draws the code from the short link, or from the long URL if there is
 * none. Saving first checks the storage permission, captures the container view into a bitmap,
 * writes a PNG on a worker thread, and then registers the file with the gallery on the UI thread.
 */
package com.renbetro.mall.order.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.event.ShortUrlEvent;
import com.renbetro.mall.order.entity.OrderBarcodeDO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * A dialog fragment; loginController is filled by member injection in onCreate, and barcodeData is
 * set by parseArguments before bindData and the save path read it.
 */
public class OrderBarCodeFragment extends TaoqiDialogFragment {

    @BindView(R.id.lin_order_barcode_container)
    LinearLayout linContainer;

    @BindView(R.id.tv_order_barcode_title)
    TextView tvTitle;

    @BindView(R.id.tv_order_barcode_sub_title)
    TextView tvSubTitle;

    @BindView(R.id.tv_order_barcode_payment)
    TextView tvPayment;

    @BindView(R.id.tv_order_barcode_down_payment)
    TextView tvDownPayment;

    @BindView(R.id.tv_order_barcode_month_payment)
    TextView tvMonthPayment;

    @BindView(R.id.tv_order_barcode_month)
    TextView tvMonth;

    @BindView(R.id.iv_order_barcode_background)
    TaoqiImageView ivBackground;

    @BindView(R.id.iv_order_barcode_barcode)
    ImageView ivQRCode;

    @BindView(R.id.rel_order_barcode_seller)
    RelativeLayout relSeller;

    @BindView(R.id.tv_order_barcode_seller)
    TextView tvSeller;

    @BindView(R.id.tv_order_barcode_phone)
    TextView tvPhone;

    @Inject
    LoginController loginController;

    /**
     * Parsed from the Uri argument. Stays null if the JSON is missing or malformed, and bindData
     * dismisses the dialog in that case.
     */
    private OrderBarcodeDO barcodeData;

    /**
     * Returns the part of source that comes before the first match of target, or source unchanged
     * when either string is empty, when target is missing or starts at index 0, or when it begins
     * at the last character. For example, source "Sedan X1" with target "X1" gives index 6, which
     * is below 7, so the result is "Sedan ".
     */
    private String truncateBefore(String source, String target) {

        if (StringUtils.isEmpty(source)
                ) {
            return source;
        }

        if (StringUtils.isEmpty(target)
                ) {
            return source;
        }

        int startIndex = source.indexOf(target);
        // An index of 0 would give an empty title, and -1 means no match, so both keep the full
        // source.
        if (startIndex <= 0
                ) {
            return source;
        }

        if (startIndex >= source.length() - 1
                ) {
            return source;
        }

        return source.substring(0, startIndex);
    }

    /**
     * Builds the fragment from the class name with the given bundle as its arguments, and adds it
     * without a container under its class name as the tag. Committing with state loss allowed
     * means a call made after the host saved its state will not throw, but the dialog may not come
     * back after the host is recreated.
     */
    public static void show(Context appCompatActivity, FragmentManager fragmentManager, Bundle bundle) {
        Fragment fragment = Fragment.instantiate(appCompatActivity, OrderBarCodeFragment.class.getName(), bundle);
        fragmentManager.beginTransaction().add(fragment, OrderBarCodeFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Does nothing once the fragment has detached. Otherwise it inserts the PNG into MediaStore
     * images under the file's name, then broadcasts a media scan for the same path. A missing file
     * is only printed, and the scan broadcast is still sent.
     */
    private void saveToGallery(File file) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        //保存图片
        try {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * Only starts the request. The resulting link reaches this fragment through onEventMainThread.
     */
    private void requestShortUrl(String url) {
        loginController.obtainShortUrl(url);
    }

    /**
     * Saving writes to external storage, so WRITE_EXTERNAL_STORAGE is checked or requested first.
     * If access is refused, a toast is shown and the dialog stays open.
     */
    private void checkPermissionAndSave() {

        final Context activity = getActivity();
        if (activity == null) {
            return;
        }

        new PermissionChecker()
                .setContext(activity)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {

                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted
                                ) {
                            saveBarcodeImage();
                        } else {
                            ToastUtils.showToast(activity, "授权拒绝");
                        }
                    }

                });
    }

    /**
     * Save goes through the permission check. Cancel dismisses with state loss allowed, so it is
     * not rejected after the host's state is saved.
     */
    @OnClick({R.id.tv_order_barcode_save, R.id.tv_order_barcode_cancel})
    public void onClick(final View view) {

        switch (view.getId()) {
            case R.id.tv_order_barcode_save:
                checkPermissionAndSave();
                break;
            case R.id.tv_order_barcode_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Each failure path dismisses the dialog, but onViewCreated still goes on to bindData.
     * bindData's own null checks are what stop the views from being filled with missing data.
     */
    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismissAllowingStateLoss();
            return;
        }

        Uri uri = arguments.getParcelable("uri");
        if (uri == null) {
            dismissAllowingStateLoss();
            return;
        }

        try {
            // Any parse error is caught and printed, so barcodeData simply stays null.
            String barcodeData = uri.getQueryParameter("param");
            this.barcodeData = JSON.parseObject(barcodeData, OrderBarcodeDO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (barcodeData == null
                ) {
            dismissAllowingStateLoss();
            return;
        }
    }

    /**
     * Hides the code image until the short-link event supplies a bitmap. It then waits for the
     * first layout pass, when the background's measured width is known, to set its height from
     * that width.
     */
    private void adjustBackgroundHeight() {
        ivQRCode.setVisibility(View.GONE);
        ivBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener right away makes the resize run only once. Without this,
                // setLayoutParams would trigger another layout and call the listener again.
                ivBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ivBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivBackground.getLayoutParams();
                int width = ivBackground.getMeasuredWidth();
                // Integer arithmetic that rounds down. For example, a width of 1000 gives 1000 *
                // 288 / 691 = 416.
                int height = width * 288 / 691;
                linearParams.width = width;
                linearParams.height = height;
                ivBackground.setLayoutParams(linearParams);
            }
        });
    }

    /**
     * Needs the car item and the current lease plan, and dismisses the dialog if either is absent.
     * The four figure views each get an amount from AppUtils.formatRatio with 100L, followed by a
     * unit and a caption on a second line.
     */
    private void bindData() {

        if (barcodeData == null
                || barcodeData.getCarItem() == null
                || barcodeData.getCurLeasePlan() == null
                ) {
            dismissAllowingStateLoss();
            return;
        }

        // The title is the car name with everything from the car type name onward removed. The
        // subtitle then shows the type name itself.
        tvTitle.setText(truncateBefore(barcodeData.getCarItem().getName(),
                barcodeData.getCarItem().getCarTypeName()));
        tvSubTitle.setText(barcodeData.getCarItem().getCarTypeName());
        tvPayment.setText(AppUtils.formatRatio(barcodeData.getDeliveryAmount(), 100L)
                + "元");
        tvDownPayment.setText(AppUtils.formatRatio(barcodeData.getCurLeasePlan().getDownPayment(), 100L)
                + "元"
                + "\n"
                + "首付");
        tvMonthPayment.setText(AppUtils.formatRatio(barcodeData.getCurLeasePlan().getMonthlyPayment(), 100L)
                + "元"
                + "\n"
                + "月供");
        tvMonth.setText(barcodeData.getCurLeasePlan().getMonth()
                + "期"
                + "\n"
                + "期数");

        String backgroundUrl = barcodeData.getCarItem().getFeedsPicUrl();
        // The background is loaded only when a picture URL exists. Otherwise it stays as the
        // layout defines it.
        if (StringUtils.isNotEmpty(backgroundUrl)) {
            LoadImageParams params = LoadImageParams.builder().imageView(ivBackground)
                    .scaleType(ImageView.ScaleType.CENTER_CROP).url(backgroundUrl).build();
            ImageLoader.getInstance().load(
                    params
            );
        }

        // The current user's id fills both the userId and the sellId slots of the detail URL.
        // Besides these, the lease plan id, its month count, its item id and the sku id are placed
        // into the query in that order.
        long userId = loginController.getCurrentUser().getUserId();
        String detailUrl = String.format(
                API.DETAIL_V2.getUrl().concat("?userId=%1$s&leasePlanId=%2$s&sellId=%3$s&month=%4$s&id=%5$s&skuId=%6$s")

                , userId
                , barcodeData.getCurLeasePlan().getId()
                , userId
                , barcodeData.getCurLeasePlan().getMonth()
                , barcodeData.getCurLeasePlan().getItemId()
                , barcodeData.getSkuId()
        );

        // The code image is not drawn here. It appears only when the ShortUrlEvent handled by
        // onEventMainThread comes back.
        requestShortUrl(detailUrl);

        // The seller name falls back from employee name to real name to nickname. If all three are
        // empty, the whole seller row with its phone number is hidden.
        String employeeName = loginController.getCurrentUser().getEmployeeName();
        if (StringUtils.isEmpty(employeeName)
                ) {
            employeeName = loginController.getCurrentUser().getRealName();
        }

        if (StringUtils.isEmpty(employeeName)
                ) {
            employeeName = loginController.getCurrentUser().getNickName();
        }

        if (StringUtils.isEmpty(employeeName)
                ) {
            relSeller.setVisibility(View.GONE);
        } else {
            relSeller.setVisibility(View.VISIBLE);
            tvSeller.setText("推广员：" + employeeName);
            tvPhone.setText("电话：" + loginController.getCurrentUser().getPhoneNum());
        }
    }

    /**
     * Joins the plan's down payment, month count, monthly payment, plan id and item id with
     * underscores. For example, 500000, 36, 12000, 7 and 9 give "500000_36_12000_7_9". The same
     * plan therefore always maps to the same file name.
     */
    private String buildFileName() {
        return barcodeData.getCurLeasePlan().getDownPayment()
                + "_"
                + barcodeData.getCurLeasePlan().getMonth()
                + "_"
                + barcodeData.getCurLeasePlan().getMonthlyPayment()
                + "_"
                + barcodeData.getCurLeasePlan().getId()
                + "_"
                + barcodeData.getCurLeasePlan().getItemId();
    }

    /**
     * The capture happens on the UI thread because drawing a view must happen there. Only the file
     * work moves to a background thread. Both success and failure end by hiding the progress
     * dialog, showing a toast and dismissing this dialog.
     */
    private void saveBarcodeImage() {

        final Bitmap bitmap = captureView(linContainer);
        if (bitmap == null
                ) {
            ToastUtils.showToast(getActivity(), "保存图片失败~");
            return;
        }

        // The progress dialog stays up until one of the runOnUiThread blocks below dismisses it.
        StatusDialogUtils.show(getActivity());

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        // If the fragment has already detached, the thread returns early and the
                        // progress dialog is left showing.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Files go into a "barcode" folder at the root of external storage, which
                        // is created with any missing parents.
                        String destPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("barcode");
                        File destFile = new File(destPath);
                        if (!destFile.exists()
                                ) {
                            destFile.mkdirs();
                        }

                        String fileName = buildFileName();
                        final File file = new File(destFile, fileName.concat(".png"));
                        // Any existing file for the same plan is deleted first, so saving again
                        // replaces the earlier image.
                        if (file.exists()
                                ) {
                            file.delete();
                        }

                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            // PNG is lossless, so the quality value 90 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                            outputStream.flush();
                            outputStream.close();

                            activity.runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {

                                            StatusDialogUtils.dismiss();
                                            saveToGallery(file);
                                            ToastUtils.showToast(activity, "二维码已保存到相册~");
                                            dismissAllowingStateLoss();
                                        }
                                    });

                            // Returning here keeps the failure block below for the cases where
                            // writing threw an exception.
                            return;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        activity.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {

                                        StatusDialogUtils.dismiss();
                                        ToastUtils.showToast(activity, "二维码保存失败");
                                        dismissAllowingStateLoss();
                                    }
                                });
                    }
                }).start();
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, so it must be
     * called after layout, when the width and height are not zero.
     */
    public Bitmap captureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so loginController is set before any later
        // lifecycle step or event handler uses it.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_order_barcode,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The order matters. The arguments must be parsed before bindData reads barcodeData, and
        // the code image must be hidden before the short-link request can come back.
        parseArguments();

        adjustBackgroundHeight();

        bindData();
    }

    /**
     * Gives the window a transparent background so only the inflated layout shows, and sets the
     * width to 90% of the screen, for example 972 px on a 1080 px screen. Touches outside the
     * dialog do not close it, so it closes through the buttons.
     */
    @Override
    protected void configureDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.9);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Handles the reply to requestShortUrl on the main thread. It uses the short link when one was
     * returned and is not empty, and otherwise falls back to the original long URL carried by the
     * event.
     */
    public void onEventMainThread(ShortUrlEvent event) {

        String url;
        if (event.shortUrl == null
                ) {
            url = event.url;
        } else {
            url = event.shortUrl.getShortUrl();
        }

        if (StringUtils.isEmpty(url)
                ) {
            url = event.url;
        }

        // Encodes the chosen URL into a 400 by 400 bitmap and shows it, which reverses the hiding
        // done in adjustBackgroundHeight.
        Bitmap bitmap = CodeUtils.createImage(url, 400, 400, null);
        ivQRCode.setImageBitmap(bitmap);
        ivQRCode.setVisibility(View.VISIBLE);
    }
}
