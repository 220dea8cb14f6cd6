package com.renbetro.mall.msg.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushManager_MembersInjector implements MembersInjector<PushManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;
  public PushManager_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, Provider<Context> contextProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  @Override
  public void injectMembers(PushManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(instance, errorInfoCollectControllerProvider);
    instance.accountManager = accountManagerProvider.get();
    instance.context = contextProvider.get();
  }
  public static MembersInjector<PushManager> create(Provider<AccountManager> accountManagerProvider, Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, Provider<Context> contextProvider) {
    return new PushManager_MembersInjector(accountManagerProvider, errorInfoCollectControllerProvider, contextProvider);
  }
}
