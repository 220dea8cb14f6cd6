/*
 * Fills the four dependency fields of a UserLoginPresenter from providers held by this injector.
 * The static create method and the constructor both only capture the providers. injectMembers then
 * asks each provider once per call and writes the result straight into the presenter's fields, so
 * those fields must stay reachable from this package.
 */
package com.renbetro.mall.login.presenter;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.UserManager;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel;
import com.renbetro.mall.login.model.UserLoginModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginPresenter_MembersInjector
    implements MembersInjector<UserLoginPresenter> {
  /**
   * Each provider is kept and queried anew on every injection, so whether presenters share an
   * instance depends on the provider.
   */
  private final Provider<UserLoginModel> loginModelProvider;
  private final Provider<ObtainVerifyCodeModel> verifyCodeModelProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  public UserLoginPresenter_MembersInjector(Provider<UserLoginModel> loginModelProvider, Provider<ObtainVerifyCodeModel> verifyCodeModelProvider, Provider<AccountManager> accountManagerProvider, Provider<UserManager> userManagerProvider) {  
    // These asserts reject null providers only when JVM assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in injectMembers.
    assert loginModelProvider != null;
    this.loginModelProvider = loginModelProvider;
    assert verifyCodeModelProvider != null;
    this.verifyCodeModelProvider = verifyCodeModelProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(UserLoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.loginModel = loginModelProvider.get();
    instance.obtainVerifyCodeModel = verifyCodeModelProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<UserLoginPresenter> create(Provider<UserLoginModel> loginModelProvider, Provider<ObtainVerifyCodeModel> verifyCodeModelProvider, Provider<AccountManager> accountManagerProvider, Provider<UserManager> userManagerProvider) {
    return new UserLoginPresenter_MembersInjector(loginModelProvider, verifyCodeModelProvider, accountManagerProvider, userManagerProvider);
  }
}
