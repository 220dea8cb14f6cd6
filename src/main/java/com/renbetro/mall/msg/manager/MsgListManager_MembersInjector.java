package com.renbetro.mall.msg.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.dao.MsgDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListManager_MembersInjector implements MembersInjector<MsgListManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MsgDAO> msgDAOProvider;
  public MsgListManager_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, Provider<Context> contextProvider, Provider<MsgDAO> msgDAOProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert msgDAOProvider != null;
    this.msgDAOProvider = msgDAOProvider;
  }
  @Override
  public void injectMembers(MsgListManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(instance, errorInfoCollectControllerProvider);
    instance.context = contextProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.msgDAO = msgDAOProvider.get();
  }
  public static MembersInjector<MsgListManager> create(Provider<AccountManager> accountManagerProvider, Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, Provider<Context> contextProvider, Provider<MsgDAO> msgDAOProvider) {
    return new MsgListManager_MembersInjector(accountManagerProvider, errorInfoCollectControllerProvider, contextProvider, msgDAOProvider);
  }
}
