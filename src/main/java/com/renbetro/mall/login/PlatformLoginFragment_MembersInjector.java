/*
 * Sets PlatformLoginFragment's controller field from a LoginController provider, with one provider
 * call per injectMembers invocation.
 */
package com.renbetro.mall.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformLoginFragment_MembersInjector
    implements MembersInjector<PlatformLoginFragment> {
  private final Provider<LoginController> controllerProvider;

  public PlatformLoginFragment_MembersInjector(Provider<LoginController> controllerProvider) {
    // This null check runs only when assertions are enabled.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PlatformLoginFragment> create(
      Provider<LoginController> controllerProvider) {
    return new PlatformLoginFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PlatformLoginFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }
}
