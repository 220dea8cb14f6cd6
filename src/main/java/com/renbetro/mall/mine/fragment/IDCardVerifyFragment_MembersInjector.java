/*
 * Dagger member injector that sets IDCardVerifyFragment's mineController and loginController
 * fields by calling get on the provider held for each.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCardVerifyFragment_MembersInjector
    implements MembersInjector<IDCardVerifyFragment> {
  private final Provider<MineController> mineControllerProvider;
  private final Provider<LoginController> loginControllerProvider;

  /**
   * The asserts only run when assertions are enabled. Otherwise a null provider surfaces later, in
   * injectMembers.
   */
  public IDCardVerifyFragment_MembersInjector(Provider<MineController> mineControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<IDCardVerifyFragment> create(Provider<MineController> mineControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    return new IDCardVerifyFragment_MembersInjector(mineControllerProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(IDCardVerifyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mineController = mineControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

}
