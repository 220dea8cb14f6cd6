/*
 * Implements ButterKnife's ViewBinder for RegisterSuccessActivity: bind returns a new
 * RegisterSuccessActivity_ViewBinding for target, finder and source, and bindActivity forwards
 * straight to bind.
 */
package com.renbetro.mall.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSuccessActivity_ViewBinder implements ViewBinder<RegisterSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterSuccessActivity target, Object source) {
    return new RegisterSuccessActivity_ViewBinding<>(target, finder, source);
  }

  public Unbinder bindActivity(Finder finder, RegisterSuccessActivity target, Object source) {
    return bind(finder, target, source);
  }
}
