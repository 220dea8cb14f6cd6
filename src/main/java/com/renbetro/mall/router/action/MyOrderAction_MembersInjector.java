/*
 * Fills the loginController field of a MyOrderAction from a stored Provider; create builds an
 * injector around that provider, and injectMembers assigns provider.get() to the field each time
 * it is called.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderAction_MembersInjector implements MembersInjector<MyOrderAction> {
    private final Provider<LoginController> loginControllerProvider;

    public MyOrderAction_MembersInjector(Provider<LoginController> loginControllerProvider) {  
    // This runs only with assertions enabled; a null provider otherwise stays stored until
    // injectMembers throws on its get call.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

    public static MembersInjector<MyOrderAction> create(Provider<LoginController> loginControllerProvider) {  
    return new MyOrderAction_MembersInjector(loginControllerProvider);
  }

    @Override
    public void injectMembers(MyOrderAction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }
}
