/*
 * Binds the payment-selection screen's views to fields of a PaySelectActivity and sends clicks on
 * five of them to its single onClick method. The constructor looks up each view in the source view
 * and stores it on the activity. For each clickable view it also keeps a private reference, so
 * unbind can later remove that view's listener. unbind reverses all of this, and the binding
 * cannot be used after it.
 */
package com.renbetro.mall.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class PaySelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null at the end of unbind, which is how a second unbind
   * call is detected.
   */
  private PaySelectActivity target;

  /**
   * Kept only so unbind can remove the listener, because the same view also sits in the activity's
   * typed field.
   */
  private View viewTvPay;

  private View viewRelAlipay;

  private View viewRelWechat;

  private View viewChbAlipay;

  private View viewChbWechat;

  public PaySelectActivity_ViewBinding(final PaySelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different type, so
    // a layout change fails here instead of leaving a null field.
    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_pay_select_type, "field 'tvType'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_select_info, "field 'tvInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_select_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_pay_select_money_label, "field 'tvMoneyLabel'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_select_count_down, "field 'tvPayTime'", TextView.class);
    // A clickable view is found once as a plain View, cast for the activity's field, and kept as a
    // View here. The description string names both the field and the method so the failure message
    // shows what is missing.
    view = Utils.findRequiredView(source, R.id.tv_pay_select_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay_select_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // The debouncing listener drops rapid repeated clicks before forwarding them. All five views
    // call the same onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_select_alipay, "field 'relAlipay' and method 'onClick'");
    target.relAlipay = Utils.castView(view, R.id.rel_pay_select_alipay, "field 'relAlipay'", RelativeLayout.class);
    viewRelAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_select_wechat, "field 'relWecaht' and method 'onClick'");
    target.relWecaht = Utils.castView(view, R.id.rel_pay_select_wechat, "field 'relWecaht'", RelativeLayout.class);
    viewRelWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_pay_select_alipay, "field 'chbAlipay' and method 'onClick'");
    target.chbAlipay = Utils.castView(view, R.id.chb_pay_select_alipay, "field 'chbAlipay'", CheckBox.class);
    viewChbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_pay_select_wechat, "field 'chbWechat' and method 'onClick'");
    target.chbWechat = Utils.castView(view, R.id.chb_pay_select_wechat, "field 'chbWechat'", CheckBox.class);
    viewChbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySelectActivity target = this.target;
    // Guards against a second unbind call. target is cleared last, so each earlier step runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvInfo = null;
    target.tvMoney = null;
    target.tvMoneyLabel = null;
    target.tvPayTime = null;
    target.tvPay = null;
    target.relAlipay = null;
    target.relWecaht = null;
    target.chbAlipay = null;
    target.chbWechat = null;

    // Removing the listeners stops a late click from reaching onClick after the activity's fields
    // are already null.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewRelAlipay.setOnClickListener(null);
    viewRelAlipay = null;
    viewRelWechat.setOnClickListener(null);
    viewRelWechat = null;
    viewChbAlipay.setOnClickListener(null);
    viewChbAlipay = null;
    viewChbWechat.setOnClickListener(null);
    viewChbWechat = null;

    this.target = null;
  }
}
