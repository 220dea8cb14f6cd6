/*
 * Injects a ShareManager after construction from three providers. The inherited account manager
 * and error-info collector are set through MallManager's injector, then the class's own
 * accountManager and context fields. The constructor stores the providers, and each injectMembers
 * call queries them.
 */
package com.renbetro.mall.main.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareManager_MembersInjector implements MembersInjector<ShareManager> {
  @SuppressWarnings("unused")
  private static final boolean assertionsOff;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;

  static {
    assertionsOff = true;
  }

  public ShareManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, 
      Provider<Context> contextProvider) {

    // With assertionsOff always true, these asserts accept null providers.
    assert assertionsOff || accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert assertionsOff || errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert assertionsOff || contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ShareManager instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    // The account-manager provider is asked a second time here, for ShareManager's own
    // accountManager field, after the inherited injection used it; whether both fields get the
    // same object depends on that provider.
    instance.accountManager = accountManagerProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ShareManager> create(
      Provider<AccountManager> accountManagerProvider, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, 
      Provider<Context> contextProvider) {
    return new ShareManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, contextProvider);
  }
}
