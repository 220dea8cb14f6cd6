/*
 * Sets AuthFromMineAction's loginController from a Provider. create wraps a provider in an
 * injector, and injectMembers fills one action, throwing NullPointerException for a null target.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFromMineAction_MembersInjector implements MembersInjector<AuthFromMineAction> {
  private final Provider<LoginController> loginControllerProvider;

  public AuthFromMineAction_MembersInjector(Provider<LoginController> loginControllerProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<AuthFromMineAction> create(Provider<LoginController> loginControllerProvider) {  
      return new AuthFromMineAction_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(AuthFromMineAction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether actions share one LoginController
    // depends on how the provider is scoped.
    instance.loginController = loginControllerProvider.get();
  }
}
