/*
 * Fills SearchActivity's two injected controller fields from Providers. create builds the injector
 * from a search-controller provider and a login-controller provider. Each injectMembers call then
 * calls get on each provider once and assigns the results, so both fields are set once
 * SearchActivity's inject call returns.
 */
package com.renbetro.mall.main.activity;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchController> searchControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchController> searchControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at get.
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchController> searchControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    return new SearchActivity_MembersInjector(searchControllerProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target is rejected at once with a NullPointerException that names the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchController = searchControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }
}
