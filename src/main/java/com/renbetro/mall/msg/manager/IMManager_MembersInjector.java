package com.renbetro.mall.msg.manager;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMManager_MembersInjector implements MembersInjector<IMManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  public IMManager_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
  }
  @Override
  public void injectMembers(IMManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(instance, errorInfoCollectControllerProvider);
    instance.accountManager = accountManagerProvider.get();
  }
  public static MembersInjector<IMManager> create(Provider<AccountManager> accountManagerProvider, Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    return new IMManager_MembersInjector(accountManagerProvider, errorInfoCollectControllerProvider);
  }
}
