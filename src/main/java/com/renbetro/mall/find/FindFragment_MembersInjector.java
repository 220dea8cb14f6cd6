/*
 * Dagger members injector that sets the findController field of a FindFragment from the provider
 * passed to create. injectMembers rejects a null fragment with a NullPointerException and
 * otherwise asks the provider on every call, so whether fragments share a controller depends on
 * that provider.
 */
package com.renbetro.mall.find;

import com.renbetro.mall.car.FindController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindController> findControllerProvider;

  public FindFragment_MembersInjector(Provider<FindController> findControllerProvider) {
    assert findControllerProvider != null;
    this.findControllerProvider = findControllerProvider;
  }

  @Override
  public void injectMembers(FindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findController = findControllerProvider.get();
  }

  public static MembersInjector<FindFragment> create(Provider<FindController> findControllerProvider) {
    return new FindFragment_MembersInjector(findControllerProvider);
  }
}
