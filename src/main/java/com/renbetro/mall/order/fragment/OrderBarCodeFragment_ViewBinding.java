/*
 * Connects OrderBarCodeFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and sends clicks on the save and cancel views to
 * the fragment's onClick, which tells them apart by view id. unbind undoes all of this once and
 * rejects a second call.
 */
package com.renbetro.mall.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

/**
 * Holds the target fragment and the two clickable views so unbind can clear their listeners later.
 */
public class OrderBarCodeFragment_ViewBinding implements Unbinder {
  private OrderBarCodeFragment target;

  private View cancelView;

  private View saveView;

  @UiThread
  public OrderBarCodeFragment_ViewBinding(final OrderBarCodeFragment target, View source) {
    this.target = target;

    View view;
    target.linContainer = Utils.findRequiredViewAsType(source, R.id.lin_order_barcode_container, "field 'linContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_payment, "field 'tvPayment'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvMonthPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_month_payment, "field 'tvMonthPayment'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_month, "field 'tvMonth'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_order_barcode_background, "field 'ivBackground'", TaoqiImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_order_barcode_barcode, "field 'ivQRCode'", ImageView.class);
    target.relSeller = Utils.findRequiredViewAsType(source, R.id.rel_order_barcode_seller, "field 'relSeller'", RelativeLayout.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_seller, "field 'tvSeller'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_barcode_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_barcode_save, "method 'onClick'");
    saveView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, which makes a double tap on save
    // less likely to start two save threads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_barcode_cancel, "method 'onClick'");
    cancelView = view;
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
    OrderBarCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContainer = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPayment = null;
    target.tvDownPayment = null;
    target.tvMonthPayment = null;
    target.tvMonth = null;
    target.ivBackground = null;
    target.ivQRCode = null;
    target.relSeller = null;
    target.tvSeller = null;
    target.tvPhone = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
