/*
 * Creates a MyOrderItemFragment_ViewBinding for the fragment, passes the Finder and source
 * through, and returns it as the Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderItemFragment_ViewBinder implements ViewBinder<MyOrderItemFragment> {
  @Override
  public Unbinder bind(Finder finder, MyOrderItemFragment target, Object source) {
    return new MyOrderItemFragment_ViewBinding<MyOrderItemFragment>(target, finder, source);
  }
}
