/*
 * Binds PriceMenuFragment's grid, confirm text, seek bar and label by id from source, and forwards
 * debounced clicks on the confirm view to target.onClick. unbind clears the target first, so a
 * second call throws; it then nulls the four fields and removes the click listener.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.RangeSeekBar;
import com.renbetro.mall.mine.widget.UnScrollGridView;

public class PriceMenuFragment_ViewBinding implements Unbinder {
  private PriceMenuFragment target;

  /**
   * Held so that unbind can detach the listener after tvPaymentSure has been cleared.
   */
  private View sureView;

  @UiThread
  public PriceMenuFragment_ViewBinding(final PriceMenuFragment target, View source) {
    this.target = target;

    View view;
    target.grdPaymentPrice = Utils.findRequiredViewAsType(source, R.id.grd_payment_price, "field 'grdPaymentPrice'", UnScrollGridView.class);
    // A single lookup serves both the tvPaymentSure field and the onClick wiring. The description
    // text names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_payment_sure, "field 'tvPaymentSure' and method 'onClick'");
    target.tvPaymentSure = Utils.castView(view, R.id.tv_payment_sure, "field 'tvPaymentSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.grdPaymentSeek = Utils.findRequiredViewAsType(source, R.id.grd_payment_seek, "field 'grdPaymentSeek'", RangeSeekBar.class);
    target.tvPaymentSeek = Utils.findRequiredViewAsType(source, R.id.tv_payment_seek_show, "field 'tvPaymentSeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grdPaymentPrice = null;
    target.tvPaymentSure = null;
    target.grdPaymentSeek = null;
    target.tvPaymentSeek = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
