/*
 * Turns a prepared order passed in the intent into a created order and shows the resulting order
 * item. onCreate injects the controller and reads preparedOrder and params from the intent. With
 * no prepared order it shows the empty state; otherwise it requests order creation and shows
 * loading. Results arrive later as events handled on the main thread: a successful create or item
 * load stores the item and shows or refreshes one fragment. A completed user-info event reloads
 * the item by its order id, and retry resubmits the order.
 */
package com.renbetro.mall.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.entity.PreparedOrderDO;
import com.renbetro.mall.order.event.CreateOrderV2Event;
import com.renbetro.mall.order.event.OrderItemEvent;
import com.renbetro.mall.order.event.VerifyUserOverInfoEvent;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * 订单确定页面：创建订单并展示订单项
 */
public class OrderStepActivity extends TaoqiMultiStatusActivity {

    @Inject
    OrderController orderController;

    /**
     * Stays null when the intent lacks the extra; onCreate and onRetry only submit when it is set.
     */
    private PreparedOrderDO preparedOrder;
    /**
     * Set only by a successful create or load event; confirmOrder reads its order id.
     */
    private OrderItemV2DO orderItem;

    /**
     * 已加载时复用，只更新订单项
     */
    private MyOrderItemFragment orderItemFragment;

    private String params;

    /**
     * Index 0 is the prepared-order extra and index 1 the request-params extra; readIntentParams
     * looks up both by these positions.
     */
    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"preparedOrder", "params"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so orderController is set before submitOrder uses it later in this
        // method.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_step);

        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_my_order));
        }

        // readIntentParams leaves preparedOrder null when the intent or extra is missing, and that
        // leads to the empty state instead of a request.
        readIntentParams();
        if(preparedOrder == null){
            showEmpty();
            return;
        }
        submitOrder();
        showLoading();
    }

    /**
     * 读取入参
     */
    private void readIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // params is read only when a prepared order is present, so it stays null otherwise.
        Serializable orderDO = intent.getSerializableExtra(obtainParamKey()[0]);
        if (orderDO != null) {
            preparedOrder = (PreparedOrderDO) orderDO;//准备的订单
            params = intent.getStringExtra(obtainParamKey()[1]);//请求参数
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        //支付方式埋点
        ActionEventUtil.onEvent(OrderStepActivity.this, 1 == preparedOrder.getPayType() ? "163300" : "162300");
        String userAddress = FileStoreProxy.getString("userAddress");

        // When the stored address is reported empty, an empty string is sent to createOrder
        // instead.
        if(StringUtils.isEmpty(userAddress)){
            userAddress = "";
        }
        orderController.createOrder(params,userAddress);
    }

    /**
     * 确认订单
     */
    private void confirmOrder() {
        // The progress dialog shown here is dismissed by the OrderItemEvent handler, whether the
        // load succeeds or fails.
        StatusDialogUtils.show(OrderStepActivity.this);
        orderController.loadOrderItem(orderItem.getOrderId());
    }

    /**
     * 展示订单项
     */
    private void showOrderItemFragment() {
        if (orderItem == null) {
            return;
        }
        // The first successful result creates the fragment with the item in its arguments and puts
        // it in frl_order_step; later results reuse it through updateOrderItem.
        // commitAllowingStateLoss lets the commit go through even if the event arrives after state
        // was saved.
        if (orderItemFragment == null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderItem", orderItem);
                orderItemFragment = (MyOrderItemFragment) MyOrderItemFragment.instantiate(this,
                        MyOrderItemFragment.class.getName(),bundle);
                FragmentManager fragmentManager = OrderStepActivity.this.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frl_order_step, orderItemFragment,
                        MyOrderItemFragment.class.getName());
                fragmentTransaction.commitAllowingStateLoss();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            orderItemFragment.updateOrderItem(orderItem);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (preparedOrder != null) {
            submitOrder();
        }
    }

    public void onEventMainThread(CreateOrderV2Event event) {
        // A null item or any status other than 200 shows the error state, from which onRetry
        // resubmits the order.
        if (event.orderItem == null || 200 != event.result.getStatusCode()) {
            showError();
            return;
        }

        this.orderItem = event.orderItem;
        showOrderItemFragment();
        hideStatus();
    }

    /**
     * 加载到订单项
     * @param event
     */
    public void onEventMainThread(OrderItemEvent event) {
        // Dismissed before the checks so the dialog from confirmOrder closes on both success and
        // failure.
        StatusDialogUtils.dismiss();
        if (event.orderItem == null || 200 != event.result.getStatusCode()) {
            showError();
            return;
        }
        this.orderItem = event.orderItem;

        showOrderItemFragment();
        hideStatus();
    }

    //用户资料完善完成
    public void onEventMainThread(VerifyUserOverInfoEvent event) {
        StatusDialogUtils.dismiss();
        confirmOrder();
    }
}
