/*
 * Dagger members injector that sets AccountManager's loginDAO field from a provider. The field is
 * package-private, so this class has to share its package to assign it directly.
 */
package com.renbetro.mall.login.manager;

import com.renbetro.mall.login.dao.LoginDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider<LoginDAO> loginDAOProvider;

  public AccountManager_MembersInjector(Provider<LoginDAO> loginDAOProvider) {
    assert loginDAOProvider != null;
    this.loginDAOProvider = loginDAOProvider;
  }

  @Override
  public void injectMembers(AccountManager instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so whether instances share a DAO depends on how
    // that binding is scoped.
    instance.loginDAO = loginDAOProvider.get();
  }

  public static MembersInjector<AccountManager> create(Provider<LoginDAO> loginDAOProvider) {
    return new AccountManager_MembersInjector(loginDAOProvider);
  }
}
