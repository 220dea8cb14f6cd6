/*
 * Fills MineFragment's loginController and mineController fields from two providers whenever
 * injectMembers runs; the static create and the constructor only keep the providers.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<MineController> mineControllerProvider;

  public MineFragment_MembersInjector(Provider<LoginController> loginControllerProvider,
      Provider<MineController> mineControllerProvider) {
    // Asserts run only with assertions enabled; without them a null provider is accepted here and
    // fails on the first injection instead.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<LoginController> loginControllerProvider,
      Provider<MineController> mineControllerProvider) {
    return new MineFragment_MembersInjector(loginControllerProvider, mineControllerProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loginController is set before mineController; each assignment overwrites the field, so
    // repeated injection replaces both.
    instance.loginController = loginControllerProvider.get();
    instance.mineController = mineControllerProvider.get();
  }
}
