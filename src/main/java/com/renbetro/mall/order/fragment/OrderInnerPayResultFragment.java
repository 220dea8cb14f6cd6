/*
 * Fills a pay-result screen for one installment order from the OrderItemV2DO stored in the
 * fragment's arguments under "orderItem". After onCreateView inflates the layout, onViewCreated
 * calls bindOrderItem. bindOrderItem writes the name, the monthly and down-payment lines, the
 * thumbnail and the already-paid amount, sets the status label, and shows the additional row only
 * for payType 2 with the additional-paid flag at 1. onClick then uses the stored item to open the
 * order detail route or OrderPayActivity.
 */
package com.renbetro.mall.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.renbetro.mall.order.activity.OrderPayActivity;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.router.Router;

import java.net.URLEncoder;

public class OrderInnerPayResultFragment extends TaoqiFragment
{

    /**
     * Set by OrderInnerPayResultFragment_ViewBinding and nulled by its unbind, so these are valid
     * only while the view is bound.
     */
    @BindView(R.id.iv_order_info_thumb)
    TaoqiImageView ivThumb;
    @BindView(R.id.tv_order_info_name)
    TextView tvName;
    @BindView(R.id.tv_order_info_payment)
    TextView tvPayment;
    @BindView(R.id.tv_order_info_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_inner_pay_result_already_pay)
    TextView tvAlreadyPay;
    @BindView(R.id.tv_order_inner_pay_result_label)
    TextView tvLabel;
    @BindView(R.id.lin_order_inner_pay_result_additional)
    LinearLayout linAdditional;

    /**
     * Read by onClick; it stays null when the fragment has no arguments, and taps are then
     * ignored.
     */
    private OrderItemV2DO orderItem;

    private void bindOrderItem()
    {
        Bundle arguments = getArguments();
        // Without arguments the views keep their layout text. With arguments, an OrderItemV2DO
        // must be stored under "orderItem", because it is dereferenced without a check.
        if (arguments != null)
        {
            orderItem = (OrderItemV2DO) arguments.getSerializable("orderItem");
            tvName.setText(orderItem.getOrderName());
            // %1$s takes the formatted monthly payment and %2$d the month count, which must be an
            // integral type for %d.
            tvPayment.setText(String.format("月供:%1$s元×%2$d期", AppUtils.formatRatio(orderItem.getMonthPayment(), 100L), orderItem.getMonth()));
            tvMoney.setText(String.format("首付:%s元", AppUtils.formatRatio(orderItem.getDownPayment(), 100L)));
            if (StringUtils.isNotEmpty(orderItem.getPicUrl()))
            {
                LoadImageParams params = LoadImageParams.builder().placeholder(R.mipmap.image_liebiao).imageView(ivThumb).url(orderItem.getPicUrl()).build();
                ImageLoader.getInstance().load(params);
            }
            // The already-paid amount goes through AppUtils.formatRatio with a ratio of 100 before
            // the unit is appended, as the other amounts are.
            tvAlreadyPay.setText(AppUtils.formatRatio(orderItem.getAlreadyPayAmount(), 100L) + "元");
            if (1 == orderItem.getPayType())
            {
                tvLabel.setText("已支付");
            }
            else if (2 == orderItem.getPayType() && orderItem.getOrderStatus() == 7)
            {
                tvLabel.setText("已支付");
            }
            else if (2 == orderItem.getPayType() && 1 == orderItem.getOrderAmountAdditionalPaied())
            {
                tvLabel.setText("已支付");
            }
            else
            {
                tvLabel.setText("已支付");
            }
            // This is the only state in which the additional row is visible, and with it the
            // OrderPayActivity case in onClick.
            if (2 == orderItem.getPayType() && 1 == orderItem.getOrderAmountAdditionalPaied())
            {
                linAdditional.setVisibility(View.VISIBLE);
            }
            else
            {
                linAdditional.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both targets pass the bound orderItem; without arguments there is none and a tap does nothing.
     */
    @OnClick({R.id.tv_order_inner_pay_result_detail, R.id.lin_order_inner_pay_result_additional})
    public void onClick(View v)
    {
        if (orderItem == null) return;
        int vId = v.getId();
        switch (vId)
        {
            case R.id.tv_order_inner_pay_result_detail:
                // With orderId 7, the JSON {"orderId":7} is URL-encoded to %7B%22orderId%22%3A7%7D
                // and sent as the param query value.
                Router.open(getActivity(), "renbetro://mall/orderDetail?param=" + URLEncoder.encode("{\"orderId\":" + orderItem.getOrderId() + "}"));
                break;
            case R.id.lin_order_inner_pay_result_additional:
                // Opens OrderPayActivity through the router with the same orderItem that filled
                // this screen.
                Router.openActivity(getActivity(), OrderPayActivity.class, orderItem);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to
        // container.
        return inflater.inflate(R.layout.fragment_order_inner_pay_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Each new view re-reads the arguments and refills every bound view.
        bindOrderItem();
    }

}
