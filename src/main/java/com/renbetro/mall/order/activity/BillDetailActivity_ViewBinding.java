/*
 * Fills and later clears the six text-view fields of a BillDetailActivity. The constructor looks
 * each one up by id in the source view, and unbind sets them back to null.
 */
package com.renbetro.mall.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent or its view
    // is not a TextView, so a layout missing any of these ids stops construction.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_money, "field 'tvMoney'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_car_name, "field 'tvCarName'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_pay_method, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
    target.tvCarName = null;
    target.tvPayTime = null;
    target.tvOrderNum = null;
    target.tvPayMethod = null;
  }
}
