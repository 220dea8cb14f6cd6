/*
 * Shows a paid order's summary: name, price, pickup city and address, trade number, creation time,
 * thumbnail and a QR code built from an order URL. Callers launch it through start or
 * startWithTitle, which put an OrderItemDO under "orderInfo" and a title under "title". onCreate
 * sets the default title, inflates the layout and tiles a decorative background before
 * showOrderInfo fills the views. showOrderInfo must run after setContentView, since the bound
 * views live in that layout. A non-empty title replaces the default one; otherwise the default
 * tracking event is logged instead.
 */
package com.renbetro.mall.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.order.entity.OrderItemDO;

import java.io.Serializable;

public class PayResultActivity extends TaoqiMultiStatusActivity {

    @BindView(R.id.iv_order_info_thumb)
    TaoqiImageView ivThumb;
    @BindView(R.id.tv_order_info_name)
    TextView tvName;
    @BindView(R.id.tv_order_info_money)
    TextView tvMoney;

    @BindView(R.id.tv_pay_result_city)
    TextView tvCity;
    @BindView(R.id.tv_pay_result_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_result_order_num)
    TextView tvNum;
    @BindView(R.id.tv_pay_result_order_create_time)
    TextView tvCreateTime;

    @BindView(R.id.iv_pay_result_qrcode)
    ImageView ivQRCode;

    public static void start(Context context, OrderItemDO orderInfo) {
        // An empty title makes showOrderInfo keep the default title and log the default tracking
        // event.
        startWithTitle(context, orderInfo, "");
    }

    /**
     * 设置标题启动支付结果页面
     *
     * @param orderInfo 订单信息
     * @param title     标题，默认为<b>埋点</b>
     */
    public static void startWithTitle(Context context, OrderItemDO orderInfo, String title) {
        Intent intent = new Intent(context, PayResultActivity.class);
        // The order travels as a Serializable extra and is read back with getSerializableExtra in
        // showOrderInfo.
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleBar != null) {
            titleBar.setTitle("付款成功");
        }
        setContentView(R.layout.activity_pay_result);
        tileBackground(findViewById(R.id.iv_pay_result_repeat_circle));
        showOrderInfo();
    }

    /**
     * 背景平铺
     */
    private void tileBackground(View view) {
        Drawable drawable = view.getBackground();
        if (drawable == null) return;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable b = (BitmapDrawable) drawable;
            // mutate gives this view its own drawable state, so changing the tile mode does not
            // alter other users of the same drawable resource.
            b.mutate();
            b.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    private void showOrderInfo() {
        Intent intent = getIntent();
        // With no intent or no order, the views keep their layout defaults and no tracking event
        // is logged.
        if (intent == null) return;
        Serializable data = intent.getSerializableExtra("orderInfo");
        if (data == null) return;
        String title = intent.getStringExtra("title");
        if (StringUtils.isNotEmpty(title) && titleBar != null) {
            titleBar.setTitle(title);
        } else { //默认埋点
            ActionEventUtil.onEvent(this, "110200");
        }
        OrderItemDO order = (OrderItemDO) data;
        tvName.setText(order.getOrderName());
        tvMoney.setText("预付款￥" + AppUtils.formatRatio(order.getPrice(), 100));
        // The address is split after its first "市". For example, "北京市朝阳区某路" gives index 2, so the
        // city is "北京市" and the address is "朝阳区某路". With no "市", index is -1, so the city is empty
        // and the address is the whole string.
        int index = order.getObtainCarAddress().indexOf("市");
        tvCity.setText(order.getObtainCarAddress().substring(0, index + 1));
        tvAddress.setText(order.getObtainCarAddress().substring(index + 1, order.getObtainCarAddress().length()));
        tvNum.setText(order.getTradeNo());
        tvCreateTime.setText(AppUtils.formatTime(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        LoadImageParams params = LoadImageParams.builder().imageView(ivThumb).placeholder(R.mipmap.image_liebiao).url(order.getPicUrl()).build();
        ImageLoader.getInstance().load(params);
        // The order id is substituted into the ORDER_QRCODE URL template, and that URL is encoded
        // into a QR bitmap requested at 400 by 400 pixels.
        String url = String.format(API.ORDER_QRCODE.getUrl(), "" + order.getId());
        ivQRCode.setImageBitmap(CodeUtils.createImage(url, 400, 400, null));
    }

    public void onEvent(Object data) {

    }
}
