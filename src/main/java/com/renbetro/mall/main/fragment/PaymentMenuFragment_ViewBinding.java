/*
 * Connects PaymentMenuFragment's view fields to its layout. The constructor looks up each required
 * view by id in source, assigns it to the target and wires clicks on the confirm view to
 * target.onClick. unbind reverses this by clearing those fields and the click listener, and it
 * works only once per binding.
 */
package com.renbetro.mall.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.RangeSeekBar;
import com.renbetro.mall.mine.widget.UnScrollGridView;

public class PaymentMenuFragment_ViewBinding<T extends PaymentMenuFragment> implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; it is null after unbind.
   */
  protected T target;

  private View sureView;

  public PaymentMenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.grdPaymentPrice = Utils.findRequiredViewAsType(source, R.id.grd_payment_price, "field 'grdPaymentPrice'", UnScrollGridView.class);
    // The confirm view is held both as the typed field and as sureView, so that unbind can detach
    // its listener.
    View view = Utils.findRequiredView(source, R.id.tv_payment_sure, "field 'tvPaymentSure' and method 'onClick'");
    target.tvPaymentSure = Utils.castView(view, R.id.tv_payment_sure, "field 'tvPaymentSure'", TextView.class);
    sureView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.grdPaymentSeek = Utils.findRequiredViewAsType(source, R.id.grd_payment_seek, "field 'grdPaymentSeek'", RangeSeekBar.class);
    target.tvPaymentSeek = Utils.findRequiredViewAsType(source, R.id.tv_payment_seek_show, "field 'tvPaymentSeek'", TextView.class);
    target.llPaymentSeek = Utils.findRequiredViewAsType(source, R.id.ll_payment_seek, "field 'llPaymentSeek'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grdPaymentPrice = null;
    target.tvPaymentSure = null;
    target.grdPaymentSeek = null;
    target.tvPaymentSeek = null;
    target.llPaymentSeek = null;

    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
