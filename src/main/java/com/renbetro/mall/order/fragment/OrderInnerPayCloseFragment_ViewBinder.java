package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the closed-order fragment's binding, which binds its views at once.
 */
public final class OrderInnerPayCloseFragment_ViewBinder implements ViewBinder<OrderInnerPayCloseFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderInnerPayCloseFragment target, Object source) {
    return new OrderInnerPayCloseFragment_ViewBinding<OrderInnerPayCloseFragment>(target, finder, source);
  }
}
