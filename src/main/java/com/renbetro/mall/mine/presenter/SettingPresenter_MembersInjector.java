/*
 * Fills the loginOutModel, accountManager and loginManager fields of a SettingPresenter from three
 * javax.inject providers under Dagger's MembersInjector contract. create is a static shortcut for
 * the constructor with the same argument order. Each injectMembers call assigns the fields
 * directly, which works because SettingPresenter declares them package-private in this package.
 */
package com.renbetro.mall.mine.presenter;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;
import com.renbetro.mall.mine.model.LoginOutModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<LoginOutModel> loginOutModelProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public SettingPresenter_MembersInjector(
      Provider<LoginOutModel> loginOutModelProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    // These asserts only run with Java assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException in injectMembers.
    assert loginOutModelProvider != null;
    this.loginOutModelProvider = loginOutModelProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<LoginOutModel> loginOutModelProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new SettingPresenter_MembersInjector(loginOutModelProvider, accountManagerProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a later provider throws, the earlier fields stay assigned.
    instance.loginOutModel = loginOutModelProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }

}
