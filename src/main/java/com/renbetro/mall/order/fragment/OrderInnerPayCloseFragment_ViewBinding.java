/*
 * Binds the pay-closed order fragment: it stores the thumbnail and three text views in the
 * fragment, and routes debounced clicks on the detail link to its onClick. unbind nulls those
 * fields, removes the listener and clears target, and a repeated call throws.
 */
package com.renbetro.mall.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class OrderInnerPayCloseFragment_ViewBinding implements Unbinder {
  private OrderInnerPayCloseFragment target;

  private View detailView;

  public OrderInnerPayCloseFragment_ViewBinding(final OrderInnerPayCloseFragment target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_info_payment, "field 'tvPayment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    // The description names only a method, so this view gets a listener but is stored in no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_order_inner_pay_close_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInnerPayCloseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivThumb = null;
    target.tvName = null;
    target.tvPayment = null;
    target.tvMoney = null;

    // Uses the saved view to drop the listener, which also releases the fragment captured by the
    // anonymous class.
    detailView.setOnClickListener(null);
    detailView = null;

    this.target = null;
  }
}
