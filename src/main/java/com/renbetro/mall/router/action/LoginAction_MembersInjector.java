/*
 * Fills the loginController field of a LoginAction from a stored Provider; create builds an
 * injector around the provider, and injectMembers assigns provider.get() to the field each time it
 * runs.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAction_MembersInjector implements MembersInjector<LoginAction> {
    private final Provider<LoginController> loginControllerProvider;

    public LoginAction_MembersInjector(Provider<LoginController> loginControllerProvider) {  
    // This is enforced only with assertions enabled; a null provider otherwise gets stored and
    // makes injectMembers throw on its get call.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

    public static MembersInjector<LoginAction> create(Provider<LoginController> loginControllerProvider) {  
    return new LoginAction_MembersInjector(loginControllerProvider);
  }

    @Override
    public void injectMembers(LoginAction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }
}
