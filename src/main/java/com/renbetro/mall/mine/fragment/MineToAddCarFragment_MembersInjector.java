/*
 * Fills the loginController field of a MineToAddCarFragment from a LoginController provider;
 * injectMembers must run on an existing fragment before that field is read, and create is a static
 * shortcut for the constructor.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineToAddCarFragment_MembersInjector implements MembersInjector<MineToAddCarFragment> {
  private final Provider<LoginController> loginControllerProvider;

  public MineToAddCarFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<MineToAddCarFragment> create(Provider<LoginController> loginControllerProvider) {
    return new MineToAddCarFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(MineToAddCarFragment instance) {
    // A null fragment fails fast here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so each fragment gets whatever instance the
    // provider hands out at that moment.
    instance.loginController = loginControllerProvider.get();
  }
}
