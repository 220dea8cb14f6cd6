/*
 * Supplies a BaseWebFragment's loginController field from a Provider of LoginController. create or
 * the constructor keeps the provider, and each injectMembers call asks it for a value and writes
 * that value into the given fragment.
 */
package com.renbetro.mall.app.base;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebFragment_MembersInjector implements MembersInjector<BaseWebFragment> {
  private final Provider<LoginController> loginControllerProvider;

  public BaseWebFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored as
    // is.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<BaseWebFragment> create(Provider<LoginController> loginControllerProvider) {
    return new BaseWebFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(BaseWebFragment instance) {
    // A null fragment is rejected before the provider is touched, and get() is called once per
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseWebFragment) instance).loginController = loginControllerProvider.get();
  }
}
