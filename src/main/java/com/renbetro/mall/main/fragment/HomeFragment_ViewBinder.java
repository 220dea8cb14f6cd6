/*
 * Gives ButterKnife a binder for HomeFragment, which builds a HomeFragment_ViewBinding from the
 * finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder
    implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
