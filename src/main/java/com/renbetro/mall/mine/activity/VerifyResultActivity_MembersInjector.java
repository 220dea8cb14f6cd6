/*
 * Sets VerifyResultActivity's loginController field from a provider; the constructor stores the
 * provider and injectMembers fetches from it for each activity passed in.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyResultActivity_MembersInjector implements MembersInjector<VerifyResultActivity> {
  private final Provider<LoginController> loginControllerProvider;

  public VerifyResultActivity_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<VerifyResultActivity> create(Provider<LoginController> loginControllerProvider) {
    return new VerifyResultActivity_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(VerifyResultActivity instance) {
    // Null is rejected with a NullPointerException before the provider is asked for anything, so
    // no value is fetched for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }
}
