/*
 * Feeds a pager one MyOrderItemFragment per order held in the adapter's own OrderItemV2DO list,
 * and titles each page with that item's car series name. replaceOrderItems swaps the whole list
 * and refreshes the pager, while updateOrderItem patches a single entry by order id.
 */
package com.renbetro.mall.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<OrderItemV2DO> orderItems = new ArrayList<>();

    public MyOrderAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Finds the first entry whose orderId equals the given one and replaces it. With ids [5, 9,
     * 12] and id 9, index 1 changes, while id 7 changes nothing. No notifyDataSetChanged runs
     * here.
     */
    public void updateOrderItem(OrderItemV2DO orderItemV2DO) {
        if (null == orderItems || 0 == orderItems.size()) {
            return;
        }

        if (null == orderItemV2DO) {
            return;
        }
        int position = -1;
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItemV2DO.getOrderId() == orderItems.get(i).getOrderId()) {
                position = i;
                break;
            }
        }
        if (-1 == position) {
            return;
        }
        orderItems.set(position, orderItemV2DO);
    }

    /**
     * Null or empty input is ignored, so this method cannot clear the pager. The caller's list
     * object is not kept.
     */
    public void replaceOrderItems(List<OrderItemV2DO> items) {
        if (null == items) {
            return;
        }
        if (0 == items.size()) {
            return;
        }
        this.orderItems.clear();
        this.orderItems.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putSerializable("orderItem", orderItems.get(position));

        return Fragment.instantiate(context, MyOrderItemFragment.class.getName(),
                args);
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so no fragment keeps an
     * old item.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return orderItems.get(position).getCarSeriesName();
    }
}
