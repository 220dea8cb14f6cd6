/*
 * Binds a MyCarFragment by creating a MyCarFragment_ViewBinding from the finder, target and
 * source, and returning it as the Unbinder.
 */
package com.renbetro.mall.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MyCarFragment_ViewBinder implements ViewBinder<MyCarFragment> {
  @Override public Unbinder bind(final Finder finder, final MyCarFragment target, Object source) {
    return new MyCarFragment_ViewBinding<>(target, finder, source);
  }
}
