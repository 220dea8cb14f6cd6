package com.renbetro.mall.order.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  protected T target;

  public BillDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // field name goes into that error.
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_bill_detail_type, "field 'tvType'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_bill_detail_money, "field 'tvMoney'", TextView.class);
    target.tvCarName = finder.findRequiredViewAsType(source, R.id.tv_bill_detail_car_name, "field 'tvCarName'", TextView.class);
    target.tvPayTime = finder.findRequiredViewAsType(source, R.id.tv_bill_detail_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_bill_detail_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayMethod = finder.findRequiredViewAsType(source, R.id.tv_bill_detail_pay_method, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views held by the activity.
    target.tvType = null;
    target.tvMoney = null;
    target.tvCarName = null;
    target.tvPayTime = null;
    target.tvOrderNum = null;
    target.tvPayMethod = null;

    // Clearing target makes any later unbind fail.
    this.target = null;
  }
}
