package com.renbetro.mall.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

/**
 * Required lookups throw if the id is absent from the inflated layout; the quoted text names the
 * field in that error.
 */
public class OrderInnerPrePayFragment_ViewBinding<T extends OrderInnerPrePayFragment> implements Unbinder {
  protected T target;

  private View viewPrePayDetail;

  public OrderInnerPrePayFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivThumb = finder.findRequiredViewAsType(source, R.id.iv_order_info_thumb, "field 'ivThumb'", TaoqiImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvName'", TextView.class);
    target.tvPayment = finder.findRequiredViewAsType(source, R.id.tv_order_info_payment, "field 'tvPayment'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvMoney'", TextView.class);
    target.tvPreMoney = finder.findRequiredViewAsType(source, R.id.tv_order_inner_pre_pay_money, "field 'tvPreMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order_inner_pre_pay_detail, "method 'onClick'");
    viewPrePayDetail = view;
    // Debounced so a rapid second tap is dropped; the view is kept so unbind can detach this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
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
