/*
 * Lets ButterKnife's Finder-based binding API bind a PayResultActivity. bind only delegates to
 * createBinding, which hands the target, finder and source to a new PayResultActivity_ViewBinding.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayResultActivity_ViewBinder implements ViewBinder<PayResultActivity> {
  @Override
  public Unbinder bind(Finder finder, PayResultActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, PayResultActivity target, Object source) {
    return new PayResultActivity_ViewBinding<>(target, finder, source);
  }
}
