/*
 * Fills the homeManager field of a GlobalConfigModel from the provider given at construction;
 * create is a static shortcut to the constructor.
 */
package com.renbetro.mall.car.model;

import com.renbetro.mall.main.manager.HomeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalConfigModel_MembersInjector implements MembersInjector<GlobalConfigModel> {

  private final Provider<HomeManager> homeManagerProvider;

  public GlobalConfigModel_MembersInjector(Provider<HomeManager> homeManagerProvider) {
    // Rejects a null provider only when assertions are enabled.
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(GlobalConfigModel instance) {
    // A null target fails at once with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection and the package-private field is written directly.
    instance.homeManager = homeManagerProvider.get();
  }

  public static MembersInjector<GlobalConfigModel> create(
      Provider<HomeManager> homeManagerProvider) {
    return new GlobalConfigModel_MembersInjector(homeManagerProvider);
  }
}
