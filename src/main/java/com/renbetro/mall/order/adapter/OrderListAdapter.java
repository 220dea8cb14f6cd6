/*
 * Feeds a ListView with order rows that show a thumbnail, prepaid amount, name, order number and a
 * status label, and routes taps according to the order's status. getView binds each row and calls
 * bindStatus to set the status and action labels. Tapping the row goes through openDetail, and
 * tapping the action label goes through openPayment. updateItems swaps in a whole new list.
 */
package com.renbetro.mall.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.order.activity.OrderDetailActivity;
import com.renbetro.mall.order.activity.PayResultActivity;
import com.renbetro.mall.order.activity.PaySelectActivity;
import com.renbetro.mall.order.entity.OrderItemDO;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private List<OrderItemDO> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        OrderListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_order_list, null);
            holder = new OrderListViewHolder();
            holder.thumbView = (TaoqiImageView) convertView
                    .findViewById(R.id.iv_order_info_thumb);
            holder.moneyView = (TextView) convertView
                    .findViewById(R.id.tv_order_info_money);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_order_info_name);
            holder.actionView = (TextView) convertView
                    .findViewById(R.id.tv_order_list_action);
            holder.numView = (TextView) convertView
                    .findViewById(R.id.tv_order_list_num);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.tv_order_list_status);
            convertView.setTag(holder);
        } else
            holder = (OrderListViewHolder) convertView.getTag();

        final OrderItemDO item = items.get(position);

        // The thumbnail is requested on every bind, so a recycled row is given this item's
        // picture, with the placeholder showing in the meantime.
        LoadImageParams params = LoadImageParams.builder().placeholder(R.mipmap.image_liebiao)
                .imageView(holder.thumbView).url(item.getPicUrl()).build();
        ImageLoader.getInstance().load(params);
        holder.moneyView.setText("预付款￥" + AppUtils.formatRatio(item.getPrice(), 100));
        holder.nameView.setText(item.getOrderName());
        holder.numView.setText("订单编号：" + item.getTradeNo());

        bindStatus(item, holder.actionView, holder.statusView);

        // Both listeners are set again on each bind and capture this position's item, so a
        // recycled row acts on the order it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(v.getContext(), item);
            }
        });

        holder.actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openPayment(v.getContext(), item);
            }
        });

        return convertView;
    }

    // Order status: 0 awaiting payment, 1 awaiting redemption, 2 closed
    private void bindStatus(OrderItemDO item, TextView actionView,
                            TextView statusView) {
        int status = item.getStatus();
        // Because status 2 hides the action label, openPayment is never reached for a closed order
        // through this row.
        actionView.setVisibility(2 == status ? View.GONE
                : View.VISIBLE);

        if (status == 0)
            statusView.setText("待支付");
        else if (1 == status)
            statusView.setText("待核销");
        else if (2 == status)
            statusView.setText("已关闭");

        // Only statuses 0 and 1 get action text, since the label is hidden for status 2.
        if (status == 0)
            actionView.setText("立即支付");
        else if (1 == status)
            actionView.setText("立即核销");
    }

    /**
     * Status 0 goes to payment selection, and status 1 goes to the result screen with an
     * order-details title. Any other status does nothing.
     */
    private void openPayment(Context context, OrderItemDO item) {
        int status = item.getStatus();
        if (status == 0) {
            PaySelectActivity.start2(context, item);
        } else if (1 == status) {
            PayResultActivity.startWithTitle(context, item, "订单详情");
        }

    }

    /**
     * A row tap sends unpaid (0) and closed (2) orders to the order detail screen. Orders awaiting
     * redemption (1) go to the same result screen the action label uses.
     */
    private void openDetail(Context context, OrderItemDO item) {
        int status = item.getStatus();
        if (status == 0)
            OrderDetailActivity.start(context, item);
        else if (1 == status) {
            PayResultActivity.startWithTitle(context, item, "订单详情");
        } else if (2 == status) {
            OrderDetailActivity.start(context, item);
        }
    }

    /**
     * Replaces the whole list rather than appending, so callers pass every order each time. A null
     * argument keeps the current rows but still triggers a redraw.
     */
    public void updateItems(List<OrderItemDO> dos) {
        if (dos != null) {
            items.clear();
            items.addAll(dos);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Stored in each row's tag so the view lookups run once for each inflated row.
     */
    static class OrderListViewHolder {
        TaoqiImageView thumbView;
        TextView nameView, moneyView, actionView, numView, statusView;
    }

}
