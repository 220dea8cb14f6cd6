/*
 * Builds view bindings for a BillDetailActivity: bind forwards finder, target and source to
 * createBinding, which returns a new BillDetailActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillDetailActivity_ViewBinder implements ViewBinder<BillDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BillDetailActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BillDetailActivity target, Object source) {
    return new BillDetailActivity_ViewBinding<>(target, finder, source);
  }
}
