/*
 * Creates the ButterKnife binding for VerifyUserActivity by passing the finder, target activity
 * and source straight to VerifyUserActivity_ViewBinding, which builds the binding.
 */
package com.renbetro.mall.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyUserActivity_ViewBinder implements ViewBinder<VerifyUserActivity> {
  @Override public Unbinder bind(Finder finder, VerifyUserActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, VerifyUserActivity target, Object source) {
    return new VerifyUserActivity_ViewBinding<>(target, finder, source);
  }
}
