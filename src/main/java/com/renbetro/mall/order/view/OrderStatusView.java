/*
 * Shows a title line and a hint line describing where an order stands. updateStatus uses the step
 * detail carried on the order when that detail has any non-empty text. Otherwise it picks fixed
 * texts from the numeric progress value, refined by review status, order status and the contract
 * flag. Both TextViews are found in onFinishInflate, so updateStatus has to run after inflation.
 */
package com.renbetro.mall.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.order.entity.OrderItemStatusWrapperDO;
import com.renbetro.mall.order.entity.OrderItemV2DO;

public class OrderStatusView extends RelativeLayout {

    private TextView titleView;
    private TextView subTitleView;

    public OrderStatusView(Context context) {
        super(context);
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both strings are copied as given, so when only one is non-empty the other line shows empty
     * text. Visibility is not touched on this path.
     */
    private void showStepDetail(OrderItemStatusWrapperDO stepDetail) {
        titleView.setText(stepDetail.getTitle());
        subTitleView.setText(stepDetail.getSubTitle());
    }

    public void updateStatus(int orderProgress, OrderItemV2DO orderItemV2DO) {
        // orderItemV2DO is dereferenced before any check, so it must not be null.
        OrderItemStatusWrapperDO orderItemStatusWrapperDO = orderItemV2DO.getOrderStepDetail();
        if (orderItemStatusWrapperDO != null
                && (StringUtils.isNotEmpty(orderItemStatusWrapperDO.getTitle())
                || StringUtils.isNotEmpty(orderItemStatusWrapperDO.getSubTitle()))) {

            showStepDetail(orderItemStatusWrapperDO);

        } else {
            // Visibility is forced on only in this fallback branch, which undoes any earlier
            // hiding of the two lines.
            titleView.setVisibility(VISIBLE);
            subTitleView.setVisibility(VISIBLE);

            // Progress values outside -1 to 6 match no case, and both lines keep their previous
            // text.
            switch (orderProgress) {
                case 0: // 已提交订单
                    titleView.setText("已提交订单");
                    subTitleView.setText("下一步：购车认证");
                    break;
                case 1: // 购车认证
                    titleView.setText("付款订车");
                    subTitleView.setText("支付购车款后将为您锁定车源");
                    break;
                case 2: // 复审资料
                    // Review status 3 replaces the waiting texts with the refusal-and-refund
                    // message.
                    if (3 == orderItemV2DO.getOrderReviewStatus()) {
                        titleView.setText("根据复审结果，您无法购买该车型");
                        subTitleView.setText("将为您安排退款，请耐心等待");
                    } else {
                        titleView.setText("下一步：等待审核");
                        subTitleView.setText("请你耐心等待，最快30分钟可完成审核");
                    }
                    break;
                case 3: // 复审中
                    int orderReviewStatus = orderItemV2DO.getOrderReviewStatus();

                    // Review status 1 takes priority. Status 2 shows the deposit title only when
                    // the order status is also 5, and any other combination shows the generic
                    // processing title.
                    if (1 == orderReviewStatus) {
                        titleView.setText("恭喜您已通过复审，订单处理中");
                    } else if (2 == orderReviewStatus
                            &&  5 == orderItemV2DO.getOrderStatus()) {
                        titleView.setText("根据复审结果，购车时您需要缴纳保证金");
                    } else {
                        titleView.setText("订单处理中");
                    }

                    // Any order status other than 7 sets the payment hint and returns. For
                    // example, review 2 with order status 5 gives the deposit title with 下一步：支付余款.
                    // With status 7, signContractAble 1 asks for personal details, and any other
                    // value shows the waiting hint.
                    if (orderItemV2DO.getOrderStatus() != 7) {
                        subTitleView.setText("下一步：支付余款");
                        return;
                    }

                    if (orderItemV2DO.getSignContractAble() == 1) {
                        subTitleView.setText("下一步：完善个人信息");
                    } else {
                        subTitleView.setText("车辆准备就绪后将会通知您，请耐心等待");
                    }
                    break;
                case 4: // 签署融资租赁合同
                    subTitleView.setText("签署前请充分阅读合同内容");
                    titleView.setText("下一步：签署融资租赁合同");
                    break;
                case 5: // 到店提车
                    subTitleView.setText("请在指定时间和地点提车，具体以业务员或客服通知为准");
                    titleView.setText("下一步：等待提车");
                    break;
                case 6: // 已完成
                    subTitleView.setText("还月供、查询违章功能敬请期待");
                    titleView.setText("交易已完成");
                    break;
                // Cancelled orders choose between three text pairs by order status: 12 and 14 give
                // the two refund states, and every other status gives the generic cancellation
                // text.
                case -1: // 已取消
                    if (12 == orderItemV2DO.getOrderStatus()) {
                        titleView.setText("已退款");
                        subTitleView.setText("退款将于3-7个工作日退至提供的账户中");
                    } else if (14 == orderItemV2DO.getOrderStatus()){
                        titleView.setText("退款已发起");
                        subTitleView.setText("您的订单已提交退款申请，请耐心等待");
                    } else {
                        titleView.setText("订单已取消");
                        subTitleView.setText("如有退款将于2个工作日内原路返回");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.tv_order_status_next);
        subTitleView = (TextView) findViewById(R.id.tv_order_status_hint);
    }
}
