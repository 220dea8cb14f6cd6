/*
 * Shows one filtered list of the user's orders in a pull-to-refresh list. onCreate injects
 * OrderController and turns the OrderListType argument into a type index. The first load, retry
 * and pull-down all call loadOrderList with that index, and results come back as an OrderListEvent
 * on the main thread. An event is applied only when its index matches this fragment's, so several
 * instances can receive the same events.
 */
package com.renbetro.mall.order.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiLazyFragment;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.adapter.OrderListAdapter;
import com.renbetro.mall.order.event.OrderChangeEvent;
import com.renbetro.mall.order.event.OrderListEvent;

import java.io.Serializable;

import javax.inject.Inject;

public class OrderListFragment extends TaoqiLazyFragment implements PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.lv_refresh_list)
    PullToRefreshListView prlOrder;

    @Inject
    OrderController orderController;

    OrderListAdapter adapter;

    int orderType;

    /**
     * Set on the first non-retry load; from then on each OrderChangeEvent triggers another
     * request.
     */
    boolean pendingRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so orderController is already set when the base
        // class's onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            OrderListType listType = (OrderListType) bundle.getSerializable("orderType");
            orderType = toTypeIndex(listType);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.view_refresh_listview;
    }

    @Override
    protected void initView(View view) {
        // 8 dp converted to pixels; on a screen with density 3.0 this is 24 pixels.
        final int DIV_HEIGHT = (int) (8 * this.getResources().getDisplayMetrics().density);
        ((ListView) prlOrder.getRefreshableView()).setDivider(new ColorDrawable(getResources().getColor(R.color.color_f6f6fa)));
        ((ListView) prlOrder.getRefreshableView()).setDividerHeight(DIV_HEIGHT);
        adapter = new OrderListAdapter();
        ((ListView) prlOrder.getRefreshableView()).setAdapter(adapter);
        prlOrder.setOnRefreshListener(this);
    }

    @Override
    protected void loadData(boolean isRetry) {
        // Retries go through onRetry, which calls requestOrders itself, so nothing happens here
        // when isRetry is true.
        if (!isRetry) {
            pendingRefresh = true;
            showLoading();
            requestOrders();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        requestOrders();
    }

    @Override
    public void onRefresh() {
        requestOrders();
    }

    private int toTypeIndex(OrderListType type) {
        // ALL maps to -1, and TOPAY, TOCOMPLETE and END map to 0, 1 and 2; these are the values
        // compared against OrderListEvent.orderType.
        int index = -1;
        switch (type) {
            case ALL:
                index = -1;
                break;
            case TOPAY:
                index = 0;
                break;
            case TOCOMPLETE:
                index = 1;
                break;
            case END:
                index = 2;
                break;
        }
        return index;
    }

    private void requestOrders() {
        orderController.loadOrderList(orderType);
    }

    public void onEventMainThread(OrderListEvent event) {
        // The refresh indicator is stopped before the type check, so every order list event clears
        // it, even one meant for another list.
        prlOrder.onRefreshComplete();
        if (orderType != event.orderType) {
            return;
        }
        // A null or empty list shows the empty state and leaves the adapter's previous items
        // untouched.
        if (event.orders == null || event.orders.size() == 0) {
            showEmpty();
            return;
        }
        hideStatus();
        adapter.updateItems(event.orders);
    }

    public void onEventMainThread(OrderChangeEvent event) {
        if (pendingRefresh) {
            requestOrders();
        }
    }

    public enum OrderListType implements Serializable {
        ALL, TOPAY, TOCOMPLETE, END
    }
}
