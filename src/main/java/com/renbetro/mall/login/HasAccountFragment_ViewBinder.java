/*
 * ButterKnife view binder for HasAccountFragment: bind delegates to bindView, which creates the
 * HasAccountFragment_ViewBinding for the given target and source.
 */
package com.renbetro.mall.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HasAccountFragment_ViewBinder implements ViewBinder<HasAccountFragment> {
  @Override
  public Unbinder bind(Finder finder, HasAccountFragment target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, HasAccountFragment target, Object source) {
    return new HasAccountFragment_ViewBinding<>(target, finder, source);
  }
}
