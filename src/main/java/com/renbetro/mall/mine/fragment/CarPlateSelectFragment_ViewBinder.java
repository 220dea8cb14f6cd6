/*
 * Butter Knife entry point for CarPlateSelectFragment: bind passes the target, finder and source
 * to a new CarPlateSelectFragment_ViewBinding and returns it as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CarPlateSelectFragment_ViewBinder implements ViewBinder<CarPlateSelectFragment> {
  @Override
  public Unbinder bind(Finder finder, CarPlateSelectFragment target, Object source) {
    return new CarPlateSelectFragment_ViewBinding<>(target, finder, source);
  }
}
