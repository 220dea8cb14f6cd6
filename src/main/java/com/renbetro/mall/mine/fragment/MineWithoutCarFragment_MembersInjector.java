/*
 * Sets the loginController field of a MineWithoutCarFragment from a LoginController provider;
 * create only wraps the constructor, and injectMembers has to run before the fragment reads that
 * field.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWithoutCarFragment_MembersInjector implements MembersInjector<MineWithoutCarFragment> {
  private final Provider<LoginController> loginControllerProvider;

  public MineWithoutCarFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later, when injectMembers calls get on it.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<MineWithoutCarFragment> create(Provider<LoginController> loginControllerProvider) {
    return new MineWithoutCarFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(MineWithoutCarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get per call, so injecting the same fragment twice overwrites the field with the
    // provider's current value.
    instance.loginController = loginControllerProvider.get();
  }
}
