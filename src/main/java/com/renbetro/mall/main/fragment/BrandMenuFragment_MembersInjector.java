/*
 * Fills BrandMenuFragment's searchController from the stored provider on each injectMembers call.
 * create is a static shortcut for the constructor.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMenuFragment_MembersInjector implements MembersInjector<BrandMenuFragment> {
  private final Provider<SearchController> searchControllerProvider;

  public BrandMenuFragment_MembersInjector(Provider<SearchController> searchControllerProvider) {
    // Checked only when Java assertions are enabled.
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
  }

  @Override
  public void injectMembers(BrandMenuFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchController = searchControllerProvider.get();
  }

  public static MembersInjector<BrandMenuFragment> create(Provider<SearchController> searchControllerProvider) {
    return new BrandMenuFragment_MembersInjector(searchControllerProvider);
  }
}
