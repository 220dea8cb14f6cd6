/*
 * Copies three controllers into MainActivity's fields. The constructor, or the static create
 * shortcut, stores one provider per controller. Each injectMembers call then asks every provider
 * for a value and assigns it to the matching field of the given activity.
 */
package com.renbetro.mall.main.activity;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.ErrorInfoCollectController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginController> loginControllerProvider;

  private final Provider<StatisticsController> statisticsControllerProvider;

  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;

  public MainActivity_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    // These asserts run only when Java assertions are enabled. With them off, a null provider is
    // stored and fails only later, at its get() call.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LoginController> loginControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider) {
    return new MainActivity_MembersInjector(
        loginControllerProvider, statisticsControllerProvider, errorInfoCollectControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched at injection time. Whether two activities share a controller depends on
    // the providers passed in, not on this class.
    instance.loginController = loginControllerProvider.get();
    instance.statisticsController = statisticsControllerProvider.get();
    instance.errorInfoCollectController = errorInfoCollectControllerProvider.get();
  }
}
