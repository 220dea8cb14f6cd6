package com.renbetro.mall.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;
import com.renbetro.mall.order.widget.WheelView;

public class CarPickAddressFragment_ViewBinding<T extends CarPickAddressFragment> implements Unbinder {
  protected T target;

  private View viewAddress;

  public CarPickAddressFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The wheel is required, so binding fails if the layout lacks it. It serves as both the field
    // and the click target.
    view = finder.findRequiredView(source, R.id.wlv_car_pick_address, "field 'wlvAddress' and method 'onClick'");
    target.wlvAddress = finder.castView(view, R.id.wlv_car_pick_address, "field 'wlvAddress'", WheelView.class);
    viewAddress = view;
    // Debounced so that quick repeated taps don't call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wlvAddress = null;

    viewAddress.setOnClickListener(null);
    viewAddress = null;

    this.target = null;
  }
}
