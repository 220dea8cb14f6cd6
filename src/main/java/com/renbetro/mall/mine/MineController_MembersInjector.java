/*
 * Fills a MineController's accountManager and mineManager fields from two providers;
 * MineController_Factory applies it to each controller it creates. The constructor only stores the
 * providers, so nothing is fetched until injectMembers runs.
 */
package com.renbetro.mall.mine;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.mine.manager.MineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineController_MembersInjector implements MembersInjector<MineController> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<MineManager> mineManagerProvider;

  public MineController_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<MineManager> mineManagerProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider is stored and
    // fails later with a NullPointerException inside injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert mineManagerProvider != null;
    this.mineManagerProvider = mineManagerProvider;
  }

  public static MembersInjector<MineController> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<MineManager> mineManagerProvider) {
    return new MineController_MembersInjector(accountManagerProvider, mineManagerProvider);
  }

  @Override
  public void injectMembers(MineController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = accountManagerProvider.get();
    instance.mineManager = mineManagerProvider.get();
  }
}
