package com.renbetro.mall.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.view.OrderInfoView;
import com.renbetro.mall.router.Router;

import java.net.URLEncoder;

import org.json.JSONObject;

public class OrderStepInnerFragment extends TaoqiFragment {

    @BindView(R.id.oiv_order_info)
    OrderInfoView oivOrderInfo;

    @BindView(R.id.tv_order_step_inner_strategy)
    TextView tvStrategy;

    @BindView(R.id.tv_order_step_inner_already_pay)
    TextView tvAlreadyPay;

    @BindView(R.id.rel_order_step_inner_already_pay)
    RelativeLayout relAlreadyPay;

    /**
     * Set by populateView and read by onClick. It stays null if the fragment has no arguments.
     */
    private OrderItemV2DO orderItem;

    /**
     * Builds {"screenName":"OrderDetailScreen","screenParam":{"orderId":…,"source":1}},
     * URL-encodes it into the param query value, and opens the link. Any exception from building
     * or opening the link is printed, and the click then does nothing.
     */
    @OnClick({R.id.tv_order_step_inner_detail})
    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.tv_order_step_inner_detail:

                //跳转订单详情页
                try {
                    JSONObject object = new JSONObject();
                    object.put("screenName", "OrderDetailScreen");

                    JSONObject innerData = new JSONObject();
                    innerData.put("orderId", orderItem.getOrderId());
                    innerData.put("source", 1);

                    object.put("screenParam", innerData);
                    String tmpUrl = "renbetro://rn/root/vc?param=" + URLEncoder.encode(object.toString());
                    Router.open(getActivity(), tmpUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_step_inner, container, false);
    }

    /**
     * Returns without binding when there are no arguments. The views then keep their layout
     * defaults.
     */
    private void populateView() {

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        this.orderItem = (OrderItemV2DO) bundle.getSerializable("orderItem");
        oivOrderInfo.bindOrder(orderItem, false);

        // The %3$d placeholder needs getMonth to return an integral type. The two amounts are
        // passed through AppUtils.formatRatio with 100L.
        String strStrategy = String.format(
                "首付:%1$s元   月供:%2$s元   期数:%3$d期",

                AppUtils.formatRatio(orderItem.getDownPayment(), 100L),
                AppUtils.formatRatio(orderItem.getMonthPayment(), 100L),
                orderItem.getMonth()
        );

        tvStrategy.setText(strStrategy);

        long alreadyPayAmount = orderItem.getAlreadyPayAmount();
        // The already-paid row is hidden when the amount is zero or negative, but its text is set
        // in either case.
        relAlreadyPay.setVisibility(alreadyPayAmount <= 0 ? View.GONE : View.VISIBLE);
        tvAlreadyPay.setText(AppUtils.formatRatio(alreadyPayAmount, 100L) + "元");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateView();
    }
}
