/*
 * Dagger members injector that sets the loginController field of an AccountLoginActivity from the
 * provider it was created with. It must run before the activity reads that field; a null activity
 * throws NullPointerException, and the provider is asked again on every call.
 */
package com.renbetro.mall.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
  private final Provider<LoginController> loginControllerProvider;

  public AccountLoginActivity_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  @Override
  public void injectMembers(AccountLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }

  public static MembersInjector<AccountLoginActivity> create(Provider<LoginController> loginControllerProvider) {
    return new AccountLoginActivity_MembersInjector(loginControllerProvider);
  }
}
