/*
 * Fills the login manager and account manager fields of a RefreshUserInfoModel from two providers
 * kept since construction. The model's factory calls injectMembers right after creating the model,
 * so refreshUserInfo has both managers when it runs.
 */
package com.renbetro.mall.main.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshUserInfoModel_MembersInjector implements MembersInjector<RefreshUserInfoModel> {
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public RefreshUserInfoModel_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(RefreshUserInfoModel instance) {
    // A null target fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; sharing of manager instances depends on the providers'
    // scope.
    instance.loginManager = loginManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<RefreshUserInfoModel> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new RefreshUserInfoModel_MembersInjector(loginManagerProvider, accountManagerProvider);
  }
}
