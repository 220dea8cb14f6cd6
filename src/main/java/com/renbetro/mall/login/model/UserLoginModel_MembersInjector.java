/*
 * Sets both manager fields of a UserLoginModel from two Providers, loginManager first and then
 * accountManager. It draws from each provider on every injectMembers call, and both providers are
 * fixed when the injector is constructed.
 */
package com.renbetro.mall.login.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginModel_MembersInjector implements MembersInjector<UserLoginModel> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public UserLoginModel_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<UserLoginModel> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new UserLoginModel_MembersInjector(loginManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(UserLoginModel instance) {
    // A null target raises NullPointerException before either provider is queried, so neither
    // field assignment happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
