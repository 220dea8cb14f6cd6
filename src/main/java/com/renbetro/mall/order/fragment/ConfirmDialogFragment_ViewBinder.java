/*
 * Entry point ButterKnife uses for ConfirmDialogFragment: bind forwards to bindFragment, which
 * builds the binding object for the dialog's views and returns it as the Unbinder.
 */
package com.renbetro.mall.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmDialogFragment_ViewBinder implements ViewBinder<ConfirmDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, ConfirmDialogFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final ConfirmDialogFragment target, Object source) {
    return new ConfirmDialogFragment_ViewBinding<>(target, finder, source);
  }
}
