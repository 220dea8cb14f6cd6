/*
 * Sets the HomeManager field of a RegisterRedPacketModel from the held provider, asking it for a
 * value each time injectMembers runs.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.main.manager.HomeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterRedPacketModel_MembersInjector
    implements MembersInjector<RegisterRedPacketModel> {
  private final Provider<HomeManager> homeManagerProvider;

  public RegisterRedPacketModel_MembersInjector(Provider<HomeManager> homeManagerProvider) {
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(RegisterRedPacketModel instance) {
    // A null target throws a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeManager = homeManagerProvider.get();
  }

  /**
   * Wraps a HomeManager provider in a new injector.
   */
  public static MembersInjector<RegisterRedPacketModel> create(
      Provider<HomeManager> homeManagerProvider) {
    return new RegisterRedPacketModel_MembersInjector(homeManagerProvider);
  }
}
