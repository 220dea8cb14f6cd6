package com.renbetro.mall.statistics;

import android.content.Context;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsController_MembersInjector
    implements MembersInjector<StatisticsController> {
  private final Provider<StatisticsManager> statisticsManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoDAO> errorInfoDAOProvider;
  private final Provider<Context> contextProvider;

  public StatisticsController_MembersInjector(
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoDAO> errorInfoDAOProvider,
      Provider<Context> contextProvider) {
    assert statisticsManagerProvider != null;
    this.statisticsManagerProvider = statisticsManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoDAOProvider != null;
    this.errorInfoDAOProvider = errorInfoDAOProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StatisticsController> create(
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoDAO> errorInfoDAOProvider,
      Provider<Context> contextProvider) {
    return new StatisticsController_MembersInjector(
        statisticsManagerProvider, accountManagerProvider, errorInfoDAOProvider, contextProvider);
  }

  @Override
  public void injectMembers(StatisticsController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statisticsManager = statisticsManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.errorInfoDAO = errorInfoDAOProvider.get();
    instance.context = contextProvider.get();
  }
}
