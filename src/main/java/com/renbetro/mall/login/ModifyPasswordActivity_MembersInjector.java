/*
 * Dagger members injector for ModifyPasswordActivity: injectMembers puts a LoginController from
 * the stored provider into the controller field. A null activity throws NullPointerException, and
 * every call fetches from the provider once.
 */
package com.renbetro.mall.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<LoginController> controllerProvider;

  public ModifyPasswordActivity_MembersInjector(Provider<LoginController> controllerProvider) {
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  public static MembersInjector<ModifyPasswordActivity> create(Provider<LoginController> controllerProvider) {
    return new ModifyPasswordActivity_MembersInjector(controllerProvider);
  }
}
