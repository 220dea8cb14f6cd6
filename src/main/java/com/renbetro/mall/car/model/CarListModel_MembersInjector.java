/*
 * Fills the searchManager field of a CarListModel from the provider given at construction; create
 * is a static shortcut to the constructor.
 */
package com.renbetro.mall.car.model;

import com.renbetro.mall.main.manager.SearchManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarListModel_MembersInjector implements MembersInjector<CarListModel> {

  private final Provider<SearchManager> searchManagerProvider;

  public CarListModel_MembersInjector(Provider<SearchManager> searchManagerProvider) {
    // Rejects a null provider only when assertions are enabled.
    assert searchManagerProvider != null;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public void injectMembers(CarListModel instance) {
    // A null target fails at once with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection and the package-private field is written directly.
    instance.searchManager = searchManagerProvider.get();
  }

  public static MembersInjector<CarListModel> create(Provider<SearchManager> searchManagerProvider) {
    return new CarListModel_MembersInjector(searchManagerProvider);
  }
}
