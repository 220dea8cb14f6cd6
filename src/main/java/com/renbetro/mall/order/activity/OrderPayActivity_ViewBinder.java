/*
 * Creates an OrderPayActivity_ViewBinding for the activity, passes the Finder and source through,
 * and returns it as the caller's Unbinder.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayActivity_ViewBinder implements ViewBinder<OrderPayActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPayActivity target, Object source) {
    return new OrderPayActivity_ViewBinding<OrderPayActivity>(target, finder, source);
  }
}
