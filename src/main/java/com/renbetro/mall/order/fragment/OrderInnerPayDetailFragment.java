/*
 * Fills a pay-detail screen for one installment order from the OrderItemV2DO stored in the
 * fragment's arguments under "orderItem". onCreateView inflates the layout, and onViewCreated then
 * calls bindOrderItem. bindOrderItem needs the annotated view fields to be bound already. It
 * writes each amount through AppUtils.formatRatio with a ratio of 100, and shows or hides the fee,
 * red-packet, order-amount and additional rows. The item it stores is later read by onClick, which
 * opens either the order detail route or OrderPayActivity.
 */
package com.renbetro.mall.order.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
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
import com.renbetro.mall.order.entity.UserRedPacketDO;
import com.renbetro.mall.router.Router;

import java.net.URLEncoder;
import java.util.List;

public class OrderInnerPayDetailFragment extends TaoqiFragment
{
    /**
     * The annotated fields are set by OrderInnerPayDetailFragment_ViewBinding from these ids and
     * set back to null by its unbind, so they can be read only while the view is bound.
     */
    @BindView(R.id.iv_order_info_thumb)
    TaoqiImageView ivThumb;
    @BindView(R.id.tv_order_info_name)
    TextView tvName;
    @BindView(R.id.tv_order_info_payment)
    TextView tvPayment;
    @BindView(R.id.tv_order_info_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_inner_pay_detail_already_pay)
    TextView tvAlreadyPay;
    @BindView(R.id.tv_order_inner_pay_detail_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_order_inner_pay_detail_total)
    TextView tvTotal;
    @BindView(R.id.tv_order_inner_pay_detail_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_order_inner_pay_detail_payment)
    TextView tvDetailPayment;
    @BindView(R.id.tv_order_inner_pay_detail_service)
    TextView tvService;
    @BindView(R.id.tv_order_inner_pay_detail_service_tag)
    TextView tvServiceTag;
    @BindView(R.id.lin_order_inner_pay_detail_service)
    LinearLayout linService;
    @BindView(R.id.line_order_inner_pay_detail_red_packet)
    LinearLayout linRedPacket;
    @BindView(R.id.lin_order_inner_pay_detail_order)
    LinearLayout linOrder;
    @BindView(R.id.tv_order_inner_pay_detail_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.lin_order_inner_pay_detail_additional)
    LinearLayout linAdditional;

    /**
     * Assigned in bindOrderItem and read by onClick; it stays null when the fragment has no
     * arguments.
     */
    private OrderItemV2DO orderItem;

    private void bindOrderItem()
    {
        Bundle arguments = getArguments();
        // Without arguments nothing is bound and the views keep their layout defaults. When
        // arguments exist, they must hold an OrderItemV2DO under "orderItem", because every line
        // below dereferences it without a check.
        if (arguments != null)
        {
            orderItem = (OrderItemV2DO) arguments.getSerializable("orderItem");
            tvName.setText(orderItem.getOrderName());
            // %1$s takes the formatted monthly payment and %2$d the month count, so getMonth must
            // return an integral type or String.format throws.
            tvPayment.setText(String.format("月供:%1$s元×%2$d期", AppUtils.formatRatio(orderItem.getMonthPayment(), 100L), orderItem.getMonth()));
            tvMoney.setText(String.format("首付:%s元", AppUtils.formatRatio(orderItem.getDownPayment(), 100L)));
            // With an empty picture URL the thumbnail is left as the layout draws it. Otherwise
            // one load request carries the placeholder resource, the target view and the URL.
            if (StringUtils.isNotEmpty(orderItem.getPicUrl()))
            {
                LoadImageParams params = LoadImageParams.builder().placeholder(R.mipmap.image_liebiao).imageView(ivThumb).url(orderItem.getPicUrl()).build();
                ImageLoader.getInstance().load(params);
            }
            tvDetailPayment.setText(String.format("首期月供：%s元", AppUtils.formatRatio(orderItem.getMonthPayment(), 100L)));
            tvDelivery.setText(String.format("首付：%s元", AppUtils.formatRatio(orderItem.getDownPayment(), 100L)));
            tvTotal.setText(AppUtils.formatRatio(orderItem.getNeedCashAmount(), 100L) + "元");
            tvAlreadyPay.setText(AppUtils.formatRatio(orderItem.getAlreadyPayAmount(), 100L) + "元");
            tvToPay.setText(AppUtils.formatRatio(orderItem.getCurrentNeedCashAmount(), 100L) + "元");
            // Only a strictly positive fee shows the fee row; zero or a negative amount takes the
            // else branch.
            if (orderItem.getServiceAmount() > 0)
            {
                tvService.setText(String.format("手续费：%s元", AppUtils.formatRatio(orderItem.getServiceAmount(), 100L)));
                tvServiceTag.setVisibility(View.GONE);
                linService.setVisibility(View.VISIBLE);
            }
            else
            {
                // no service amount: show a fixed amount struck through, plus the tag
                String amount = AppUtils.formatRatio(500000L, 100L);
                String text = String.format("手续费：%s元", amount);
                Spannable sp = new SpannableString(text);
                // The strike covers only the figure. The prefix before it is four characters, so
                // indexOf(amount) gives 4 and the span runs from 4 to 4 + amount.length(), which
                // leaves the prefix and the trailing unit unstruck.
                sp.setSpan(new StrikethroughSpan(), text.indexOf(amount), text.indexOf(amount) + amount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvService.setText(sp);
                tvServiceTag.setVisibility(View.VISIBLE);
                linService.setVisibility(View.GONE);
            }
            List<UserRedPacketDO> userRedPackets = orderItem.getUserRedPacketList();
            // A null list and an empty list are treated the same way: both hide the red-packet
            // container.
            if (userRedPackets == null || userRedPackets.size() == 0)
            {
                linRedPacket.setVisibility(View.GONE);
            }
            else
            {
                linRedPacket.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (UserRedPacketDO urpdo : userRedPackets)
                {
                    // One row is inflated for each red packet and appended in list order. Each row
                    // shows the name followed by a colon, and the amount as a negative figure.
                    View v = inflater.inflate(R.layout.item_order_inner_red_packet, null);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_order_inner_red_packet_title);
                    // This local tvMoney shadows the field of the same name, so inside the loop it
                    // is the row's amount view and the header's down-payment view is left
                    // untouched.
                    TextView tvMoney = (TextView) v.findViewById(R.id.tv_order_inner_red_packet_money);
                    linRedPacket.addView(v);
                    tvTitle.setText(urpdo.getName() + "：");
                    tvMoney.setText("-" + AppUtils.formatRatio(urpdo.getAmount(), 100L) + "元");
                }
            }
            // payType 1 hides the order-amount deduction row; any other value shows that row with
            // the order amount prefixed by a minus sign.
            if (1 == orderItem.getPayType())
            {
                linOrder.setVisibility(View.GONE);
            }
            else
            {
                linOrder.setVisibility(View.VISIBLE);
                tvOrderMoney.setText("-" + AppUtils.formatRatio(orderItem.getOrderAmount(), 100L) + "元");
            }
            // The additional row is also a click target. It is visible only when payType is 2 and
            // the additional-paid flag is 1, so onClick's OrderPayActivity case can be reached
            // only in that state.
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
    @OnClick({R.id.tv_order_inner_pay_detail_detail, R.id.lin_order_inner_pay_detail_additional})
    public void onClick(View v)
    {
        if (orderItem == null) return;
        int vId = v.getId();
        switch (vId)
        {
            case R.id.tv_order_inner_pay_detail_detail:
                // The order id is wrapped in a small JSON object and URL-encoded as the param
                // value. With orderId 42, {"orderId":42} becomes %7B%22orderId%22%3A42%7D.
                Router.open(getActivity(), "renbetro://mall/orderDetail?param=" + URLEncoder.encode("{\"orderId\":" + orderItem.getOrderId() + "}"));
                break;
            case R.id.lin_order_inner_pay_detail_additional:
                Router.openActivity(getActivity(), OrderPayActivity.class, orderItem);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_order_inner_pay_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This runs for each newly created view, so the screen is refilled from the same arguments
        // every time.
        bindOrderItem();
    }

}
