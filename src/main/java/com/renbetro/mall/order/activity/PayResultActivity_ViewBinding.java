/*
 * Looks up each view of the pay result layout under the given root and assigns it to the matching
 * field of PayResultActivity. unbind nulls those fields again. Every lookup is required: a missing
 * id or a view of the wrong type makes findRequiredViewAsType throw, with the field name in the
 * message.
 */
package com.renbetro.mall.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_address, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_order_num, "field 'tvNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_order_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_qrcode, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Throws if unbind has already run, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvMoney = null;
    target.ivThumb = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvCreateTime = null;
    target.ivQRCode = null;

    // Clearing target makes any later unbind call fail fast instead of touching the activity
    // again.
    this.target = null;
  }
}
