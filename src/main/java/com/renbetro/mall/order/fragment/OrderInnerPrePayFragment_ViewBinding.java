/*
 * Uses ButterKnife helpers to bind views from a fragment's layout into the fragment's fields, and
 * sends taps on the pre-pay detail view to the fragment's onClick. The constructor looks up each
 * required view by id, and the helpers throw if a view is absent or of the wrong type. It keeps
 * the clicked view so unbind can detach that view's listener. Call unbind once after the
 * constructor: it clears the fields and the listener, and a second call throws.
 */
package com.renbetro.mall.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class OrderInnerPrePayFragment_ViewBinding implements Unbinder {
  private OrderInnerPrePayFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other views are reached through the
   * target's fields.
   */
  private View viewPrePayDetail;

  public OrderInnerPrePayFragment_ViewBinding(final OrderInnerPrePayFragment target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_info_payment, "field 'tvPayment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.tvPreMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pre_pay_money, "field 'tvPreMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_inner_pre_pay_detail, "method 'onClick'");
    viewPrePayDetail = view;
    // A debouncing listener ignores repeat clicks fired in quick succession, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInnerPrePayFragment target = this.target;
    // A null target means unbind has already run; this call then throws rather than touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivThumb = null;
    target.tvName = null;
    target.tvPayment = null;
    target.tvMoney = null;
    target.tvPreMoney = null;

    viewPrePayDetail.setOnClickListener(null);
    viewPrePayDetail = null;

    this.target = null;
  }
}
