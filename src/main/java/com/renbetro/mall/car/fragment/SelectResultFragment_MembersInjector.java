/*
 * Supplies SelectResultFragment's loginController field from a Provider. create wraps the
 * constructor, and injectMembers rejects a null fragment with a NullPointerException, then assigns
 * whatever the provider's get returns on each call.
 */
package com.renbetro.mall.car.fragment;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectResultFragment_MembersInjector implements MembersInjector<SelectResultFragment> {
  private final Provider<LoginController> loginControllerProvider;

  public SelectResultFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {  
    // Only checked when Java assertions are enabled; otherwise a null provider is stored and fails
    // later, at injection.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<SelectResultFragment> create(
      Provider<LoginController> loginControllerProvider) {
    return new SelectResultFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(SelectResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }
}
