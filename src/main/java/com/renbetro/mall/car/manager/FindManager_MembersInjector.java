package com.renbetro.mall.car.manager;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * FindManager has no injected fields of its own. It receives the account manager and error
 * collector that MallManager declares.
 */
public final class FindManager_MembersInjector implements MembersInjector<FindManager> {

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;

  public FindManager_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
  }

  @Override
  public void injectMembers(FindManager instance) {
    // A null instance is rejected here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both members belong to MallManager, so they are set through its helper methods. The
    // providers are passed as given.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
  }

  public static MembersInjector<FindManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    return new FindManager_MembersInjector(accountManagerProvider, errorInfoCollectControllerProvider);
  }
}
