/*
 * Supplies an InitDataController with its message and login controllers. It reads one value from
 * each stored provider and assigns it to the package-visible fields. create and the constructor
 * just capture the two providers.
 */
package com.renbetro.mall.main;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.msg.MsgController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitDataController_MembersInjector implements MembersInjector<InitDataController> {
  private final Provider<MsgController> msgControllerProvider;
  private final Provider<LoginController> loginControllerProvider;

  public InitDataController_MembersInjector(Provider<MsgController> msgControllerProvider, Provider<LoginController> loginControllerProvider) {  
    // These null checks run only with JVM assertions enabled.
    assert msgControllerProvider != null;
    this.msgControllerProvider = msgControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  @Override
  public void injectMembers(InitDataController instance) {
    // A null target is rejected up front, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgController = msgControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

  public static MembersInjector<InitDataController> create(Provider<MsgController> msgControllerProvider, Provider<LoginController> loginControllerProvider) {
    return new InitDataController_MembersInjector(msgControllerProvider, loginControllerProvider);
  }
}
