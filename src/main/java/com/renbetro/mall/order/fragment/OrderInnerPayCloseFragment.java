/*
 * Shows a summary of one order read from the fragment arguments: its name, monthly payment times
 * months, down payment and an optional thumbnail. onCreateView inflates the layout, and
 * onViewCreated then calls showOrderInfo, which relies on the @BindView fields already being set.
 * The detail link reuses the stored order to open the order-detail route.
 */
package com.renbetro.mall.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.router.Router;

import java.net.URLEncoder;

public class OrderInnerPayCloseFragment extends TaoqiFragment {

    @BindView(R.id.iv_order_info_thumb)
    TaoqiImageView ivThumb;
    @BindView(R.id.tv_order_info_name)
    TextView tvName;
    @BindView(R.id.tv_order_info_payment)
    TextView tvPayment;
    @BindView(R.id.tv_order_info_money)
    TextView tvMoney;

    /**
     * Set only when arguments exist; while it stays null, the detail click does nothing.
     */
    private OrderItemV2DO orderItem;

    public OrderInnerPayCloseFragment() {
    }

    private void showOrderInfo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderItem = (OrderItemV2DO) bundle.getSerializable("orderItem");
            tvName.setText(orderItem.getOrderName());
            // %2$d needs an integer month, otherwise String.format throws
            // IllegalFormatConversionException; with a month of 12 the text ends in "元×12期". Both
            // amounts go through formatRatio with a ratio of 100L.
            tvPayment.setText(String.format("月供:%1$s元×%2$d期", AppUtils.formatRatio(orderItem.getMonthPayment(), 100L), orderItem.getMonth()));
            tvMoney.setText(String.format("首付:%s元", AppUtils.formatRatio(orderItem.getDownPayment(), 100L)));

            // An image is requested only for a non-empty URL; the placeholder shows while it
            // loads.
            if (StringUtils.isNotEmpty(orderItem.getPicUrl())) {
                LoadImageParams params = LoadImageParams.builder()
                        .placeholder(R.mipmap.image_liebiao)
                        .imageView(ivThumb)
                        .url(orderItem.getPicUrl())
                        .build();
                ImageLoader.getInstance().load(params);
            }
        }
    }

    @OnClick({R.id.tv_order_inner_pay_close_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_inner_pay_close_detail:
                if (orderItem == null) break;
                // The param is the JSON {"orderId":<id>}, URL-encoded; for orderId 42 it becomes
                // %7B%22orderId%22%3A42%7D, with the id left unquoted as a JSON number.
                Router.open(getActivity(), "renbetro://mall/orderDetail?param=" + URLEncoder.encode("{\"orderId\":" + orderItem.getOrderId() + "}"));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_order_inner_pay_close, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showOrderInfo();
    }
}
