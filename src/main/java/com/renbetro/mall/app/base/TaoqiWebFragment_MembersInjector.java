/*
 * Implements the dependency injector for TaoqiWebFragment: it holds a LoginController provider and
 * writes provider results into the fragment's fields. The static create factory builds one, and
 * injectMembers rejects a null target with NullPointerException.
 */
package com.renbetro.mall.app.base;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TaoqiWebFragment_MembersInjector implements MembersInjector<TaoqiWebFragment> {
  private final Provider<LoginController> loginControllerProvider;
  public TaoqiWebFragment_MembersInjector(Provider<LoginController> loginControllerProvider) { 
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<TaoqiWebFragment> create(Provider<LoginController> loginControllerProvider) { 
      return new TaoqiWebFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(TaoqiWebFragment instance) { 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseWebFragment) instance).loginController = loginControllerProvider.get();
    // This assigns the loginController field as seen from TaoqiWebFragment, while the line above
    // targets the one seen from BaseWebFragment. Each assignment calls get() separately.
    instance.loginController = loginControllerProvider.get();
  }
}
