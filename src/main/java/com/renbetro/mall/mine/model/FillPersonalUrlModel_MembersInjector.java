/*
 * Sets the two injected fields of a FillPersonalUrlModel from providers held since construction.
 * The factory calls injectMembers right after building the model, and each call asks both
 * providers for a value again.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.mine.manager.MineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillPersonalUrlModel_MembersInjector
    implements MembersInjector<FillPersonalUrlModel> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<MineManager> mineManagerProvider;

  public FillPersonalUrlModel_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<MineManager> mineManagerProvider) {
    // Both providers must be non-null; the assert checks this only when Java assertions are
    // enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert mineManagerProvider != null;
    this.mineManagerProvider = mineManagerProvider;
  }

  @Override
  public void injectMembers(FillPersonalUrlModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account manager is set before the mine manager; the model reads neither field until
    // getPersonalUrl runs.
    instance.accountManager = accountManagerProvider.get();
    instance.mineManager = mineManagerProvider.get();
  }

  public static MembersInjector<FillPersonalUrlModel> create(
      Provider<AccountManager> accountManagerProvider, Provider<MineManager> mineManagerProvider) {
    return new FillPersonalUrlModel_MembersInjector(accountManagerProvider, mineManagerProvider);
  }
}
