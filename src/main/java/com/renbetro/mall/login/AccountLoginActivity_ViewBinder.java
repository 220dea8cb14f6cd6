/*
 * ButterKnife view binder for AccountLoginActivity: bind simply delegates to bindView, which
 * creates the AccountLoginActivity_ViewBinding that looks up the views and wires the click
 * listeners.
 */
package com.renbetro.mall.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountLoginActivity_ViewBinder implements ViewBinder<AccountLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountLoginActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, AccountLoginActivity target, Object source) {
    return new AccountLoginActivity_ViewBinding<>(target, finder, source);
  }
}
