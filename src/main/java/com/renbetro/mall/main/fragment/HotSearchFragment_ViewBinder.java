/*
 * Gives ButterKnife a binder for HotSearchFragment, which builds a HotSearchFragment_ViewBinding
 * from the finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotSearchFragment_ViewBinder
    implements ViewBinder<HotSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, HotSearchFragment target, Object source) {
    return new HotSearchFragment_ViewBinding<>(target, finder, source);
  }
}
