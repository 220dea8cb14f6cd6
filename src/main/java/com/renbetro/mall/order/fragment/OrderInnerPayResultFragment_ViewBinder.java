/*
 * Entry point for the binding framework: bind passes straight to createBinding, which builds an
 * OrderInnerPayResultFragment_ViewBinding for the target and source and returns it as the
 * Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInnerPayResultFragment_ViewBinder implements ViewBinder<OrderInnerPayResultFragment> {
  @Override public Unbinder bind(Finder finder, OrderInnerPayResultFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, OrderInnerPayResultFragment target, Object source) {
    return new OrderInnerPayResultFragment_ViewBinding<>(target, finder, source);
  }
}
