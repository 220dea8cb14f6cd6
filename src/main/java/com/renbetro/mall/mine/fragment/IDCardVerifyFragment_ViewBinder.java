/*
 * Hands ButterKnife the binder for IDCardVerifyFragment: bind passes target, finder and source to
 * a new IDCardVerifyFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IDCardVerifyFragment_ViewBinder implements ViewBinder<IDCardVerifyFragment> {
  @Override
  public Unbinder bind(Finder finder, IDCardVerifyFragment target, Object source) {
    return new IDCardVerifyFragment_ViewBinding<>(target, finder, source);
  }
}
