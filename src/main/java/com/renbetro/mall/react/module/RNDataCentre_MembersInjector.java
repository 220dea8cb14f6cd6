/*
 * Dagger MembersInjector for RNDataCentre: it is built with a Provider of LoginController and
 * assigns provider.get() to the package-private loginController field each time injectMembers
 * runs. A null target throws NullPointerException instead. The assert checks the provider only
 * when assertions are enabled.
 */
package com.renbetro.mall.react.module;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDataCentre_MembersInjector implements MembersInjector<RNDataCentre> {
  @SuppressWarnings("NullableProblems")
  private final Provider<LoginController> loginProvider;

  public RNDataCentre_MembersInjector(Provider<LoginController> loginProvider) {
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  public static MembersInjector<RNDataCentre> create(Provider<LoginController> loginProvider) {
    return new RNDataCentre_MembersInjector(loginProvider);
  }

  @Override
  public void injectMembers(RNDataCentre instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginProvider.get();
  }
}
