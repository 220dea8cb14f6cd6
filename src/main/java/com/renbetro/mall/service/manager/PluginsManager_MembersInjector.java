package com.renbetro.mall.service.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.service.dao.PluginDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PluginsManager_MembersInjector implements MembersInjector<PluginsManager> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PluginDAO> pluginDAOProvider;

  public PluginsManager_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<Context> contextProvider, Provider<PluginDAO> pluginDAOProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pluginDAOProvider != null;
    this.pluginDAOProvider = pluginDAOProvider;
  }

  @Override
  public void injectMembers(PluginsManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    instance.context = contextProvider.get();
    instance.pluginDAO = pluginDAOProvider.get();
  }

  public static MembersInjector<PluginsManager> create(Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<Context> contextProvider, Provider<PluginDAO> pluginDAOProvider) {
    return new PluginsManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, contextProvider, pluginDAOProvider);
  }
}
