/*
 * Builds view bindings for a BillListActivity: bind forwards finder, target and source to
 * createBinding, which returns a new BillListActivity_ViewBinding as the Unbinder.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillListActivity_ViewBinder implements ViewBinder<BillListActivity> {
  @Override
  public Unbinder bind(Finder finder, BillListActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BillListActivity target, Object source) {
    return new BillListActivity_ViewBinding<>(target, finder, source);
  }
}
