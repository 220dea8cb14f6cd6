/*
 * Connects a PaymentMenuFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in the fragment's fields. It also attaches debounced
 * click listeners that call the fragment's onClick and onClearPaymentClick. unbind reverses this
 * by clearing the fragment's fields and the listeners, and the target reference doubles as the
 * bound-or-not flag.
 */
package com.renbetro.mall.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.RangeSeekBar;
import com.renbetro.mall.mine.widget.UnScrollGridView;

public class PaymentMenuFragment_ViewBinding implements Unbinder {
  private PaymentMenuFragment target;

  /**
   * Held only so unbind can detach the clear button's listener, because that button has no field
   * on the fragment.
   */
  private View viewPaymentClear;

  private View viewPaymentSure;

  @UiThread
  public PaymentMenuFragment_ViewBinding(final PaymentMenuFragment target, View source) {
    this.target = target;

    View view;
    target.grdPaymentPrice = Utils.findRequiredViewAsType(source, R.id.grd_payment_price, "field 'grdPaymentPrice'", UnScrollGridView.class);
    // The confirm view is both a field and a click target, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_payment_sure, "field 'tvPaymentSure' and method 'onClick'");
    target.tvPaymentSure = Utils.castView(view, R.id.tv_payment_sure, "field 'tvPaymentSure'", TextView.class);
    viewPaymentSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.grdPaymentSeek = Utils.findRequiredViewAsType(source, R.id.grd_payment_seek, "field 'grdPaymentSeek'", RangeSeekBar.class);
    target.tvPaymentSeek = Utils.findRequiredViewAsType(source, R.id.tv_payment_seek_show, "field 'tvPaymentSeek'", TextView.class);
    target.llPaymentSeek = Utils.findRequiredViewAsType(source, R.id.ll_payment_seek, "field 'llPaymentSeek'", LinearLayout.class);
    // Looked up only for its click handler; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.btn_payment_clear, "method 'onClearPaymentClick'");
    viewPaymentClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPaymentClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PaymentMenuFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the binding counts as cleared even if
    // a later step throws.
    this.target = null;

    target.grdPaymentPrice = null;
    target.tvPaymentSure = null;
    target.grdPaymentSeek = null;
    target.tvPaymentSeek = null;
    target.llPaymentSeek = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, from the
    // views.
    viewPaymentSure.setOnClickListener(null);
    viewPaymentSure = null;
    viewPaymentClear.setOnClickListener(null);
    viewPaymentClear = null;
  }
}
