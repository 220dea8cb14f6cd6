/*
 * Gives ButterKnife a binder for PriceMenuFragment. bind delegates to createUnbinder, which wraps
 * the target and source in a PriceMenuFragment_ViewBinding whose unbind releases the views.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceMenuFragment_ViewBinder
        implements ViewBinder<PriceMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, PriceMenuFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, PriceMenuFragment target, Object source) {
    return new PriceMenuFragment_ViewBinding<>(target, finder, source);
  }
}
