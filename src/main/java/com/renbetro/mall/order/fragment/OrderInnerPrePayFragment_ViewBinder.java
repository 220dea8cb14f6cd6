/*
 * Entry point for the binding framework: bind passes straight to createBinding, which builds an
 * OrderInnerPrePayFragment_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInnerPrePayFragment_ViewBinder implements ViewBinder<OrderInnerPrePayFragment> {
  @Override public Unbinder bind(Finder finder, OrderInnerPrePayFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, OrderInnerPrePayFragment target, Object source) {
    return new OrderInnerPrePayFragment_ViewBinding<>(target, finder, source);
  }
}
