/*
 * Dagger members injector for RegisterActivity: it sets the controller field to a LoginController
 * taken from the provider given to create. A null activity throws NullPointerException; each
 * injection asks the provider once.
 */
package com.renbetro.mall.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginController> controllerProvider;

  public RegisterActivity_MembersInjector(Provider<LoginController> controllerProvider) {
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(Provider<LoginController> controllerProvider) {
    return new RegisterActivity_MembersInjector(controllerProvider);
  }
}
