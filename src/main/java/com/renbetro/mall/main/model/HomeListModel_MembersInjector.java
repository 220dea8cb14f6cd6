/*
 * Fills the two injected manager fields of a HomeListModel from providers held since construction.
 * The model's factory calls injectMembers right after creating the model, so fetchHomeData finds
 * both managers set.
 */
package com.renbetro.mall.main.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.manager.HomeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeListModel_MembersInjector implements MembersInjector<HomeListModel> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<HomeManager> homeManagerProvider;

  public HomeListModel_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<HomeManager> homeManagerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(HomeListModel instance) {
    // A null target is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether models share a manager instance depends on
    // how those providers are scoped.
    instance.accountManager = accountManagerProvider.get();
    instance.homeManager = homeManagerProvider.get();
  }

  public static MembersInjector<HomeListModel> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<HomeManager> homeManagerProvider) {
    return new HomeListModel_MembersInjector(accountManagerProvider, homeManagerProvider);
  }
}
