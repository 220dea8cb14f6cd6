/*
 * Implements ButterKnife's ViewBinder for the register-success dialog by passing the target,
 * finder and source to a new RegisterSuccessFragment_ViewBinding, which it returns as the
 * Unbinder.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSuccessFragment_ViewBinder implements ViewBinder<RegisterSuccessFragment> {
  @Override
  public Unbinder bind(Finder finder, RegisterSuccessFragment target, Object source) {
    return new RegisterSuccessFragment_ViewBinding<>(target, finder, source);
  }
}
