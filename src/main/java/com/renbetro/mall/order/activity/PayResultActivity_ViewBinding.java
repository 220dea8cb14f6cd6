package com.renbetro.mall.order.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

/**
 * Assigns every bound field of the pay result page. Each id is required, so a layout missing one
 * fails at bind time.
 */
public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  public PayResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.ivThumb = finder.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_pay_result_city, "field 'tvCity'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_pay_result_address, "field 'tvAddress'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_pay_result_order_num, "field 'tvNum'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_pay_result_order_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.iv_pay_result_qrcode, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object still exists.
    target.tvName = null;
    target.tvMoney = null;
    target.ivThumb = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvCreateTime = null;
    target.ivQRCode = null;

    this.target = null;
  }
}
