/*
 * Implements ButterKnife's ViewBinder for BarScanActivity: bind creates a
 * BarScanActivity_ViewBinding from target, finder and source, and bindActivity simply delegates to
 * bind.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BarScanActivity_ViewBinder implements ViewBinder<BarScanActivity> {
  @Override
  public Unbinder bind(Finder finder, BarScanActivity target, Object source) {
    return new BarScanActivity_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindActivity(Finder finder, BarScanActivity target, Object source) {
    return bind(finder, target, source);
  }
}
