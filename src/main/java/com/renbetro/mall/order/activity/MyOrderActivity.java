/*
 * Shows the user's orders in a ViewPager whose tabs come from a linked TabLayout, and can open
 * straight to the page of one order. onCreate first reads an optional order id from the intent
 * into pendingOrderId. It then builds the pager and asks OrderController for the list. The list
 * comes back through the OrderListV2Event handler, which fills the adapter and moves to that
 * order's page once. OrderItemEvent merges single updates into the adapter, and
 * VerifyUserOverInfoEvent closes the status dialog and reloads.
 */
package com.renbetro.mall.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.adapter.MyOrderAdapter;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.event.OrderItemEvent;
import com.renbetro.mall.order.event.OrderListV2Event;
import com.renbetro.mall.order.event.VerifyUserOverInfoEvent;

import java.util.List;

import javax.inject.Inject;

public class MyOrderActivity extends TaoqiMultiStatusActivity {

    /**
     * 控制类
     */
    @Inject
    OrderController orderController;

    private MyOrderAdapter adapter;

    @BindView(R.id.vip_my_order) ViewPager vipOrder;

    @BindView(R.id.tby_my_order) TabLayout tbyOrder;

    /**
     * -1 means no order to jump to; any other value is consumed by the next non-empty list.
     */
    private long pendingOrderId = -1;

    private void selectTabByOrderId(List<OrderItemV2DO> orderItems) {

        if (-1 == pendingOrderId) {
            return;
        }//先决条件

        if (null == orderItems) {
            return;
        }//先决条件 orderItems is not null

        if (0 == orderItems.size()) {
            return;
        }

        int position = 0;

        // The loop keeps the last matching index, and the list index is used as the page index;
        // with no match, position stays 0 and the first tab is selected.
        for (int i = 0; i < orderItems.size(); i++) {

            if (orderItems.get(i).getOrderId() == pendingOrderId) {

                position = i;

            }

        }

        vipOrder.setCurrentItem(position);

        tbyOrder.getTabAt(position).select();

        // Reset so that later reloads from retry or verification leave the user's current tab
        // alone.
        pendingOrderId = -1L;

    }

    /*预留传输的参数key*/
    @Keep
    public static String[] obtainParamKey() {
        // @Keep stops code shrinking from removing or renaming this method; index 0 is the key
        // read in readOrderIdFromIntent.
        return new String[]{"orderId"};
    }

    private void readOrderIdFromIntent() {

        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        // A missing extra yields -1, so no tab jump happens.
        pendingOrderId = intent.getLongExtra(obtainParamKey()[0], -1L);// 获取传输进来的参数
    }

    private void initViewPager() {

        adapter = new MyOrderAdapter(this, getSupportFragmentManager());

        vipOrder.setAdapter(adapter);

        tbyOrder.setupWithViewPager(vipOrder);

    }

    private void loadOrders() {

        orderController.loadOrderList();

    }

    private void reloadOrders() {

        loadOrders();

    }

    @Override
    protected void onRetry() {

        super.onRetry();

        /*加载数据*/
        loadOrders();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before anything else so that orderController is set before loadOrders
        // uses it.
        MallApp.getBeanComponent().inject(this);

        super.onCreate(savedInstanceState);

        if (null != titleBar) {
            titleBar.setTitle("\u6211\u7684\u8ba2\u5355");
        }

        setContentView(R.layout.activity_my_order);

        ActionEventUtil.onEvent(this, "160300");

        // The loading state stays until the list handler calls showEmpty or hideStatus.
        showLoading();

        //1.读取参数
        readOrderIdFromIntent();

        //2.初始化VP
        initViewPager();

        //3.加载数据
        loadOrders();

    }

    public void onEventMainThread(OrderItemEvent event) {

        if (null == event.orderItem) {
            return;
        }//先决条件

        // Only responses with status code 200 update the adapter.
        if (200 != event.result.getStatusCode()) {
            return;
        }//先决条件

        if (null == adapter) {
            return;
        }//先决条件

        adapter.updateOrderItem(event.orderItem);

    }

    public void onEventMainThread(OrderListV2Event event) {

        // A null or empty list shows the empty state and leaves the adapter and pending id
        // unchanged.
        if (null == event.orderItems || 0 == event.orderItems.size()) {
            showEmpty();
            return;
        }//先决条件

        hideStatus();

        /*填入数据模型*/
        adapter.replaceOrderItems(event.orderItems);

        /*调整tab*/
        selectTabByOrderId(event.orderItems);

    }

    /**
     * 实名成功
     */
    public void onEventMainThread(VerifyUserOverInfoEvent event) {
        StatusDialogUtils.dismiss();
        reloadOrders();
    }
}
