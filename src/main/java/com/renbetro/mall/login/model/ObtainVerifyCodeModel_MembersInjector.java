/*
 * Fills the loginManager field of an existing ObtainVerifyCodeModel from the held Provider. It
 * asks the provider again on every injectMembers call, so whether models share one LoginManager
 * depends on that provider.
 */
package com.renbetro.mall.login.model;

import com.renbetro.mall.login.manager.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObtainVerifyCodeModel_MembersInjector
    implements MembersInjector<ObtainVerifyCodeModel> {
  private final Provider<LoginManager> loginManagerProvider;

  public ObtainVerifyCodeModel_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<ObtainVerifyCodeModel> create(
      Provider<LoginManager> loginManagerProvider) {
    return new ObtainVerifyCodeModel_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(ObtainVerifyCodeModel instance) {
    // A null target is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
  }
}
