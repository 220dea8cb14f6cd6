/*
 * Lets ButterKnife's Finder-based binding API bind a PaySelectActivity. bind only delegates to
 * createBinding, which hands the target, finder and source to a new PaySelectActivity_ViewBinding.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySelectActivity_ViewBinder implements ViewBinder<PaySelectActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySelectActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, PaySelectActivity target, Object source) {
    return new PaySelectActivity_ViewBinding<>(target, finder, source);
  }
}
