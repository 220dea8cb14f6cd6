package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the SelectCarFragment binding; bindFragment only delegates to bind, giving the same
 * Unbinder.
 */
public final class SelectCarFragment_ViewBinder implements ViewBinder<SelectCarFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectCarFragment target, Object source) {
    return new SelectCarFragment_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindFragment(Finder finder, SelectCarFragment target, Object source) {
    return bind(finder, target, source);
  }
}
