/*
 * Dagger members injector for GuideActivity. It sets the loginController field from its provider
 * each time injectMembers runs.
 */
package com.renbetro.mall.main.activity;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<LoginController> loginControllerProvider;

  public GuideActivity_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<LoginController> loginControllerProvider) {
    return new GuideActivity_MembersInjector(loginControllerProvider);
  }

  /**
   * Each call asks the provider again, so whether the same LoginController is shared depends on
   * how that provider is scoped.
   */
  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }
}
