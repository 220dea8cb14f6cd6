/*
 * Shows one order's name, thumbnail, down payment and monthly instalment inside a RelativeLayout
 * inflated from XML. onFinishInflate looks up the four child views by id, and bindOrder fills them
 * from an OrderItemV2DO, so binding has to happen after inflation. One flag shows or hides both
 * payment lines, while the name and image stay visible.
 */
package com.renbetro.mall.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.order.entity.OrderItemV2DO;

public class OrderInfoView extends RelativeLayout {

    private TextView  nameView;
    private TextView  moneyView;
    private TextView  paymentView;
    private TaoqiImageView thumbView;

    public OrderInfoView(Context context) {
        super(context);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every step runs inside a catch-all, so any exception is printed and leaves the views partly
     * filled instead of reaching the caller.
     */
    public void bindOrder(OrderItemV2DO order, boolean showPayment) {
        try {
            // A null order returns before any view changes, so the previous content stays on
            // screen.
            if (order == null) {
                return;
            }

            nameView.setText(order.getOrderName());
            // With an empty picture URL no load starts, and the thumbnail keeps whatever it showed
            // before.
            if (StringUtils.isNotEmpty(order.getPicUrl())) {
                LoadImageParams params = LoadImageParams.builder()
                        .placeholder(R.drawable.icon_default_holder)
                        .imageView(thumbView)
                        .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .url(order.getPicUrl()).build();
                ImageLoader.getInstance().load(params);
            }

            // Both amounts go through AppUtils.formatRatio with 100L as the second argument. The
            // month count fills the %2$d slot, so it has to be an integer type or String.format
            // throws, and that exception is caught below.
            paymentView.setText(String.format("月供:%1$s元×%2$d期", AppUtils.formatRatio(order.getMonthPayment(), 100L), order.getMonth()));
            moneyView.setText(String.format("首付:%s元", AppUtils.formatRatio(order.getDownPayment(), 100L)));

            // The texts are set before this, whatever the flag, so hiding affects only visibility
            // and not the content.
            paymentView.setVisibility(showPayment ? VISIBLE : GONE);
            moneyView.setVisibility(showPayment ? VISIBLE : GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The casts assume the layout has these ids with matching view types. A missing id leaves
        // its field null, and the catch block in bindOrder then swallows the resulting exception.
        thumbView = (TaoqiImageView) findViewById(R.id.iv_order_info_thumb);
        moneyView = (TextView) findViewById(R.id.tv_order_info_money);
        paymentView = (TextView) findViewById(R.id.tv_order_info_payment);
        nameView = (TextView) findViewById(R.id.tv_order_info_name);
    }
}
