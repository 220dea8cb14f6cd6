/*
 * Returns the Unbinder that ButterKnife uses for a MyCarInfoFragment, built from the target, view
 * finder and source it is given.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCarInfoFragment_ViewBinder implements ViewBinder<MyCarInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCarInfoFragment target, Object source) {
    return new MyCarInfoFragment_ViewBinding<>(target, finder, source);
  }
}
