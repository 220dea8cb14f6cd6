/*
 * Gives ButterKnife a binder for PhoneInputFragment. bind delegates to createUnbinder, which wraps
 * the target and source in a PhoneInputFragment_ViewBinding that unbind later releases.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneInputFragment_ViewBinder
        implements ViewBinder<PhoneInputFragment> {
  @Override
  public Unbinder bind(Finder finder, PhoneInputFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, PhoneInputFragment target, Object source) {
    return new PhoneInputFragment_ViewBinding<>(target, finder, source);
  }
}
