/*
 * Hands ButterKnife the binder for AlertFragment: bind passes target, finder and source to a new
 * AlertFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlertFragment_ViewBinder implements ViewBinder<AlertFragment> {
  @Override
  public Unbinder bind(Finder finder, AlertFragment target, Object source) {
    return new AlertFragment_ViewBinding<>(target, finder, source);
  }
}
