/*
 * Gives BarCodeFragment ButterKnife's ViewBinder: bind constructs a BarCodeFragment_ViewBinding
 * from target, finder and source, and bindFragment only delegates to bind.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BarCodeFragment_ViewBinder implements ViewBinder<BarCodeFragment> {
  @Override
  public Unbinder bind(Finder finder, BarCodeFragment target, Object source) {
    return new BarCodeFragment_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindFragment(Finder finder, BarCodeFragment target, Object source) {
    return bind(finder, target, source);
  }
}
