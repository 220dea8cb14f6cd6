/*
 * Injects the loginManager field of a PhoneBindModel, drawing a value from the held Provider on
 * every injectMembers call; the provider is fixed at construction.
 */
package com.renbetro.mall.login.model;

import com.renbetro.mall.login.manager.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindModel_MembersInjector implements MembersInjector<PhoneBindModel> {
  private final Provider<LoginManager> loginManagerProvider;

  public PhoneBindModel_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<PhoneBindModel> create(Provider<LoginManager> loginManagerProvider) {
    return new PhoneBindModel_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(PhoneBindModel instance) {
    // A null target throws NullPointerException before the provider is asked, so no field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
  }
}
