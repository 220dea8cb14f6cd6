/*
 * Entry point ButterKnife uses for OrderListFragment: bind forwards to bindFragment, which builds
 * the binding object for the list view and returns it as the Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListFragment_ViewBinder implements ViewBinder<OrderListFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderListFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final OrderListFragment target, Object source) {
    return new OrderListFragment_ViewBinding<>(target, finder, source);
  }
}
