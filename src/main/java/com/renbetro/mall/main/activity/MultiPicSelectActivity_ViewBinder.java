/*
 * Connects MultiPicSelectActivity to ButterKnife's ViewBinder interface: bind returns a fresh
 * MultiPicSelectActivity_ViewBinding for the given target, finder and source, and bindActivity is
 * a pass-through to bind.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPicSelectActivity_ViewBinder implements ViewBinder<MultiPicSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, MultiPicSelectActivity target, Object source) {
    return new MultiPicSelectActivity_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindActivity(Finder finder, MultiPicSelectActivity target, Object source) {
    return bind(finder, target, source);
  }
}
