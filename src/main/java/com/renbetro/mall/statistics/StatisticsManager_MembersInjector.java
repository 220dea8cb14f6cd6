/*
 * Fills the injectable fields of an already constructed StatisticsManager from five providers. The
 * account manager and error-collection controller are handed to MallManager_MembersInjector's
 * static helpers, which receive the providers themselves rather than resolved values. Context and
 * the two DAOs are resolved here and written directly to package-visible fields.
 */
package com.renbetro.mall.statistics;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.dao.CarAttentionDAO;
import com.renbetro.mall.statistics.dao.TrackDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsManager_MembersInjector
    implements MembersInjector<StatisticsManager> {
  /**
   * The providers are stored instead of their values, so each injectMembers call asks every
   * provider again.
   */
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CarAttentionDAO> carAttentionDAOProvider;
  private final Provider<TrackDAO> trackDAOProvider;

  public StatisticsManager_MembersInjector(Provider<AccountManager> accountManagerProvider,
    Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
    Provider<Context> contextProvider, Provider<CarAttentionDAO> carAttentionDAOProvider,
    Provider<TrackDAO> trackDAOProvider) {
    // These null checks run only when JVM assertions are enabled; with them off, a null provider
    // is stored and only fails at its first get inside injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert carAttentionDAOProvider != null;
    this.carAttentionDAOProvider = carAttentionDAOProvider;
    assert trackDAOProvider != null;
    this.trackDAOProvider = trackDAOProvider;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static MembersInjector<StatisticsManager> create(
    Provider<AccountManager> accountManagerProvider,
    Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
    Provider<Context> contextProvider, Provider<CarAttentionDAO> carAttentionDAOProvider,
    Provider<TrackDAO> trackDAOProvider) {
    return new StatisticsManager_MembersInjector(accountManagerProvider,
        errorInfoCollectControllerProvider, contextProvider, carAttentionDAOProvider,
        trackDAOProvider);
  }

  @Override public void injectMembers(StatisticsManager instance) {
    // A null target is rejected before any provider is consulted, so no dependency is resolved for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two helper calls come before the direct assignments below.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(instance,
      errorInfoCollectControllerProvider);
    // Context and both DAOs are obtained here, at injection time, not when the injector is built.
    instance.context = contextProvider.get();
    instance.carAttentionDAO = carAttentionDAOProvider.get();
    instance.trackDAO = trackDAOProvider.get();
  }
}
