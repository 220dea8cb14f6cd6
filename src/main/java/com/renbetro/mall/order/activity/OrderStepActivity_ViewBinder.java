/*
 * Creates an OrderStepActivity_ViewBinding for the activity, passes the Finder and source through,
 * and returns it as the caller's Unbinder.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderStepActivity_ViewBinder implements ViewBinder<OrderStepActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderStepActivity target, Object source) {
    return new OrderStepActivity_ViewBinding<OrderStepActivity>(target, finder, source);
  }
}
