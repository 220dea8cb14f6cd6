/*
 * Hands ButterKnife the binder for ConfirmOrderInfoActivity: bind passes target, finder and source
 * to a new ConfirmOrderInfoActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderInfoActivity_ViewBinder implements ViewBinder<ConfirmOrderInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderInfoActivity target, Object source) {
    return new ConfirmOrderInfoActivity_ViewBinding<>(target, finder, source);
  }
}
