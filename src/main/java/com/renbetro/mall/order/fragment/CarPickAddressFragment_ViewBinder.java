/*
 * Entry point ButterKnife uses for CarPickAddressFragment: bind forwards to bindFragment, which
 * builds the binding object that wires the wheel view and returns it as the Unbinder that later
 * undoes that wiring.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarPickAddressFragment_ViewBinder implements ViewBinder<CarPickAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, CarPickAddressFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final CarPickAddressFragment target, Object source) {
    return new CarPickAddressFragment_ViewBinding<>(target, finder, source);
  }
}
