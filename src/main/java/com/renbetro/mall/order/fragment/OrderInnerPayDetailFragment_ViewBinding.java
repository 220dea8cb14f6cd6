/*
 * Connects OrderInnerPayDetailFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's package-private fields, and routes clicks on
 * the detail text and the additional row to the fragment's onClick. unbind reverses all of this:
 * it nulls the sixteen fields, detaches both listeners and clears target. A second unbind on the
 * same instance throws.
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

public class OrderInnerPayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OrderInnerPayDetailFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the additional row.
   */
  private View additionalClickView;

  private View detailClickView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted text names the field in that error.
   */
  public OrderInnerPayDetailFragment_ViewBinding(final OrderInnerPayDetailFragment target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_info_payment, "field 'tvPayment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.tvAlreadyPay = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_already_pay, "field 'tvAlreadyPay'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_to_pay, "field 'tvToPay'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_total, "field 'tvTotal'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDetailPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_payment, "field 'tvDetailPayment'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_service, "field 'tvService'", TextView.class);
    target.tvServiceTag = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_service_tag, "field 'tvServiceTag'", TextView.class);
    target.linService = Utils.findRequiredViewAsType(source, R.id.lin_order_inner_pay_detail_service, "field 'linService'", LinearLayout.class);
    target.linRedPacket = Utils.findRequiredViewAsType(source, R.id.line_order_inner_pay_detail_red_packet, "field 'linRedPacket'", LinearLayout.class);
    target.linOrder = Utils.findRequiredViewAsType(source, R.id.lin_order_inner_pay_detail_order, "field 'linOrder'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_inner_pay_detail_order_money, "field 'tvOrderMoney'", TextView.class);
    View view;
    // linAdditional is both a field and a click target. It is therefore found once without a type,
    // cast for the field, and then given the listener, and the description mentions both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.lin_order_inner_pay_detail_additional, "field 'linAdditional' and method 'onClick'");
    target.linAdditional = Utils.castView(view, R.id.lin_order_inner_pay_detail_additional, "field 'linAdditional'", LinearLayout.class);
    additionalClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // re-enable has run, so a fast double tap reaches onClick only once. The listener captures the
    // constructor's target parameter rather than the field, so it holds the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail text has no field. It is looked up only to receive the same onClick handler,
    // which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_order_inner_pay_detail_detail, "method 'onClick'");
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
    OrderInnerPayDetailFragment target = this.target;
    // A second call finds target already null and throws before it can touch the click views that
    // were cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivThumb = null;
    target.tvName = null;
    target.tvPayment = null;
    target.tvMoney = null;
    target.tvAlreadyPay = null;
    target.tvToPay = null;
    target.tvTotal = null;
    target.tvDelivery = null;
    target.tvDetailPayment = null;
    target.tvService = null;
    target.tvServiceTag = null;
    target.linService = null;
    target.linRedPacket = null;
    target.linOrder = null;
    target.tvOrderMoney = null;
    target.linAdditional = null;

    // Removing the listeners releases their captured reference to the fragment, and this has to
    // happen before the view references are nulled.
    additionalClickView.setOnClickListener(null);
    additionalClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;

    // Cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
