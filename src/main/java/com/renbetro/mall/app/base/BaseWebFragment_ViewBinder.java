/*
 * Hands BaseWebFragment to ButterKnife's ViewBinder contract: bind builds a new
 * BaseWebFragment_ViewBinding from the target, finder and source, and bindFragment only forwards
 * to bind.
 */
package com.renbetro.mall.app.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWebFragment_ViewBinder implements ViewBinder<BaseWebFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseWebFragment target, Object source) {
    return new BaseWebFragment_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindFragment(Finder finder, BaseWebFragment target, Object source) {
    return bind(finder, target, source);
  }
}
