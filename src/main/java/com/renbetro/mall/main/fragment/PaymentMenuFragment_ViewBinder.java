/*
 * Gives ButterKnife a binder for PaymentMenuFragment. bind delegates to createUnbinder, which
 * wraps the target and source in a PaymentMenuFragment_ViewBinding whose unbind releases the
 * views.
 */
package com.renbetro.mall.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentMenuFragment_ViewBinder
        implements ViewBinder<PaymentMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, PaymentMenuFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, PaymentMenuFragment target, Object source) {
    return new PaymentMenuFragment_ViewBinding<>(target, finder, source);
  }
}
