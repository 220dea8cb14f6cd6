/*
 * Fills the four @Inject fields of a PhoneBindPresenter, the two models and the two managers, each
 * from its own Provider. Every injectMembers call draws a value from each provider in this order:
 * phoneBindModel, obtainVerifyCodeModel, accountManager, userManager. All four providers are fixed
 * at construction and are expected to be non-null.
 */
package com.renbetro.mall.login.presenter;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.UserManager;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel;
import com.renbetro.mall.login.model.PhoneBindModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindPresenter_MembersInjector implements MembersInjector<PhoneBindPresenter> {
  private final Provider<PhoneBindModel> phoneBindModelProvider;
  private final Provider<ObtainVerifyCodeModel> obtainVerifyCodeModelProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  /**
   * Each assert checks for a null provider only when JVM assertions are enabled.
   */
  public PhoneBindPresenter_MembersInjector(Provider<PhoneBindModel> phoneBindModelProvider,
      Provider<ObtainVerifyCodeModel> obtainVerifyCodeModelProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    assert phoneBindModelProvider != null;
    this.phoneBindModelProvider = phoneBindModelProvider;
    assert obtainVerifyCodeModelProvider != null;
    this.obtainVerifyCodeModelProvider = obtainVerifyCodeModelProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PhoneBindPresenter> create(Provider<PhoneBindModel> phoneBindModelProvider,
      Provider<ObtainVerifyCodeModel> obtainVerifyCodeModelProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new PhoneBindPresenter_MembersInjector(
        phoneBindModelProvider,
        obtainVerifyCodeModelProvider,
        accountManagerProvider,
        userManagerProvider);
  }

  @Override
  public void injectMembers(PhoneBindPresenter instance) {
    // A null presenter raises NullPointerException before any provider is asked, leaving every
    // field untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.phoneBindModel = phoneBindModelProvider.get();
    instance.obtainVerifyCodeModel = obtainVerifyCodeModelProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.userManager = userManagerProvider.get();  }
}
