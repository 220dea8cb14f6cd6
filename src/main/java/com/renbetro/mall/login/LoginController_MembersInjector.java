/*
 * Fills LoginController's two injected manager fields from providers, and the factory calls
 * injectMembers on each new controller. Every injection calls each provider's get, so whether
 * managers are shared between controllers depends on the providers' scopes.
 */
package com.renbetro.mall.login;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginController_MembersInjector implements MembersInjector<LoginController> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public LoginController_MembersInjector(Provider<LoginManager> loginManagerProvider, Provider<AccountManager> accountManagerProvider) {  
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(LoginController instance) {  
    if (instance == null) {
      // A null instance fails at once with a descriptive exception instead of a later null
      // dereference.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginManager = loginManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<LoginController> create(Provider<LoginManager> loginManagerProvider, Provider<AccountManager> accountManagerProvider) {  
    return new LoginController_MembersInjector(loginManagerProvider, accountManagerProvider);
  }
}
