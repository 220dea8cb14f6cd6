/*
 * Shows the pickup details of the lease order passed in the start intent and lets the user confirm
 * them. onCreate injects the controller, reads the order from the intent, shows loading and
 * requests the detail. The result returns through the OrderDetailEvent handler, which fills the
 * views or shows the error state. Confirming calls the controller behind a blocking dialog; a 200
 * ConfirmOrderInfoEvent reloads the order item, and the OrderItemEvent handler then closes the
 * screen. orderItem links these steps and must be set before any request.
 */
package com.renbetro.mall.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.OrderDetailDO;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.event.ConfirmOrderInfoEvent;
import com.renbetro.mall.order.event.OrderDetailEvent;
import com.renbetro.mall.order.event.OrderItemEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 确认提车信息
 */
public class ConfirmOrderInfoActivity extends TaoqiMultiStatusActivity {

    // 用户姓名
    @BindView(R.id.tv_confirm_order_info_name)
    TextView tvName;
    // 手机号码
    @BindView(R.id.tv_confirm_order_info_phone)
    TextView tvPhone;
    // 证件号
    @BindView(R.id.tv_confirm_order_info_idcard)
    TextView tvIdcard;
    // 门店地址
    @BindView(R.id.tv_confirm_order_info_address)
    TextView tvAddress;
    // 可提车时间
    @BindView(R.id.tv_confirm_order_info_able_pick_time)
    TextView tvAblePickTime;
    // 紧急联系人姓名
    @BindView(R.id.tv_confirm_order_info_help_name)
    TextView tvHelpName;
    // 紧急联系人手机号
    @BindView(R.id.tv_confirm_order_info_help_phone)
    TextView tvHelpPhone;
    // 租赁详情
    @BindView(R.id.tv_confirm_order_info_detail)
    TextView tvDetail;
    // 首付金额
    @BindView(R.id.tv_confirm_order_info_down_payment)
    TextView tvDownPayment;
    // 保证称支付方式
    @BindView(R.id.tv_confirm_order_info_pay_type)
    TextView tvPayType;
    // 保证称支付款项
    @BindView(R.id.lin_confirm_order_info_service_money)
    LinearLayout linServiceMoney;
    // 保证称金额
    @BindView(R.id.tv_confirm_order_info_service_money)
    TextView tvServiceMoney;
    // 支付状态
    @BindView(R.id.tv_confirm_order_info_pay_status)
    TextView tvPayStatus;
    // 车型
    @BindView(R.id.tv_confirm_order_info_car_style)
    TextView tvCarStyle;
    // 车色
    @BindView(R.id.tv_confirm_order_info_car_color)
    TextView tvCarColor;
    // 内饰
    @BindView(R.id.tv_confirm_order_info_inner_color)
    TextView tvInnerColor;
    // 车牌号
    @BindView(R.id.tv_confirm_order_info_car_num)
    TextView tvCarNum;
    // 车架号
    @BindView(R.id.tv_confirm_order_info_car_frame)
    TextView tvCarFrame;
    // 标签
    @BindView(R.id.tv_confirm_order_info_label)
    TextView tvLabel;

    /**
     * Its text gets a coloured key phrase from initServiceLink; tapping it opens customer service
     * via onClick.
     */
    @BindView(R.id.tv_confirm_order_info_im)
    TextView tvIM;

    /**
     * Hidden by updateConfirmState once the order's subStatus is 53.
     */
    @BindView(R.id.btn_confirm_order_info)
    Button btnConfirm;

    /**
     * Set by the injection in onCreate, which runs before any request uses it.
     */
    @Inject
    OrderController orderController;

    /**
     * Filled from the "order" intent extra; stays null when the extra is missing, and then the
     * detail load shows the error state and confirm clicks do nothing.
     */
    OrderItemV2DO orderItem;

    /**
     * The "order" key must match the one read in loadOrderFromIntent, which reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, OrderItemV2DO orderItem) {
        Intent intent = new Intent(context, ConfirmOrderInfoActivity.class);
        intent.putExtra("order", orderItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injecting first means orderController is ready before loadOrderDetail calls it below.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_confirm_order_info);

        // Guarded because titleBar can be null.
        if (titleBar != null) {
            titleBar.setTitle("确认提车信息");
        }
        ActionEventUtil.onEvent(this, "163360");
        // Must come before loadOrderDetail, which needs orderItem.
        loadOrderFromIntent();
        // The loading state stays until the OrderDetailEvent handler calls hideStatus or
        // showError.
        showLoading();
        loadOrderDetail();
        // Reads tvIM's text, so it must run after setContentView.
        initServiceLink();
    }

    @OnClick({ R.id.btn_confirm_order_info, R.id.tv_confirm_order_info_im})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_order_info_im:
                CustomServiceActivity.start(ConfirmOrderInfoActivity.this, CustomServiceActivity.class);
                break;
            case R.id.btn_confirm_order_info:
                ActionEventUtil.onEventWithTrack(ConfirmOrderInfoActivity.this, "160305");
                confirmOrder();
                break;
        }
    }

    private void loadOrderFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            orderItem = (OrderItemV2DO) intent.getSerializableExtra("order");
        }
    }

    /**
     * With no order the screen goes straight to the error state; otherwise the detail is requested
     * by order id and arrives as an OrderDetailEvent.
     */
    private void loadOrderDetail() {
        if (orderItem == null) {
            showError();
            return;
        } else {
            orderController.loadOrderDetail(orderItem.getOrderId());
        }
    }

    /**
     * With subStatus 53 the button is hidden and the label says the info is already confirmed; any
     * other value shows the button and asks the user to confirm.
     */
    private void updateConfirmState() {
        btnConfirm.setVisibility(53 == orderItem.getSubStatus() ? View.GONE : View.VISIBLE);
        tvLabel.setText(53 == orderItem.getSubStatus() ? "你已确认提车信息，如有疑问请联系客服" : "请尽快确认提车信息，确认无误后即可发车");
    }

    /**
     * Copies detail fields into the views; money values go through AppUtils.formatRatio with 100L
     * before the 元 suffix is added. Any exception is caught by the OrderDetailEvent handler, which
     * shows the error state.
     */
    private void fillOrderDetail(OrderDetailDO orderDetail) throws Exception {
        tvName.setText(orderDetail.getUserName());
        tvPhone.setText(orderDetail.getPhoneNum());
        tvIdcard.setText(orderDetail.getIdCard());

        tvAddress.setText(orderDetail.getObtainCarAddr());
        tvAblePickTime.setText(AppUtils.formatTime(orderDetail.getObtainCarTime(), "yyyy/MM/dd HH:mm:ss"));

        tvHelpName.setText(orderDetail.getEmergencyPerson());
        tvHelpPhone.setText(orderDetail.getEmergencyContact());
        // Positional arguments fill the down payment, monthly payment and number of months, in
        // that order.
        String detail = String.format("首付：%1$s元 月供：%2$s元 期数：%3$s期",
                AppUtils.formatRatio(orderDetail.getDownPayment(), 100L), AppUtils.formatRatio(orderDetail.getMonthlyPayment(), 100L), orderDetail.getMonth());
        tvDetail.setText(detail);

        tvDownPayment.setText(AppUtils.formatRatio(orderDetail.getPayMoney(), 100L) + "元");
        // Reads payType from orderItem, not from the detail: 1 shows 提车款, anything else shows 定金.
        tvPayType.setText(orderItem.getPayType() == 1 ? "提车款" : "定金");

        // The service payment row shows only for a positive amount; zero or less hides it.
        if (orderDetail.getServicePayment() > 0) {
            linServiceMoney.setVisibility(View.VISIBLE);
            tvServiceMoney.setText(AppUtils.formatRatio(orderDetail.getServicePayment(), 100L) + "元");
        } else {
            linServiceMoney.setVisibility(View.GONE);
        }

        tvCarStyle.setText(orderDetail.getOrderName());
        tvCarColor.setText(orderDetail.getCarColor());
        tvInnerColor.setText(orderDetail.getInteriorColor());
        tvCarNum.setText(orderDetail.getCarLicenseNumber());
        tvCarFrame.setText(orderDetail.getCarFrameNumber());
    }

    /**
     * Colours each match of the key phrase in tvIM's trimmed text; if nothing matches, the text is
     * set back unchanged but trimmed. Each span's onClick is empty, so opening customer service
     * relies on tvIM's own click binding.
     */
    private void initServiceLink() {
        String[] keys = new String[] {"请联系在线客服 >>"};
        // 获的字符串
        String content = tvIM.getText().toString().trim();
        SpannableString spSt = new SpannableString(content);
        // 循环设置关键字的ClickableSpan
        final int fontColor = getResources().getColor(R.color.color_fbbd50);
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            // The key is used as a regex; its characters have no special meaning, so it matches
            // literally.
            Pattern ps = Pattern.compile(keys[i]);
            Matcher ms = ps.matcher(spSt);
            while (ms.find()) {
                // 如果搜索到关键字，获得start和end
                int start = ms.start();// 关键字的开始为位置
                int end = ms.end();// 关键字的结束位置
                // 为关键字设置点击事件
                spSt.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super sets the link colour and underline; the colour is then replaced
                        // and the underline kept.
                        super.updateDrawState(ds);
                        ds.setColor(fontColor);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置新的点击事件

            }
        }
        // Replaces the plain text with the spanned copy built above.
        tvIM.setText(spSt);
    }

    /**
     * The reload's OrderItemEvent handler dismisses this dialog and finishes the activity.
     */
    private void reloadOrder() {
        StatusDialogUtils.show(this);
        orderController.loadOrderItem(orderItem.getOrderId());
    }

    /**
     * A null order ignores the click, so no dialog is shown and no request is sent.
     */
    private void confirmOrder() {
        if (orderItem != null) {
            StatusDialogUtils.show(this);
            orderController.confirmOrderInfo(orderItem.getOrderId());
        }
    }

    /** 确认 */
    public void onEventMainThread(ConfirmOrderInfoEvent confirmOrderInfoEvent) {
        // The dialog is dismissed before the status check, so it closes on success and on failure.
        StatusDialogUtils.dismiss();
        // Any status other than 200 shows a failure toast and keeps the screen open so the user
        // can retry.
        if (200 != confirmOrderInfoEvent.result.getStatusCode()) {
            ToastUtils.showToast(this, "确认提车信息失败，请稍后重试~");
            return;
        }
        ToastUtils.showToast(this, "确认提车信息成功~");
        reloadOrder();
    }

    /** 详情 */
    public void onEventMainThread(OrderDetailEvent orderDetailEvent) {
        // Needs both a detail object and status 200; anything else shows the error state.
        if (orderDetailEvent.orderDetail != null && 200 == orderDetailEvent.result.getStatusCode()) {
            try {
                // Runs before fillOrderDetail; an exception in either shows the error state and
                // returns before hideStatus.
                updateConfirmState();
                fillOrderDetail(orderDetailEvent.orderDetail);
            } catch (Exception e) {
                e.printStackTrace();
                showError();
                return;
            }
            hideStatus();
        } else {
            showError();
        }
    }

    /**
     * Closes the screen on any OrderItemEvent, whatever its result.
     */
    public void onEventMainThread(OrderItemEvent orderItemEvent) {
        StatusDialogUtils.dismiss();
        finish();
    }
}
