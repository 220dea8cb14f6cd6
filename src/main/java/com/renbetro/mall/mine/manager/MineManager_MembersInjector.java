/*
 * Fills a MineManager's injected fields from three providers. The account manager and error-info
 * controller are set through static helpers of MallManager_MembersInjector, so their assignment
 * rules live there, while the context is assigned here directly. Each injection asks the providers
 * for their values again.
 */
package com.renbetro.mall.mine.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineManager_MembersInjector implements MembersInjector<MineManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;

  public MineManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<Context> contextProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MineManager instance) {
    // A null target fails here with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider itself, not a value, so the helper decides when to call
    // get().
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(instance, errorInfoCollectControllerProvider);
    instance.context = contextProvider.get();
  }

  public static MembersInjector<MineManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<Context> contextProvider) {
    return new MineManager_MembersInjector(accountManagerProvider, errorInfoCollectControllerProvider, contextProvider);
  }
}
