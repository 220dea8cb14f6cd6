/*
 * Dagger members injector for ForgetPasswordActivity: injectMembers writes a LoginController from
 * the stored provider into the activity's controller field. A null activity is refused with
 * NullPointerException, and each call asks the provider once.
 */
package com.renbetro.mall.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<LoginController> controllerProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<LoginController> controllerProvider) {
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static MembersInjector<ForgetPasswordActivity> create(Provider<LoginController> controllerProvider) {
    return new ForgetPasswordActivity_MembersInjector(controllerProvider);
  }
}
