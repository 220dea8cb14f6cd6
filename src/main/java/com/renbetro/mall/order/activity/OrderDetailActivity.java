/*
 * Shows one order passed as a serialized OrderItemDO under the "orderInfo" extra. showOrderInfo
 * fills the bound views, splits the pickup address at the first "市" and loads the thumbnail
 * through ImageLoader. Unless the status is 2, a PayCountDown ticks each second until the order's
 * expiry, writing the time left and disabling the pay button when it ends; onDestroy cancels it.
 * Tapping pay hands the order to PaySelectActivity.start2.
 */
package com.renbetro.mall.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.order.entity.OrderItemDO;

public class OrderDetailActivity extends TaoqiActivity {

    @BindView(R.id.iv_order_info_thumb) TaoqiImageView ivThumb;
    @BindView(R.id.tv_order_info_name) TextView tvName;
    @BindView(R.id.tv_order_info_money) TextView tvMoney;
    @BindView(R.id.tv_confirm_order_num) TextView tvNum;
    @BindView(R.id.tv_order_detail_pick_city) TextView tvCity;
    @BindView(R.id.tv_order_detail_pick_address) TextView tvAddress;
    @BindView(R.id.tv_confirm_order_create_time) TextView tvCreateTime;
    @BindView(R.id.tv_confirm_order_time) TextView tvStillTime;
    @BindView(R.id.tv_confirm_order_pay) TextView tvPay;
    @BindView(R.id.ll_order_detail_pay) LinearLayout llOrderPay;

    /**
     * Set only when the extra is present; if the extra is missing, a pay tap passes null on.
     */
    OrderItemDO orderItem;
    /**
     * Created only by startPayCountDown, so it stays null for status 2 or a missing order, and
     * onDestroy checks for that.
     */
    PayCountDown payCountDown;

    public static void start(Context context, OrderItemDO orderItem) {
        Intent i = new Intent(context, OrderDetailActivity.class);
        i.putExtra("orderInfo", orderItem);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionEventUtil.onEvent(this,"160400");
        setContentView(R.layout.activity_order_detail);
        if (titleBar != null) {
            titleBar.setTitle("订单详情");
        }
        showOrderInfo();
    }

    @OnClick({R.id.tv_confirm_order_pay})
    public void onClick(View v) {
        // The pay view is the only id bound to this handler.
        switch (v.getId()) {
            case R.id.tv_confirm_order_pay:
                PaySelectActivity.start2(OrderDetailActivity.this, orderItem);
                break;
            default:
                break;
        }
    }

    private void showOrderInfo(){
        Intent intent = getIntent();
        if (intent != null){
            Object object = intent.getSerializableExtra("orderInfo");
            if (object != null){
                orderItem = (OrderItemDO) object;
                tvName.setText(orderItem.getOrderName());
                long price = orderItem.getPrice();
                tvMoney.setText("预付款￥"+AppUtils.formatRatio(price, 100));
                tvNum.setText(orderItem.getTradeNo());
                // 提车城市
                int indexOf = orderItem.getObtainCarAddress().indexOf("市");
                tvCity.setText(orderItem.getObtainCarAddress().substring(0, indexOf+1));
                // 提车地点
                tvAddress.setText(orderItem
                        .getObtainCarAddress().substring(indexOf+1, orderItem.getObtainCarAddress().length()));
                // 订单创建时间
                long createTime = orderItem.getCreateTime();
                tvCreateTime.setText(AppUtils.formatTime(createTime, "yyyy-MM-dd HH:mm:ss"));

                // Uses image_liebiao as the placeholder while ivThumb loads from getPicUrl.
                LoadImageParams params = LoadImageParams.builder()
                        .placeholder(R.mipmap.image_liebiao)
                        .imageView(ivThumb)
                        .url(orderItem.getPicUrl())
                        .build();
                ImageLoader.getInstance().load(params);

                // 状态为 2 时隐藏支付区域，否则显示支付剩余时间
                if (2 == orderItem.getStatus()){
                    llOrderPay.setVisibility(View.GONE);
                    tvStillTime.setVisibility(View.GONE);
                }else {
                    startPayCountDown();
                }
            }
        }
    }

    private void startPayCountDown() {
        // Remaining time is expiry minus now, clamped at 0 for an order already past its expiry.
        long l = orderItem.getExpiredTime() - System.currentTimeMillis();
        if (l <= 0) {
            l = 0L;
        }
        // Ticks every 1000 ms; a zero duration makes start go straight to onFinish, which shows
        // the timeout text.
        payCountDown = new PayCountDown(l, 1000);
        payCountDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (payCountDown != null) {
            payCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down to the payment deadline, rendering the remainder as zero-padded hours, minutes
     * and seconds and disabling the pay button at zero.
     */
    class PayCountDown extends CountDownTimer {

        public PayCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each unit subtracts the larger ones first: 3,725,000 ms gives hour 1, minute 2 and
            // second 5, shown as 01时02分05秒.
            int hour = (int) (millisUntilFinished / (60 * 60 * 1000));
            int minute = (int) ((millisUntilFinished - hour * 60 * 60 * 1000)
                    / (60 * 1000));
            int second = (int) ((millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000)
                    / 1000);

            String sHour = hour + "";
            // Values below 10 get a leading zero; hours of 100 or more show three digits.
            if (hour < 10) {
                sHour = "0" + sHour;
            }
            String sMin = minute + "";
            if (minute < 10) {
                sMin = "0" + sMin;
            }
            String sec = second + "";
            if (second < 10) {
                sec = "0" + sec;
            }

            String timeText = String.format("支付剩余时间：%1$s时%2$s分%3$s秒", sHour, sMin, sec);
            tvStillTime.setText(timeText);
        }

        @Override
        public void onFinish() {
            tvStillTime.setText("支付超时");
            // Disabling the pay view stops further taps from reaching onClick.
            tvPay.setEnabled(false);
        }

    }

    /**
     * Accepts any event and does nothing.
     */
    public void onEvent(Object event) {

    }
}
