/*
 * Creates an OrderBarCodeFragment_ViewBinding for the fragment, passes the Finder and source
 * through, and returns it as the Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBarCodeFragment_ViewBinder implements ViewBinder<OrderBarCodeFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderBarCodeFragment target, Object source) {
    return new OrderBarCodeFragment_ViewBinding<OrderBarCodeFragment>(target, finder, source);
  }
}
