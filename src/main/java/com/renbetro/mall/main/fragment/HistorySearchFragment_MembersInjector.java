/*
 * Dagger members injector that fills HistorySearchFragment's searchController and loginController
 * fields from providers. Every injectMembers call invokes get() on both providers, so whether
 * fragments share instances depends on how those providers are scoped.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySearchFragment_MembersInjector implements MembersInjector<HistorySearchFragment> {
  private final Provider<SearchController> searchControllerProvider;
  private final Provider<LoginController> loginControllerProvider;
  public HistorySearchFragment_MembersInjector(Provider<SearchController> searchControllerProvider, Provider<LoginController> loginControllerProvider) {  
    // Java assertions run only when enabled. Without them a null provider is stored as-is and
    // fails with a NullPointerException at injectMembers.
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;  
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<HistorySearchFragment> create(Provider<SearchController> searchControllerProvider, Provider<LoginController> loginControllerProvider) {
    return new HistorySearchFragment_MembersInjector(searchControllerProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(HistorySearchFragment instance) {  
    // A null instance is rejected explicitly before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.searchController = searchControllerProvider.get();  
    instance.loginController = loginControllerProvider.get();
  }
}
