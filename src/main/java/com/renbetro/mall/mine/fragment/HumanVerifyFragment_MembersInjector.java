/*
 * Fills HumanVerifyFragment's two @Inject fields from Dagger providers. create wraps the
 * providers, and injectMembers reads one value from each provider on every call, assigning both
 * controllers. The asserts reject null providers only when Java assertions are enabled.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HumanVerifyFragment_MembersInjector
    implements MembersInjector<HumanVerifyFragment> {
  private final Provider<MineController> mineControllerProvider;
  private final Provider<LoginController> loginControllerProvider;

  public HumanVerifyFragment_MembersInjector(
      Provider<MineController> mineControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<HumanVerifyFragment> create(
      Provider<MineController> mineControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    return new HumanVerifyFragment_MembersInjector(
        mineControllerProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(HumanVerifyFragment instance) {
    if (instance == null) {
      // Fails fast on a null fragment rather than on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mineController = mineControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

}
