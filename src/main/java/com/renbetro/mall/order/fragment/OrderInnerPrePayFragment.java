/*
 * Fills a pre-payment screen for one installment order from the OrderItemV2DO stored in the
 * arguments under "orderItem". onViewCreated calls bindOrderItem once the layout is inflated.
 * bindOrderItem shows the name, the monthly and down-payment lines, the thumbnail and the amount
 * currently due. The single click target, the detail text, opens the order detail route with the
 * stored item's id.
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

public class OrderInnerPrePayFragment extends TaoqiFragment
{
    @BindView(R.id.iv_order_info_thumb)
    TaoqiImageView ivThumb;
    @BindView(R.id.tv_order_info_name)
    TextView tvName;
    @BindView(R.id.tv_order_info_payment)
    TextView tvPayment;
    @BindView(R.id.tv_order_info_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_inner_pre_pay_money)
    TextView tvPreMoney;

    /**
     * Null when the fragment has no arguments, in which case onClick does nothing.
     */
    private OrderItemV2DO orderItem;

    private void bindOrderItem()
    {
        Bundle arguments = getArguments();
        // Whenever arguments exist, an item is required under "orderItem", because it is used
        // below without a null check.
        if (arguments != null)
        {
            orderItem = (OrderItemV2DO) arguments.getSerializable("orderItem");
            tvName.setText(orderItem.getOrderName());
            tvPayment.setText(String.format("月供:%1$s元×%2$d期", AppUtils.formatRatio(orderItem.getMonthPayment(), 100L), orderItem.getMonth()));
            tvMoney.setText(String.format("首付:%s元", AppUtils.formatRatio(orderItem.getDownPayment(), 100L)));
            if (StringUtils.isNotEmpty(orderItem.getPicUrl()))
            {
                LoadImageParams params = LoadImageParams.builder().placeholder(R.mipmap.image_liebiao).imageView(ivThumb).url(orderItem.getPicUrl()).build();
                ImageLoader.getInstance().load(params);
            }
            // The amount due now is the current cash amount formatted with a ratio of 100, the
            // same value the pay-detail screen shows in its to-pay line.
            tvPreMoney.setText(AppUtils.formatRatio(orderItem.getCurrentNeedCashAmount(), 100L) + "元");
        }
    }

    @OnClick(R.id.tv_order_inner_pre_pay_detail)
    public void onClick(View v)
    {
        int vId = v.getId();
        switch (vId)
        {
            case R.id.tv_order_inner_pre_pay_detail:
                // Passes the bound orderItem; without arguments there is none and the tap does nothing.
                if (orderItem == null) break;
                // With orderId 3, {"orderId":3} becomes %7B%22orderId%22%3A3%7D in the param query
                // value.
                Router.open(getActivity(), "renbetro://mall/orderDetail?param=" + URLEncoder.encode("{\"orderId\":" + orderItem.getOrderId() + "}"));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the view to container.
        return inflater.inflate(R.layout.fragment_order_inner_pre_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This runs for each new view, so the screen is refilled from the same arguments.
        bindOrderItem();
    }

}
