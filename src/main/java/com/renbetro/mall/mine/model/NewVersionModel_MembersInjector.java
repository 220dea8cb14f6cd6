/*
 * Sets the HomeManager field of a NewVersionModel from the held provider, requesting a fresh value
 * each time injectMembers runs.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.main.manager.HomeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVersionModel_MembersInjector implements MembersInjector<NewVersionModel> {
  private final Provider<HomeManager> homeManagerProvider;

  public NewVersionModel_MembersInjector(Provider<HomeManager> homeManagerProvider) {
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(NewVersionModel instance) {
    // A null target throws a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeManager = homeManagerProvider.get();
  }

  /**
   * Wraps a HomeManager provider in a new injector.
   */
  public static MembersInjector<NewVersionModel> create(
      Provider<HomeManager> homeManagerProvider) {
    return new NewVersionModel_MembersInjector(homeManagerProvider);
  }
}
