/*
 * Creates the ButterKnife view binding for a TaoqiWebActivity and returns it as the Unbinder that
 * later releases those bindings.
 */
package com.renbetro.mall.app.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaoqiWebActivity_ViewBinder implements ViewBinder<TaoqiWebActivity> {
  @Override
  public Unbinder bind(Finder finder, TaoqiWebActivity target, Object source) {
    return new TaoqiWebActivity_ViewBinding<>(target, finder, source);
  }
}
