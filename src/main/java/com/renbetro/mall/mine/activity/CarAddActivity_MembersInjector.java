/*
 * Sets CarAddActivity's mineController field from a provider when injectMembers is called; the
 * provider is only stored at construction and is asked for a value on each injection.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarAddActivity_MembersInjector implements MembersInjector<CarAddActivity> {
  private final Provider<MineController> mineControllerProvider;

  public CarAddActivity_MembersInjector(Provider<MineController> mineControllerProvider) {
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
  }

  public static MembersInjector<CarAddActivity> create(Provider<MineController> mineControllerProvider) {
    return new CarAddActivity_MembersInjector(mineControllerProvider);
  }

  @Override
  public void injectMembers(CarAddActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mineController = mineControllerProvider.get();
  }
}
