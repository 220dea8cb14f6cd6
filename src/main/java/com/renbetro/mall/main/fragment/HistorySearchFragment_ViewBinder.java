/*
 * Gives ButterKnife a binder for HistorySearchFragment, which builds a
 * HistorySearchFragment_ViewBinding from the finder, target and source it is given.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistorySearchFragment_ViewBinder
    implements ViewBinder<HistorySearchFragment> {
  @Override
  public Unbinder bind(Finder finder, HistorySearchFragment target, Object source) {
    return new HistorySearchFragment_ViewBinding<>(target, finder, source);
  }
}
