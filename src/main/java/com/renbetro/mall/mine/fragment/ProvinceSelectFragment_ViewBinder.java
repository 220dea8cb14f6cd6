/*
 * Returns the Unbinder ButterKnife uses for a ProvinceSelectFragment, passing it the target, the
 * view finder and the source.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProvinceSelectFragment_ViewBinder implements ViewBinder<ProvinceSelectFragment> {
  @Override
  public Unbinder bind(Finder finder, ProvinceSelectFragment target, Object source) {
    return new ProvinceSelectFragment_ViewBinding<>(target, finder, source);
  }
}
