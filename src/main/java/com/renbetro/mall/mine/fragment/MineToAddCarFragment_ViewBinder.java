/*
 * Binds a MineToAddCarFragment by creating a MineToAddCarFragment_ViewBinding from the finder,
 * target and source, and returning it as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MineToAddCarFragment_ViewBinder implements ViewBinder<MineToAddCarFragment> {
  @Override public Unbinder bind(final Finder finder, final MineToAddCarFragment target, Object source) {
    return new MineToAddCarFragment_ViewBinding<>(target, finder, source);
  }
}
