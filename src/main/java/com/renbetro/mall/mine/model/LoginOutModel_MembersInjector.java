/*
 * Sets the AccountManager field of a LoginOutModel from the provider held since construction,
 * requesting a value on each injectMembers call.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.login.manager.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOutModel_MembersInjector implements MembersInjector<LoginOutModel> {
  private final Provider<AccountManager> accountManagerProvider;

  public LoginOutModel_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(LoginOutModel instance) {
    // A null target throws a NullPointerException and leaves the provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * Static entry that wraps the account manager provider in a new injector.
   */
  public static MembersInjector<LoginOutModel> create(
      Provider<AccountManager> accountManagerProvider) {
    return new LoginOutModel_MembersInjector(accountManagerProvider);
  }
}
