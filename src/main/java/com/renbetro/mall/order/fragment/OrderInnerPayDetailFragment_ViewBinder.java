/*
 * Entry point for the binding framework: bind passes straight to createBinding, which builds an
 * OrderInnerPayDetailFragment_ViewBinding for the target and source and returns it as the
 * Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInnerPayDetailFragment_ViewBinder implements ViewBinder<OrderInnerPayDetailFragment> {
  @Override public Unbinder bind(Finder finder, OrderInnerPayDetailFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, OrderInnerPayDetailFragment target, Object source) {
    return new OrderInnerPayDetailFragment_ViewBinding<>(target, finder, source);
  }
}
