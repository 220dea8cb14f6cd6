/*
 * Fills the account manager and login manager fields of a VirtualUserModel from providers held
 * since construction. The model's factory runs injectMembers right after creating the model, so
 * loginVirtualUser and the account lookups find both managers set.
 */
package com.renbetro.mall.main.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualUserModel_MembersInjector implements MembersInjector<VirtualUserModel> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginManager> loginManagerProvider;

  public VirtualUserModel_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(VirtualUserModel instance) {
    // A null target is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so instance sharing depends on their scope.
    instance.accountManager = accountManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

  public static MembersInjector<VirtualUserModel> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new VirtualUserModel_MembersInjector(accountManagerProvider, loginManagerProvider);
  }
}
