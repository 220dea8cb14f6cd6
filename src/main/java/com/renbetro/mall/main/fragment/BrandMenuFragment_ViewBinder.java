/*
 * Gives ButterKnife a binder for BrandMenuFragment, which builds a BrandMenuFragment_ViewBinding
 * from the finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandMenuFragment_ViewBinder
    implements ViewBinder<BrandMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, BrandMenuFragment target, Object source) {
    return new BrandMenuFragment_ViewBinding<>(target, finder, source);
  }
}
