/*
 * Hands ButterKnife the binder for SureFragment: bind passes target, finder and source to a new
 * SureFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SureFragment_ViewBinder implements ViewBinder<SureFragment> {
  @Override
  public Unbinder bind(Finder finder, SureFragment target, Object source) {
    return new SureFragment_ViewBinding<>(target, finder, source);
  }
}
