/*
 * Hands ButterKnife the binder for HumanVerifyFragment: bind passes target, finder and source to a
 * new HumanVerifyFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HumanVerifyFragment_ViewBinder implements ViewBinder<HumanVerifyFragment> {
  @Override
  public Unbinder bind(Finder finder, HumanVerifyFragment target, Object source) {
    return new HumanVerifyFragment_ViewBinding<>(target, finder, source);
  }
}
