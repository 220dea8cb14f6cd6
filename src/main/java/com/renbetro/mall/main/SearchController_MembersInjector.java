/*
 * Assigns a SearchController's searchManager from a provider captured at construction, asking that
 * provider once on each injectMembers call.
 */
package com.renbetro.mall.main;

import com.renbetro.mall.main.manager.SearchManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchController_MembersInjector implements MembersInjector<SearchController> {
  private final Provider<SearchManager> searchManagerProvider;

  public SearchController_MembersInjector(Provider<SearchManager> searchManagerProvider) {  
    // The null check on the provider runs only when JVM assertions are enabled.
    assert searchManagerProvider != null;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public void injectMembers(SearchController instance) {
    // A null target throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchManager = searchManagerProvider.get();
  }

  public static MembersInjector<SearchController> create(Provider<SearchManager> searchManagerProvider) {
    return new SearchController_MembersInjector(searchManagerProvider);
  }
}
