/*
 * Connects OrderStepInnerFragment's four view fields and the detail button's click to the inflated
 * layout. unbind clears the fields and the button's listener, and a second call throws.
 */
package com.renbetro.mall.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.order.view.OrderInfoView;

public class OrderStepInnerFragment_ViewBinding implements Unbinder {
  private OrderStepInnerFragment target;

  private View detailView;

  @UiThread
  public OrderStepInnerFragment_ViewBinding(final OrderStepInnerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is of another type, so the layout must
    // contain all four views and the detail button.
    target.oivOrderInfo = Utils.findRequiredViewAsType(source, R.id.oiv_order_info, "field 'oivOrderInfo'", OrderInfoView.class);
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_order_step_inner_strategy, "field 'tvStrategy'", TextView.class);
    target.tvAlreadyPay = Utils.findRequiredViewAsType(source, R.id.tv_order_step_inner_already_pay, "field 'tvAlreadyPay'", TextView.class);
    target.relAlreadyPay = Utils.findRequiredViewAsType(source, R.id.rel_order_step_inner_already_pay, "field 'relAlreadyPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_step_inner_detail, "method 'onClick'");
    detailView = view;
    // A debouncing listener filters rapid repeated taps, so a fast double tap is less likely to
    // open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStepInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oivOrderInfo = null;
    target.tvStrategy = null;
    target.tvAlreadyPay = null;
    target.relAlreadyPay = null;

    detailView.setOnClickListener(null);
    detailView = null;
  }
}
