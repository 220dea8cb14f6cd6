/*
 * Assigns a LoginController from a provider to the loginController field of a MyCarInfoFragment;
 * the fragment must be injected before it reads that field, and create builds the injector from
 * the provider.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarInfoFragment_MembersInjector implements MembersInjector<MyCarInfoFragment> {
  private final Provider<LoginController> loginControllerProvider;

  public MyCarInfoFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<MyCarInfoFragment> create(Provider<LoginController> loginControllerProvider) {
    return new MyCarInfoFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(MyCarInfoFragment instance) {
    // Rejecting null here keeps the failure at the injection call instead of at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on each call with the provider's current value.
    instance.loginController = loginControllerProvider.get();
  }
}
