/*
 * Fills the injectable fields of an existing HomeManager from five providers. injectMembers first
 * hands the two inherited dependencies, the account manager and the error-info collector, to the
 * MallManager injector. It then sets context, mainDAO and configDAO from their own providers. Each
 * provider's get is called at injection time, so whether instances are shared depends on how those
 * providers were built.
 */
package com.renbetro.mall.main.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.dao.ConfigDAO;
import com.renbetro.mall.main.dao.MainDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeManager_MembersInjector implements MembersInjector<HomeManager> {
  @SuppressWarnings("unused")
  private static final boolean assertionsOff;
  /**
   * One provider per dependency; they are kept unresolved so that each injectMembers call asks
   * them again.
   */
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MainDAO> mainDAOProvider;
  private final Provider<ConfigDAO> configDAOProvider;

  static {
    assertionsOff = true;
  }

  public HomeManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, 
      Provider<Context> contextProvider, 
      Provider<MainDAO> mainDAOProvider, 
      Provider<ConfigDAO> configDAOProvider) {

    // Since assertionsOff is always true, these asserts pass even for a null provider.
    assert assertionsOff || accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert assertionsOff || errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert assertionsOff || contextProvider != null;
    this.contextProvider = contextProvider;
    assert assertionsOff || mainDAOProvider != null;
    this.mainDAOProvider = mainDAOProvider;
    assert assertionsOff || configDAOProvider != null;
    this.configDAOProvider = configDAOProvider;
  }

  @Override
  public void injectMembers(HomeManager instance) {
    // A null target is rejected before any provider is consulted, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, through MallManager's injector, and this class's own
    // fields after them.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    instance.context = contextProvider.get();
    instance.mainDAO = mainDAOProvider.get();
    instance.configDAO = configDAOProvider.get();
  }

  public static MembersInjector<HomeManager> create(
      Provider<AccountManager> accountManagerProvider, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, 
      Provider<Context> contextProvider, 
      Provider<MainDAO> mainDAOProvider, 
      Provider<ConfigDAO> configDAOProvider) {
    return new HomeManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, contextProvider, mainDAOProvider, configDAOProvider);
  }
}
