/*
 * Casts the untyped target to SplashActivity and passes it, with the finder and source, to a new
 * SplashActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@link ViewBinder} to help you bind views for {@link SplashActivity}.
 */
public final class SplashActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // A target that is not a SplashActivity throws ClassCastException here.
    return bindActivity(finder, (SplashActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, final SplashActivity split, final Object source) {
    return new SplashActivity_ViewBinding<>(split, finder, source);
  }
}
