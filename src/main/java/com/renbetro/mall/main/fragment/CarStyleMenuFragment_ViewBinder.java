/*
 * Gives ButterKnife a binder for CarStyleMenuFragment, which builds a
 * CarStyleMenuFragment_ViewBinding from the finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarStyleMenuFragment_ViewBinder
    implements ViewBinder<CarStyleMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, CarStyleMenuFragment target, Object source) {
    return new CarStyleMenuFragment_ViewBinding<>(target, finder, source);
  }
}
