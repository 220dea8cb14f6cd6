/*
 * Connects CarPickAddressFragment's wheel view field to the inflated layout and routes clicks on
 * it to the fragment's onClick, then undoes both in unbind. The wheel is looked up once and kept
 * in viewAddress, so unbind can still detach its listener after the target field has been cleared.
 */
package com.renbetro.mall.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.order.widget.WheelView;

public class CarPickAddressFragment_ViewBinding implements Unbinder {
  private CarPickAddressFragment target;

  private View viewAddress;

  @UiThread
  public CarPickAddressFragment_ViewBinding(final CarPickAddressFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wlv_car_pick_address, "field 'wlvAddress' and method 'onClick'");
    target.wlvAddress = Utils.castView(view, R.id.wlv_car_pick_address, "field 'wlvAddress'", WheelView.class);
    viewAddress = view;
    // The debouncing listener drops rapid repeated clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPickAddressFragment target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlvAddress = null;

    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
