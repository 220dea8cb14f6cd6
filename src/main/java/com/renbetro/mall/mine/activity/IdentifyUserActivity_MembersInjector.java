/*
 * Fills IdentifyUserActivity's loginController and mineController fields from two providers, in
 * that order, each time injectMembers runs; create and the constructor only keep the providers.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyUserActivity_MembersInjector implements MembersInjector<IdentifyUserActivity> {
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<MineController> mineControllerProvider;

  public IdentifyUserActivity_MembersInjector(Provider<LoginController> loginControllerProvider, Provider<MineController> mineControllerProvider) {
    // These asserts take effect only with assertions enabled; without them a null provider is kept
    // and surfaces as a NullPointerException on the first injection.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
  }

  public static MembersInjector<IdentifyUserActivity> create(Provider<LoginController> loginControllerProvider, Provider<MineController> mineControllerProvider) {
    return new IdentifyUserActivity_MembersInjector(loginControllerProvider, mineControllerProvider);
  }

  @Override
  public void injectMembers(IdentifyUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so injecting the same activity twice overwrites both
    // fields.
    instance.loginController = loginControllerProvider.get();
    instance.mineController = mineControllerProvider.get();
  }
}
