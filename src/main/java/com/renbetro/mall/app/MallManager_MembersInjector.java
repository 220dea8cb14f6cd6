/*
 * Dagger member injector for MallManager: it holds one provider per injected field and copies a
 * freshly provided instance into each field. injectMembers fills both fields at once, while the
 * two static helpers each fill a single field.
 */
package com.renbetro.mall.app;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallManager_MembersInjector implements MembersInjector<MallManager> {
  private Provider<AccountManager> accountManagerProvider;
  private Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;

  public MallManager_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
  }

  /**
   * A new value is fetched from each provider on every call, so whether instances are shared
   * depends on the provider's scoping, not on this class.
   */
  @Override
  public void injectMembers(MallManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountManager = accountManagerProvider.get();
    instance.errorInfoCollectController = errorInfoCollectControllerProvider.get();
  }

  /**
   * Sets only the account field and does not check for a null instance, unlike injectMembers.
   */
  public static void injectAccountManager(MallManager instance, 
      Provider<AccountManager> accountManagerProvider) {
    instance.accountManager = accountManagerProvider.get();
  }

  public static void injectErrorInfoCollectController(MallManager instance, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    instance.errorInfoCollectController = errorInfoCollectControllerProvider.get();
  }

}
