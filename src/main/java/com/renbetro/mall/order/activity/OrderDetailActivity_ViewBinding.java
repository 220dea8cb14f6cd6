/*
 * Binds the order detail layout's views onto the fields of an OrderDetailActivity and sends taps
 * on the pay view to its onClick. The constructor runs once against the inflated root view. unbind
 * later clears every field and detaches the click listener. unbind may run only once, because a
 * second call throws. The pay view is kept in its own field so unbind can still reach it after the
 * target's fields are nulled.
 */
package com.renbetro.mall.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View payView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.tvStillTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_time, "field 'tvStillTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_num, "field 'tvNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pick_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pick_address, "field 'tvAddress'", TextView.class);
    // The pay view is fetched untyped first because it serves both as a field and as a click
    // source. castView then checks that it really is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_confirm_order_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_confirm_order_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in rapid succession, so a double
    // tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_pay, "field 'llOrderPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStillTime = null;
    target.tvName = null;
    target.tvMoney = null;
    target.ivThumb = null;
    target.tvNum = null;
    target.tvCreateTime = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvPay = null;
    target.llOrderPay = null;

    // Removing the listener drops the anonymous class's reference to the activity, which lets the
    // activity be collected.
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
