/*
 * Dagger MembersInjector for TQNativeTools: it holds a Provider of LoginController and, on each
 * injectMembers call, assigns provider.get() to the package-private loginController field. A null
 * target throws NullPointerException. The assert checks the provider only with assertions enabled.
 */
package com.renbetro.mall.react.module;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TQNativeTools_MembersInjector implements MembersInjector<TQNativeTools> {
  @SuppressWarnings("NullableProblems")
  private final Provider<LoginController> loginProvider;

  public TQNativeTools_MembersInjector(Provider<LoginController> loginProvider) {
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  public static MembersInjector<TQNativeTools> create(Provider<LoginController> loginProvider) {
    return new TQNativeTools_MembersInjector(loginProvider);
  }

  @Override
  public void injectMembers(TQNativeTools instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginProvider.get();
  }
}
