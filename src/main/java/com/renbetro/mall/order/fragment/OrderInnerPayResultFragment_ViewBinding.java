/*
 * Binds the six display fields of OrderInnerPayResultFragment and its additional row from the
 * inflated layout. Clicks on that row and on the detail text go to the fragment's onClick. unbind
 * nulls all seven fields, removes both listeners and clears target, and it can run only once for
 * each instance.
 */
package com.renbetro.mall.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class OrderInnerPayResultFragment_ViewBinding implements Unbinder {
  private OrderInnerPayResultFragment target;

  private View additionalClickView;

  private View detailClickView;

  public OrderInnerPayResultFragment_ViewBinding(final OrderInnerPayResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_info_payment, "field 'tvPayment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.tvAlreadyPay = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_result_already_pay, "field 'tvAlreadyPay'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_result_label, "field 'tvLabel'", TextView.class);
    View view;
    // The row is looked up once, then cast for linAdditional and reused as the click view, because
    // it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.lin_order_inner_pay_result_additional, "field 'linAdditional' and method 'onClick'");
    target.linAdditional = Utils.castView(view, R.id.lin_order_inner_pay_result_additional, "field 'linAdditional'", LinearLayout.class);
    additionalClickView = view;
    // Debouncing drops a second click that lands before the first click's re-enable has run. The
    // listener keeps the constructor's target, so unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_inner_pay_result_detail, "method 'onClick'");
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInnerPayResultFragment target = this.target;
    // Guards against a repeated unbind; target is null only after an earlier call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivThumb = null;
    target.tvName = null;
    target.tvPayment = null;
    target.tvMoney = null;
    target.tvAlreadyPay = null;
    target.tvLabel = null;
    target.linAdditional = null;

    // Detaching the listeners releases their captured fragment reference before the views
    // themselves are dropped.
    additionalClickView.setOnClickListener(null);
    additionalClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;

    this.target = null;
  }
}
