/*
 * Binds a MineWithoutCarFragment by creating a MineWithoutCarFragment_ViewBinding from the finder,
 * target and source, and returning it as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MineWithoutCarFragment_ViewBinder implements ViewBinder<MineWithoutCarFragment> {
  @Override public Unbinder bind(final Finder finder, final MineWithoutCarFragment target, Object source) {
    return new MineWithoutCarFragment_ViewBinding<>(target, finder, source);
  }
}
