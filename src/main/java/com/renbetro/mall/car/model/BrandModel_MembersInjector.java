/*
 * Fills the searchManager field of a BrandModel from the provider given at construction; create is
 * a static shortcut to the constructor.
 */
package com.renbetro.mall.car.model;

import com.renbetro.mall.main.manager.SearchManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandModel_MembersInjector implements MembersInjector<BrandModel> {

  private final Provider<SearchManager> searchManagerProvider;

  public BrandModel_MembersInjector(Provider<SearchManager> searchManagerProvider) {
    assert searchManagerProvider != null;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public void injectMembers(BrandModel instance) {
    // A null target fails at once with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection and the field is written directly, which works
    // because it is package-private.
    instance.searchManager = searchManagerProvider.get();
  }

  public static MembersInjector<BrandModel> create(Provider<SearchManager> searchManagerProvider) {
    return new BrandModel_MembersInjector(searchManagerProvider);
  }
}
