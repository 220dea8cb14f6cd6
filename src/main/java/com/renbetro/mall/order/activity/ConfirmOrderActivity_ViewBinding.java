/*
 * Binds ConfirmOrderActivity's views and click handlers from a source view, and unbind reverses
 * the binding. The constructor looks up six required views by id and type, then attaches
 * debouncing click listeners to the pay and back buttons. Those listeners forward to onClick(View)
 * and onBackClick. The listener views are kept in fields so unbind can detach them later.
 */
package com.renbetro.mall.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.DividerLinearLayout;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These fields are kept only so unbind can remove the listeners it set on these views.
   */
  private View viewConfirmOrderPay;

  private View viewConfirmOrderBack;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is for a required view, so a missing id or a wrong view type fails here instead
    // of leaving the field null.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_car_bg, "field 'ivBg'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_car_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_car_title, "field 'tvName'", TextView.class);
    target.tvLeasePlan = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_strategy, "field 'tvLeasePlan'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_confirm_order_car_info, "field 'linearLayout'", DividerLinearLayout.class);
    target.linInfoContainer = Utils.findRequiredViewAsType(source, R.id.lin_confirm_order_car_container, "field 'linInfoContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order_pay, "method 'onClick'");
    viewConfirmOrderPay = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, which
    // guards against a double tap on pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along because onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_order_back, "method 'onBackClick'");
    viewConfirmOrderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target is cleared next, so a second unbind call ends up here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivThumb = null;
    target.tvName = null;
    target.tvLeasePlan = null;
    target.linearLayout = null;
    target.linInfoContainer = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    viewConfirmOrderPay.setOnClickListener(null);
    viewConfirmOrderPay = null;
    viewConfirmOrderBack.setOnClickListener(null);
    viewConfirmOrderBack = null;
  }
}
