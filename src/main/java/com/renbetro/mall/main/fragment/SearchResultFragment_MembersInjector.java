/*
 * Fills two fields of SearchResultFragment, searchController and loginController, each from its
 * own stored provider, on every injectMembers call. create takes the providers in the same order
 * as the constructor.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchController> searchControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  public SearchResultFragment_MembersInjector(Provider<SearchController> searchControllerProvider, Provider<LoginController> loginControllerProvider) {
    // Both asserts run only with Java assertions enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The search provider is asked first. If it throws, loginController is left unassigned.
    instance.searchController = searchControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

  public static MembersInjector<SearchResultFragment> create(Provider<SearchController> searchControllerProvider, Provider<LoginController> loginControllerProvider) {
    return new SearchResultFragment_MembersInjector(searchControllerProvider, loginControllerProvider);
  }
}
